/*
 * Lets the user pick one of four sign-card entries and opens the matching sign screen. Each entry
 * maps to a sign-out flag and a trusteeship type: "2" for the two af_ entries and "3" for the two
 * night_ entries. signOutSelect passes both as extras. The fromType extra decides which entries
 * stay visible and whether SignActivity or SignOutActivity is opened.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IPresenter;

/**
 * 签卡
 */
public class ChooseSignActivity extends BaseActivity {


    @BindView(R.id.af_sign_in_view)
    RelativeLayout mAfSignInView;
    /**
     * night_sign_out_view has no field because it is never hidden; it is reached only through the
     * click handler's id list.
     */
    @BindView(R.id.af_sign_out_view)
    RelativeLayout mAfSignOutView;
    @BindView(R.id.night_sign_in_view)
    RelativeLayout mNightSignInView;

    //为1时只显示夜间签退，并进入签退页面
    private int mFromType;

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_choose_sign;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        setCustomTitle("签卡信息", true, true);
        // A missing extra defaults to 0, which keeps all four entries visible and routes every
        // click to SignActivity.
        mFromType = getIntent().getIntExtra("fromType", 0);

        if (mFromType == 1) {
            mAfSignInView.setVisibility(View.GONE);
            mNightSignInView.setVisibility(View.GONE);
            mAfSignOutView.setVisibility(View.GONE);
        }

    }

    @Override
    public void initEvents() {

    }

    /**
     * Example: tapping night_sign_out_view calls signOutSelect(true, "3").
     */
    @OnClick({R.id.af_sign_in_view, R.id.af_sign_out_view, R.id.night_sign_in_view, R.id.night_sign_out_view})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.af_sign_in_view:
                signOutSelect(false, "2");
                break;
            case R.id.af_sign_out_view:
                signOutSelect(true, "2");
                break;
            case R.id.night_sign_in_view:
                signOutSelect(false, "3");
                break;
            case R.id.night_sign_out_view:
                signOutSelect(true, "3");
                break;
        }
    }


    private void signOutSelect(boolean isSignOut, String trusteeshipType) {
        Intent intent;
        // With fromType 1 only the night sign-out entry is visible, so in that mode this opens
        // SignOutActivity with isSignOut true and type "3".
        if (mFromType == 1) {
            intent = new Intent(this, SignOutActivity.class);
        } else {
            intent = new Intent(this, SignActivity.class);
        }
        intent.putExtra("isSignOut", isSignOut);
        intent.putExtra("trusteeshipType", trusteeshipType);
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
