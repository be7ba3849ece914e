/*
 * Lets a user type feedback and submit it with the confirm button, using MePresenter.feedBack for
 * the request. Empty input is rejected with a toast before any request is made. On 1000 the screen
 * shows a toast and closes. On 1004 it shows a toast and keeps the text so the user can retry.
 */
package com.evdelia.education.trusteeship.business.fragment.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.utils.ToastUtils;

/**
 * 问题反馈
 */
public class ProblemFeedbackActivity extends BaseActivity<MePresenter> implements IModel{

    @BindView(R.id.problem_et)
    EditText contentEt;

    @Override
    public MePresenter createPresenter() {
        return new MePresenter(this,this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_problem_feedback;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        setCustomTitle("问题反馈", true, true);
    }

    @Override
    public void initEvents() {

    }

    @OnClick(R.id.confirm_rl)
    public void click(View view) {
        // Only confirm_rl is bound to this handler, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.confirm_rl:
                feedBack();
                break;
            default:
                break;
        }
    }

    /**
     * 问题反馈 提交
     */
    private void feedBack() {
        String content = contentEt.getText().toString();
        // TextUtils.isEmpty catches only null or zero-length text, so whitespace-only input is
        // still sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请输入反馈的内容");
            return;
        }
        getPresenter().feedBack(content);
    }

    @Override
    public void handlePresenterCallback(Message message) {
        // Replies that arrive once the activity is finishing are dropped, so a late result neither
        // shows a toast nor calls finish again.
        if (isFinishing()) {
            return;
        }
        switch (message.what) {
            case 1000:
                ToastUtils.showToast("反馈成功!");
                finish();
                break;
            case 1004:
                ToastUtils.showToast("反馈失败!");
                break;
            default:
                break;
        }
    }
}
