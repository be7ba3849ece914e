/*
 * Shows the publish-task screen from its layout with a custom title; it loads no data and wires no
 * events.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.steer;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IPresenter;

/**
 * 发布任务
 */
public class PublishTaskActivity extends BaseActivity {

    @Override
    public IPresenter createPresenter() {
        // No presenter is created, so this screen has no presenter to drive it.
        return null;
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_publish_task;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        setCustomTitle("发布任务", true, true);


    }

    @Override
    public void initEvents() {

    }

}
