/*
 * Holds one option: a key and the value text the spinner displays.
 */
package com.evdelia.education.trusteeship.widget.spinner;

/**
 * 选项的实体类
 */
public class SpinnerModel {
    public String key;
    public String value;

    public SpinnerModel(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
