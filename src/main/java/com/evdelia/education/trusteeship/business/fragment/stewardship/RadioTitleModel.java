/*
 * Serializable holder for left and right radio titles plus an int type, all public and set by the
 * constructor.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship;

import java.io.Serializable;

public class RadioTitleModel implements Serializable {
    public RadioTitleModel(String leftRadioTitle, String rightRadioTitle,int type) {
        this.leftRadioTitle = leftRadioTitle;
        this.rightRadioTitle = rightRadioTitle;
        this.type=type;
    }

    public String leftRadioTitle;
    public String rightRadioTitle;
   //类型
    public int type;
}
