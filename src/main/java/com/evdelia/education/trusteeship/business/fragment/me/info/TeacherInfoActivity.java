/*
 * Shows a fixed-layout teacher information screen with a titled header and no presenter, data
 * loading or event handling.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IPresenter;

public class TeacherInfoActivity extends BaseActivity {
    @Override
    public IPresenter createPresenter() {
        // No presenter is needed because this screen makes no requests.
        return null;
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_teacher_info;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        setCustomTitle("教师信息", true, true);
    }

    @Override
    public void initEvents() {

    }

}
