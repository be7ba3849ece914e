package com.evdelia.education.trusteeship.base.mvp;

/**
 * A presenter's reply to its view: what the reply is, and what it carries.
 */
public class Message {

    public IView target;
    public int what;
    public int arg1;
    public Object obj;

    public static Message obtain(IView target) {
        Message message = new Message();
        message.target = target;
        return message;
    }
}
