/*
 * Inflates the guide_page_3 layout and, when btn_next is clicked, tells the listener that the
 * guide is finished. The host has to call setFinishGrideListener before the click, because the
 * click does nothing while no listener is set.
 */
package com.evdelia.education.trusteeship.business.startpage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseFragment;
import com.evdelia.education.trusteeship.base.mvp.IPresenter;
import com.evdelia.education.trusteeship.base.mvp.Message;

public class GuideFragment3 extends BaseFragment {

    /**
     * Set by the host and left null until then. It is read only when btn_next is clicked.
     */
    private FinishGrideListener mFinishGrideListener;

    public void setFinishGrideListener(FinishGrideListener finishGrideListener) {
        mFinishGrideListener = finishGrideListener;
    }
    @Override
    public void handlePresenterCallback(Message msg) {

    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.guide_page_3, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {

    }

    /**
     * Bound by ButterKnife to btn_next. The null check makes the click do nothing if no listener
     * has been set yet.
     */
    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        if (mFinishGrideListener != null) {
            mFinishGrideListener.onGuideFinish();
        }
    }

    /**
     * Gives the host a single callback for when the user leaves the guide through this page.
     */
    public interface FinishGrideListener {
        void onGuideFinish();
    }
}
