package com.evdelia.education.trusteeship.base.mvp;

/**
 * des:I Base Presenter
 */
public interface IPresenter {

    void onCreate();

    void onDestroy();

}
