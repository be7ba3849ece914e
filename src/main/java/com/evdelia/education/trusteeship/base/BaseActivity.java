/*
 * Base for the app's activities. onCreate runs a fixed setup sequence in which subclasses supply
 * the layout, the presenter and the three init steps, and onDestroy releases the view bindings and
 * then the presenter. Presenter replies reach the screen through handlePresenterCallback, which
 * does nothing unless a subclass overrides it. The toolbar helpers expect a layout holding toolbar
 * and toolbar_title, and setTitle also needs toolbar_right.
 */
package com.evdelia.education.trusteeship.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.mvp.IPresenter;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;

/**
 * Every screen: sets its layout, binds its views, makes its presenter, then runs initData,
 * initViews and initEvents in that order.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements IView {

    /**
     * Created once in onCreate and handed its onDestroy at the end; it is null before onCreate
     * runs.
     */
    private P mPresenter;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before binding, because ButterKnife.bind(this) looks the
        // fields up in it.
        setContentView(onLayoutResId());
        mUnbinder = ButterKnife.bind(this);
        // Made before the init steps so that initData, initViews and initEvents can already reach
        // it through getPresenter.
        mPresenter = createPresenter();
        initData();
        initViews();
        initEvents();
    }

    public abstract P createPresenter();

    public abstract int onLayoutResId();

    public abstract void initData();

    public abstract void initViews();

    public abstract void initEvents();

    @Override
    public void handlePresenterCallback(Message message) {

    }

    public P getPresenter() {
        return mPresenter;
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * Fills the layout's toolbar: the title, a back arrow that finishes the screen, or no toolbar.
     */
    public Toolbar setCustomTitle(String title, boolean showBack, boolean showToolbar) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        if (showBack) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        return toolbar;
    }

    /**
     * The toolbar with a title and a text on its right, which the caller makes clickable.
     */
    public TextView setTitle(String title, String rightText, boolean showBack) {
        setCustomTitle(title, showBack, true);
        TextView right = (TextView) findViewById(R.id.toolbar_right);
        right.setText(rightText);
        // Hidden for null or empty text, so setTitle("Orders", "", true) shows the title and back
        // arrow with no right label.
        right.setVisibility(TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);
        return right;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields; each of these two steps is skipped when its
        // value was never set.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
