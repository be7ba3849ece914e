/*
 * Shows a splash for about two seconds, then opens either the guide or the main screen. initViews
 * posts a delayed message whose handling calls getHome, and onDestroy drops that message if the
 * screen closes first. getHome compares the stored "appVersion" preference with
 * CommonUtils.getVersion. It records the installed version whenever it routes to the guide.
 */
package com.evdelia.education.trusteeship.business.startpage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IPresenter;
import com.evdelia.education.trusteeship.business.main.MainActivity;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.utils.SharedPreferencesUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;

/**
 * 启动画面
 */

public class StartPageActivity extends BaseActivity {

  /**
   * Any message, whatever its what value, leads to getHome.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      getHome();
      super.handleMessage(msg);
    }
  };

  @Override
  public IPresenter createPresenter() {
    return null;
  }

  @Override
  public int onLayoutResId() {
    return R.layout.activity_start_page;
  }

  @Override
  public void initData() {

  }

  @Override
  public void initViews() {
    // The 2000 ms delay sets the splash duration.
    handler.sendEmptyMessageDelayed(0, 2000);
  }

  @Override
  public void initEvents() {

  }

  @Override
  protected void onDestroy() {
    // Passing null removes every pending message, so getHome cannot start an activity after this
    // screen is gone.
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  public void getHome() {
    Intent intent;
    try {
      // The default "" means no version was stored yet, which sends the user to the guide.
      String version = (String) SharedPreferencesUtils.getSharedPreferences(this, "appVersion", "");
      int appVersion = CommonUtils.getVersion(getApplicationContext());
      if (StringUtils.isStringNotEmpty(version)) {
        int pastAppVersion = Integer.parseInt(version);
        // For example, stored "5" with installed version 6 shows the guide and stores 6; stored
        // "6" goes straight to MainActivity.
        if (pastAppVersion != appVersion) {
          intent = new Intent(this, GuideActivity.class);
          SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils();
          sharedPreferencesUtils.putSharedPreference("appVersion", appVersion);
        } else {
          intent = new Intent(this, MainActivity.class);
        }
      } else {
        intent = new Intent(this, GuideActivity.class);
        SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils();
        sharedPreferencesUtils.putSharedPreference("appVersion", appVersion);
      }
    } catch (Exception e) {
      // Any failure, such as stored text that is not a number, skips the guide and the write and
      // opens the main screen.
      intent = new Intent(this, MainActivity.class);
    }
    startActivity(intent);
    // Finishing keeps the splash out of the back stack.
    finish();
  }
}
