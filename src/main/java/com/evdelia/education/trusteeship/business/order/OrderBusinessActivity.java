/*
 * Order form for one trusteeship that shows its picture, name, address and care options, lets the
 * user pick course packages, a child and a grade, then opens the payment screen. The trusteeship
 * arrives as the "MODEL" extra. The presenter loads the children and the grades and answers
 * through handlePresenterCallback, which fills the two spinners. Package picks come back from
 * CoursePackageActivity through onActivityResult into choiceList, which the adapter shows and
 * which is sent again on the next visit so those packages start checked. Submitting checks the
 * packages, the child and the grade, in that order, before starting PayOrderActivity.
 */
package com.evdelia.education.trusteeship.business.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.CourseModel;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;
import com.evdelia.education.trusteeship.model.GradeModel;
import com.evdelia.education.trusteeship.model.TruteeshipModel;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerModel;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerView;

import java.util.ArrayList;
import java.util.List;

public class OrderBusinessActivity extends BaseActivity<OrderBusinessPresenter>
        implements IModel {

    @BindView(R.id.order_grade)
    TextView orderGrade;
    @BindView(R.id.order_grade_spinner)
    SpinnerView orderGradeSpinner;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.item_img)
    ImageView itemImg;
    @BindView(R.id.school_name_tv)
    TextView schoolNameTv;
    @BindView(R.id.school_content_tv)
    TextView schoolContentTv;
    @BindView(R.id.afternoon_tv)
    TextView afternoonTv;
    @BindView(R.id.night_tv)
    TextView nightTv;
    @BindView(R.id.fee_tv)
    TextView feeTv;
    @BindView(R.id.order_package)
    TextView orderPackage;
    @BindView(R.id.business_rv)
    RecyclerView businessRv;
    @BindView(R.id.business_rl)
    RelativeLayout businessRl;
    @BindView(R.id.order_total)
    TextView orderTotal;
    @BindView(R.id.order_total_tv)
    TextView orderTotalTv;
    @BindView(R.id.order_submit_btn)
    TextView orderSubmitBtn;
    @BindView(R.id.order_child)
    TextView orderChild;
    @BindView(R.id.order_child_spinner)
    SpinnerView orderChildSpinner;


    private OrderItemAdapter orderItemAdapter;

    /**
     * These codes must match the ones the presenter sends for the children list, the grade list
     * and a created order.
     */
    private static final int GET_CHILDREN = 129;
    private static final int GET_GRADE = 130;
    private static final int CREATE_ORDER_SUCCESS = 8;

    private TruteeshipModel.TruteeshipListRowsBean trusteeshipListRowsBean;
    /**
     * Shared with orderItemAdapter; the list is only cleared and refilled, never replaced, so the
     * adapter keeps seeing it.
     */
    private ArrayList<CourseModel> choiceList;

    @Override
    public OrderBusinessPresenter createPresenter() {
        return new OrderBusinessPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_order_business;
    }

    @Override
    public void initData() {
        getPresenter().getChildrenInfo();
    }

    @Override
    public void initViews() {

        // The extra must be present, because the fields below read it directly and the grade
        // request needs its trusteeship id.
        trusteeshipListRowsBean = (TruteeshipModel.TruteeshipListRowsBean) getIntent().getSerializableExtra("MODEL");

        setCustomTitle("订购业务", true, true);
        feeTv.setVisibility(View.GONE);

        orderChildSpinner.setHintTxt("请选择小孩");
        orderGradeSpinner.setHintTxt("请选择托管年级");

        businessRv.setLayoutManager(new LinearLayoutManager(this));
        choiceList = new ArrayList<>();
        orderItemAdapter = new OrderItemAdapter(choiceList);
        businessRv.setAdapter(orderItemAdapter);

        ImageUtils.loadImg(trusteeshipListRowsBean.getIconUrl(), itemImg);
        schoolNameTv.setText(trusteeshipListRowsBean.getName());
        schoolContentTv.setText(trusteeshipListRowsBean.getAddress());

        // Each care label shows only when its flag is exactly "1"; any other value, null included,
        // hides it.
        afternoonTv.setVisibility("1".equals(trusteeshipListRowsBean.getIsafternoon_care()) ? View.VISIBLE : View.GONE);
        nightTv.setVisibility("1".equals(trusteeshipListRowsBean.getIsnight_care()) ? View.VISIBLE : View.GONE);

        getPresenter().getGradeInfo(trusteeshipListRowsBean.getTrusteeshipid());
    }

    @Override
    public void initEvents() {

    }

    @OnClick({R.id.order_submit_btn, R.id.business_rl})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.business_rl:
                // onActivityResult matches on request code 1. Passing the current picks makes the
                // package screen start with them checked.
                startActivityForResult(new Intent(this, CoursePackageActivity.class).putExtra("MODEL", choiceList).putExtra("TRUSTEESHIPID", trusteeshipListRowsBean.getTrusteeshipid()), 1);
                break;
            case R.id.order_submit_btn:

                // The checks run in the order package, child, grade, and the first missing one
                // shows its toast and stops the submit.
                if (choiceList.size() == 0) {
                    ToastUtils.showToast("请选择课程套餐");
                    return;
                } else {

                    SpinnerModel spinnerModel = orderChildSpinner.getSpinnerModel();
                    if (spinnerModel == null) {
                        ToastUtils.showToast("请选择小孩");
                        return;
                    } else {
                        SpinnerModel gradeSpinnerModel = orderGradeSpinner.getSpinnerModel();
                        if (gradeSpinnerModel == null) {
                            ToastUtils.showToast("请选择托管年级");
                        } else {
                            // The child and the grade are sent as the keys of the chosen spinner
                            // entries, which come from the student fid and the grade v_id.
                            startActivity(new Intent(OrderBusinessActivity.this, PayOrderActivity.class).putExtra("CHILD_ID", spinnerModel.key).putExtra("MODEL", choiceList).putExtra("TRUSTEESHIP_MODEL", trusteeshipListRowsBean).putExtra("CLASS_ID", gradeSpinnerModel.key));
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No data arrives when the package screen finished without setting a result; the result
        // code itself is not checked.
        if (data != null) {
            if (requestCode == 1) {
                businessRv.setVisibility(View.VISIBLE);
                ArrayList<CourseModel> list = (ArrayList<CourseModel>) data.getSerializableExtra("MODEL");
                choiceList.clear();
                choiceList.addAll(list);
                orderItemAdapter.notifyDataSetChanged();

                // The total is computed by the presenter from the new picks.
                orderTotalTv.setText(getPresenter().getTotalPrice(choiceList));
            }
        }
    }

    @Override
    public void handlePresenterCallback(Message message) {
        if (!isFinishing()) {
            switch (message.what) {
                case GET_CHILDREN:
                    List<FamilyInfoModel.StudentListRowsBean> listRowsList = (List<FamilyInfoModel.StudentListRowsBean>) message.obj;
                    // A null or empty list leaves the child spinner as it was.
                    if (listRowsList != null && listRowsList.size() > 0) {
                        ArrayList<SpinnerModel> spinnerModels = new ArrayList<>();
                        for (FamilyInfoModel.StudentListRowsBean rowsBean : listRowsList) {
                            spinnerModels.add(new SpinnerModel(rowsBean.getFid(), rowsBean.getName()));
                        }
                        orderChildSpinner.setMyData(spinnerModels);
                    }
                    break;
                case GET_GRADE:
                    List<GradeModel> list = (List<GradeModel>) message.obj;
                    if (list != null && list.size() > 0) {

                        ArrayList<SpinnerModel> spinnerModels = new ArrayList<>();

                        for (GradeModel model : list) {
                            // Only grades with places left are offered.
                            if (hasPlacesLeft(model)) {
                                // For example, a grade with v_persons 30 and v_newpersons 30 is
                                // left out, while one with 29 new persons is offered.
                                spinnerModels.add(new SpinnerModel(model.v_id, model.v_name));
                            }
                        }
                        orderGradeSpinner.setMyData(spinnerModels);
                    }
                    break;
                case CREATE_ORDER_SUCCESS:
                    // This path starts the payment screen without any extras.
                    startActivity(new Intent(OrderBusinessActivity.this, PayOrderActivity.class));
                    break;
            }
        }
    }

    /**
     * Parses the capacity and the count of new persons after passing each through
     * StringUtils.isStringEmptyInitZero, and returns false only when new persons reach the
     * capacity, so 30 and 30 gives false and 30 and 29 gives true. If either value fails to parse,
     * the exception is swallowed and the grade counts as having places left.
     */
    public boolean hasPlacesLeft(GradeModel model) {
        boolean fits = true;
        try {
            String vPersonsStr = StringUtils.isStringEmptyInitZero(model.v_persons);
            String vNewpersons = StringUtils.isStringEmptyInitZero(model.v_newpersons);
            int totalPerson = Integer.parseInt(vPersonsStr);
            int newPerson = Integer.parseInt(vNewpersons);
            if (newPerson >= totalPerson) { //班级满员
                fits = false;
            }
        } catch (Exception ex) {
        }
        return fits;
    }
}
