/*
 * Base for the app's fragments. onCreateView inflates through the subclass, binds the returned
 * view, creates the presenter and runs the init steps with the saved state. View bindings live
 * only as long as the view and are released in onDestroyView, while the presenter is released only
 * in onDestroy.
 */
package com.evdelia.education.trusteeship.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evdelia.education.trusteeship.base.mvp.IPresenter;
import com.evdelia.education.trusteeship.base.mvp.IView;

/**
 * Every tab and page: makes its view, binds it, makes its presenter, then runs initData,
 * initViews and initEvents in that order.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment implements IView {

    private P mPresenter;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = onLayoutView(inflater, container, savedInstanceState);
        // Bound against the view returned by onLayoutView, so the subclass must return the
        // inflated layout rather than null.
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter = createPresenter();
        initData(savedInstanceState);
        initViews();
        initEvents();
        return view;
    }

    public abstract P createPresenter();

    public abstract View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initViews();

    public abstract void initEvents();

    public P getPresenter() {
        return mPresenter;
    }

    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onDestroyView() {
        // Unbinds here because the view can be destroyed while the fragment lives on, for example
        // on the back stack.
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
