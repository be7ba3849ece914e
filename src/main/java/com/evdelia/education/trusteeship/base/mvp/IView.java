package com.evdelia.education.trusteeship.base.mvp;

/**
 * des:I Base View
 */
public interface IView {

    void handlePresenterCallback(Message message);

}
