/*
 * Presenter for the route screen that hands the model to BasePresenter and keeps the view, adding
 * no logic of its own.
 */
package com.evdelia.education.trusteeship.business.agency;

import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;

public class RoutePlanPresenter extends BasePresenter {

    private IView iView;

    public RoutePlanPresenter(IModel iModel, IView iView) {
        super(iModel);
        this.iView = iView;
    }
}
