package com.evdelia.education.trusteeship.business.account;

import java.io.Serializable;

/**
 * The login reply: the session token and the account's user id.
 */
public class LoginModel implements Serializable {

    private String token;
    private String userId;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
