/*
 * Pairs a user id string with a token string through getters and setters; both are null until set,
 * and neither is checked.
 */
package com.evdelia.education.trusteeship.model.im;

/**
 * IM token
 */

public class IMToken {

    private String v_userid;
    private String v_im_token;

    public String getV_userid() {
        return v_userid;
    }

    public void setV_userid(String v_userid) {
        this.v_userid = v_userid;
    }

    public String getV_im_token() {
        return v_im_token;
    }

    public void setV_im_token(String v_im_token) {
        this.v_im_token = v_im_token;
    }
}
