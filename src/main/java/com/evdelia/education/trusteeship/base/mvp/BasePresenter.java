/*
 * Presenter that keeps the model it is given in mModel; its lifecycle hooks do nothing until a
 * subclass overrides them.
 */
package com.evdelia.education.trusteeship.base.mvp;

/**
 * des:Base Presenter
 */
public class BasePresenter implements IPresenter {

    protected IModel mModel;

    public BasePresenter(IModel model) {
        this.mModel = model;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }
}
