package com.evdelia.education.trusteeship.model;

/**
 * The reply envelope of every backend call: {code, state, msg, message, data}.
 * state is the success flag; code "400" means the token ran out.
 */
public class BaseModel<T> {

    private String code;
    private boolean state;
    private String msg;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
