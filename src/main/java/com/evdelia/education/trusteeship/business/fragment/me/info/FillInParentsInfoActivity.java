/*
 * Screen for entering parent information. It shows the fill-in layout under a custom title,
 * creates no presenter, and has no data loading or event handling of its own.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IPresenter;

public class FillInParentsInfoActivity extends BaseActivity {

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_fill_in_parents_info;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        setCustomTitle("填写信息",true,true);
    }

    @Override
    public void initEvents() {

    }
}
