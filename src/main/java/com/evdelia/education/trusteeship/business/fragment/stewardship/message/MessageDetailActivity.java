/*
 * Shows one message or to-do passed in the launching intent. For a to-do, it also sends the
 * confirm button to the screen that matches the item's instance key. initData reads the serialized
 * NewsModel under "data" and the "isNews" flag. It then picks the title and the time label, and
 * hides the confirm bar for messages. onViewClicked compares getV_instanceurl against a fixed set
 * of keys. It then calls an IntentUtils helper or opens SignActivity through signOutSelect. No
 * presenter is used.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IPresenter;
import com.evdelia.education.trusteeship.business.fragment.stewardship.sign.SignActivity;
import com.evdelia.education.trusteeship.model.NewsModel;
import com.evdelia.education.trusteeship.utils.IntentUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;

public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.tv_message_title)
    TextView mTvMessageTitle;
    @BindView(R.id.tv_message_time)
    TextView mTvMessageTime;
    @BindView(R.id.tv_message_content)
    TextView mTvMessageContent;
    @BindView(R.id.confirm_rl)
    RelativeLayout mConfirmRl;

    /**
     * Set only in initData from the "data" extra. It stays null when the intent has no extras;
     * then no text is filled in and the confirm click is ignored.
     */
    private NewsModel mNewsModel;

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // The two paths default differently. With no extras at all, the screen is treated as a
        // to-do (false). With extras that lack the key, getBoolean's default of true makes it a
        // message.
        boolean isNews = false;
        if (bundle != null) {
            mNewsModel = (NewsModel) bundle.getSerializable("data");
            isNews = bundle.getBoolean("isNews",true);
        }
        //是否是消息还是待办
        setCustomTitle(isNews ? "消息详情" : "待办详情", true,true);
        // The confirm bar is the only way into onViewClicked, so only to-dos can navigate onward.
        if (isNews) {
            mConfirmRl.setVisibility(View.GONE);
        } else {
            mConfirmRl.setVisibility(View.VISIBLE);
        }
        if (mNewsModel != null) {
            mTvMessageTitle.setText(StringUtils.isStringEmptyInit(mNewsModel.getTitle()));
            // Label and time are joined by a plain %s%s format, so the label text carries its own
            // colon and no space is added between them.
            String timeLabel = isNews ? "消息时间：" : "发布时间：";
            mTvMessageTime.setText(String.format("%s%s", timeLabel, StringUtils.isStringEmptyInit(mNewsModel.getCreatetime())));
            mTvMessageContent.setText(StringUtils.isStringEmptyInit(mNewsModel.getContent()));
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {

    }

    /**
     * Opens SignActivity with three extras. The noon branches pass "2" as trusteeshipType and the
     * afternoon branch passes "3". isSignOut is true only for the noon sign-out.
     */
    private void signOutSelect(boolean isSignOut,String trusteeshipType,String classId) {
        Intent intent = new Intent(this, SignActivity.class);
        intent.putExtra("isSignOut", isSignOut);
        intent.putExtra("trusteeshipType", trusteeshipType);
        intent.putExtra("classId", classId);
        startActivity(intent);
    }

    @OnClick(R.id.confirm_rl)
    public void onViewClicked() {
        // Keys are compared by calling equals on each literal. A null instance key therefore
        // matches no branch, and an unknown key falls past them all, so the click does nothing.
        if (mNewsModel != null) {
            // Read once before the branches, because several targets take the class id: task
            // feedback, task arrangement, growth record and the sign screens.
            String classId = StringUtils.isStringEmptyInit(mNewsModel.getClass_id());
            if ("underSupervision".equals(mNewsModel.getV_instanceurl())){//站点监督
                IntentUtils.myTask();
            }else if ("task_feedback".equals(mNewsModel.getV_instanceurl())){//任务反馈
                IntentUtils.taskFeedback(classId);
            }else if ("supervision_review".equals(mNewsModel.getV_instanceurl())){//站点评估
                // supervision_review and environmental_review share one helper and differ only in
                // the int passed, 0 or 1.
                IntentUtils.supervisionReview(0);
            }else if ("environmental_review".equals(mNewsModel.getV_instanceurl())){//环创评估
                IntentUtils.supervisionReview(1);
            }else if ("sendgood".equals(mNewsModel.getV_instanceurl())){//友邻互动
                IntentUtils.toCommonWeb("Html5/view/Community/c_seller.html", false, true, "");
            }else if ("comfirm_trade".equals(mNewsModel.getV_instanceurl())){//确认交易
                IntentUtils.toSupervisorWeb("Html5/view/Community/c_ToBeConfirmed.html", "");
            }else if ("superdayEvaluate".equals(mNewsModel.getV_instanceurl())
                    ||"supersignpm".equals(mNewsModel.getV_instanceurl())
                    ||"supersignovernoon".equals(mNewsModel.getV_instanceurl())
                    ||"supersignnoon".equals(mNewsModel.getV_instanceurl())
                    ||"superhomework".equals(mNewsModel.getV_instanceurl())
                    ||"superschoolwork".equals(mNewsModel.getV_instanceurl())
                    ||"superdaysdish".equals(mNewsModel.getV_instanceurl())){
                // Any of the seven super-prefixed keys above leads to the same task-arrangement
                // screen for the class.
                IntentUtils.taskArrangement(classId);
            }else if ("dayEvaluate".equals(mNewsModel.getV_instanceurl())){//成长记录
                IntentUtils.growthRecord(classId);
            }else if ("signatpm".equals(mNewsModel.getV_instanceurl())){//下午签离
                signOutSelect(false,"3",classId);
            }else if ("signoveratnoon".equals(mNewsModel.getV_instanceurl())){//中午签退
                signOutSelect(true,"2",classId);
            }else if ("signatnoon".equals(mNewsModel.getV_instanceurl())){//中午签到
                signOutSelect(false,"2",classId);
            }else if ("teacherhomework".equals(mNewsModel.getV_instanceurl())){//作业情况
                IntentUtils.operationSituation();
            }else if ("teacherdaysdish".equals(mNewsModel.getV_instanceurl())){//每日食谱
                IntentUtils.dailyFood();
            }else if ("schoolwork".equals(mNewsModel.getV_instanceurl())){//家庭作业
                IntentUtils.familyJobupload();
            }

        }
    }
}
