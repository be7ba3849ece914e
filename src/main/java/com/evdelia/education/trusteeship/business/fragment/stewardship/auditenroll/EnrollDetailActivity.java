/*
 * Shows one enrollment order in full and lets the reviewer approve or refuse it while it is
 * pending. The student id and order id arrive as intent extras, and the detail request starts in
 * initViews. The content stays hidden until a 2000 result fills it, and a 2004 result closes the
 * screen. The pass and refuse buttons call handleEnroll with the loaded order's ids. A 3000 result
 * sets result 200 so the list screen reloads, while 3004 shows a message and keeps the screen
 * open.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.auditenroll;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.EnrollDetailModel;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.utils.ToastUtils;

import java.util.List;

public class EnrollDetailActivity extends BaseActivity<AuditEnrollPresenter> implements IModel {

    /**
     * Action area, shown only while the loaded order's state is "2" (pending).
     */
    @BindView(R.id.handle_view)
    View handleView;

    @BindView(R.id.item_img)
    ImageView itemImg;

    @BindView(R.id.school_name_tv)
    TextView schoolNameTv;

    @BindView(R.id.school_content_tv)
    TextView schoolContentTv;

    @BindView(R.id.enroll_grade)
    TextView gradeTv;

    @BindView(R.id.enroll_stu_img)
    ImageView stuImg;

    @BindView(R.id.enroll_stu_name)
    TextView stuNameTv;

    @BindView(R.id.enroll_school_name)
    TextView stuSchoolNameTv;

    @BindView(R.id.enroll_grade_name)
    TextView gradeNameTv;

    @BindView(R.id.enroll_grade_teach_name)
    TextView gradeTeachNameTv;

    @BindView(R.id.enroll_grade_teach_phone)
    TextView gradeTeachPhoneTv;

    @BindView(R.id.enroll_allergy_history)
    TextView allergyHistoryTv;

    @BindView(R.id.enroll_birth_day)
    TextView birthDayTv;

    @BindView(R.id.enroll_hobby)
    TextView hobbyTv;

    @BindView(R.id.enroll_project_rv)
    RecyclerView enrollProjectRv;

    /**
     * Wraps the detail content; it stays hidden until the details load.
     */
    @BindView(R.id.enroll_deta_content_view)
    View contentView;

    @BindView(R.id.afternoon_tv)
    TextView afternoonTv;

    @BindView(R.id.night_tv)
    TextView nightTv;

    /**
     * Details from the last successful load; null until a 2000 result arrives. Its order id, class
     * id and fid feed handleEnroll.
     */
    private EnrollDetailModel data;

    /**
     * Student id from the "id" extra; sent with both the detail request and handleEnroll.
     */
    private String id;

    private String mOrderId;

    @Override
    public AuditEnrollPresenter createPresenter() {
        return new AuditEnrollPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_enroll_detail;
    }

    @Override
    public void initData() {
        // Both extras pass through isStringEmptyInit before they are used in requests.
        id = StringUtils.isStringEmptyInit(getIntent().getStringExtra("id"));
        mOrderId = StringUtils.isStringEmptyInit(getIntent().getStringExtra("orderId"));
    }

    @Override
    public void initViews() {
        // Hidden first, so no empty fields show while the request runs.
        contentView.setVisibility(View.GONE);
        setCustomTitle("报名详情", true, true);
        getPresenter().getEnrollDetail(id, mOrderId);
    }

    @Override
    public void initEvents() {

    }

    @OnClick({R.id.enroll_pass_btn, R.id.enroll_refuse_btn})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.enroll_pass_btn:
                // Each button acts only when the loaded order has a non-empty order id; data is
                // set only by a 2000 result.
                if (!TextUtils.isEmpty(data.getOrderid())) {
                    passEnroll();
                }
                break;

            case R.id.enroll_refuse_btn:
                if (!TextUtils.isEmpty(data.getOrderid())) {
                    refuseEnroll();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void handlePresenterCallback(Message message) {
        if (!isFinishing()) {
            switch (message.what) {

                case 2000:
                    setDataView((EnrollDetailModel) message.obj);
                    break;

                case 2004:
                    // Without details there is nothing to show or handle, so the screen closes.
                    ToastUtils.showToast("获取报名详情失败!");
                    finish();
                    break;

                case 3000:
                    ToastUtils.showToast("处理成功!");
                    // Result 200 under request code 100 makes AuditEnrollActivity reload its list.
                    setResult(200);
                    finish();
                    break;

                case 3004:
                    // Text from a failed reply, or the default text when it is empty; the screen
                    // stays open so the reviewer can try again.
                    String messageTip = (String) message.obj;
                    if (StringUtils.isEmpty(messageTip)) {
                        messageTip = "处理失败!";
                    }
                    ToastUtils.showToast(messageTip);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 设置UI
     * @param model model
     */
    private void setDataView(EnrollDetailModel model) {
        // A null model leaves the content hidden and data unset.
        if (model != null) {
            data = model;
            contentView.setVisibility(View.VISIBLE);
            ImageUtils.loadImg(model.getTrusticonUrl(), itemImg, R.drawable.icon_default_loading);

            schoolNameTv.setText(model.getTrustName());
            schoolContentTv.setText(model.getTrustaddress());

            gradeTv.setText(model.getClassname());
            // Name and sex share one line, separated by two spaces.
            stuNameTv.setText(model.getName() + "  " + StringUtils.isStringEmptyInit(model.getSex()));
            stuSchoolNameTv.setText(StringUtils.isStringEmptyInit(model.getSchoolname()));
            gradeNameTv.setText(StringUtils.isStringEmptyInit(model.getGradename()));
            gradeTeachNameTv.setText(model.getHeadmaster());
            gradeTeachPhoneTv.setText(model.getHeadmaster_phone());
            allergyHistoryTv.setText(model.getAnaphylaxis());
            birthDayTv.setText(model.getBirthdate());
            hobbyTv.setText(model.getHobby());
            ImageUtils.loadImg(model.getJobcard_pic(), stuImg, R.drawable.icon_default_loading);

            // 是否午托
            if("1".equals(model.getIsafternoon_care())){
                afternoonTv.setVisibility(View.VISIBLE);
            }else {
                afternoonTv.setVisibility(View.GONE);
            }

            // 是否夜托
            if("1".equals(model.getIsnight_care())){
                nightTv.setVisibility(View.VISIBLE);
            }else {
                nightTv.setVisibility(View.GONE);
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            enrollProjectRv.setLayoutManager(layoutManager);
            // A new adapter is made on each load to list the goods in the order's detail rows.
            enrollProjectRv.setAdapter(new ProjectAdapter(model.getOrderDetailsRows()));

            // Only pending orders (state "2", the same code as the list badge) can be approved or
            // refused, so the action area is hidden for all other states.
            if ("2".equals(model.getOrderstate())) { // 待审核
                handleView.setVisibility(View.VISIBLE);
            } else {
                handleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 通过
     */
    private void passEnroll() {
        // id is the student id from the intent; fid comes from the loaded details and is passed as
        // the studentId argument.
        getPresenter().handleEnroll(id, data.getOrderid(), data.getClassid(), data.getFid(), true);
    }

    /**
     * 拒绝
     */
    private void refuseEnroll() {
        // Same request as passEnroll, with isPass set to false.
        getPresenter().handleEnroll(id, data.getOrderid(), data.getClassid(), data.getFid(), false);
    }

    /**
     * Project Adapter
     */
    private class ProjectAdapter extends BaseAdapter {

        /**
         * Lists the order's detail rows, using one row layout for every view type.
         */
        public ProjectAdapter(List<EnrollDetailModel.OrderDetailsRowsBean> lists) {
            super(lists);
        }

        @Override
        public BaseHolder getHolder(View v, int viewType) {
            return new ProjecdtHolder(v);
        }

        @Override
        public int getLayoutResId(int viewType) {
            return R.layout.item_enroll_detail_project;
        }

        private class ProjecdtHolder extends BaseHolder<EnrollDetailModel.OrderDetailsRowsBean> {

            TextView nameTv;

            public ProjecdtHolder(View itemView) {
                super(itemView);
                nameTv = (TextView) itemView.findViewById(R.id.name);
            }

            @Override
            public void setData(EnrollDetailModel.OrderDetailsRowsBean data, int position) {
                // Each row shows only the good's name.
                nameTv.setText(data.getGoodName());
            }

            @Override
            public void onRelease() {

            }
        }
    }
}
