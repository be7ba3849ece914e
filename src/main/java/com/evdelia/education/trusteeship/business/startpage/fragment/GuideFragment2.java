/*
 * Shows the second static guide page by inflating a fixed layout. It creates no presenter and
 * fills in none of the data, view or event hooks. Changing the page means changing its layout
 * file, not this class.
 */
package com.evdelia.education.trusteeship.business.startpage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseFragment;
import com.evdelia.education.trusteeship.base.mvp.IPresenter;
import com.evdelia.education.trusteeship.base.mvp.Message;

/**
 * Guide page 2; the user swipes on to the next page.
 */
public class GuideFragment2 extends BaseFragment {

    @Override
    public void handlePresenterCallback(Message msg) {

    }

    @Override
    public IPresenter createPresenter() {
        // A null presenter: the page has no logic, so the callback above stays empty.
        return null;
    }

    @Override
    public View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is returned unattached (false), as a fragment's view must be, and the container
        // receives it later.
        return inflater.inflate(R.layout.guide_page_2, container, false);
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
}
