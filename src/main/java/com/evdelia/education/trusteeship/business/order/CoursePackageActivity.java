/*
 * Lets the user pick course packages for one trusteeship and returns the picks to the screen that
 * started it. initData reads the trusteeship id and the earlier picks from the intent and asks the
 * presenter to load the packages. The presenter answers through handlePresenterCallback with
 * message 9, which refills courseModels, the list the adapter displays. Row taps toggle each
 * model's checked flag and keep a "日托" package from being checked together with any other package.
 * The confirm button and the toolbar back arrow both go through choose, which puts the checked
 * models and their summed price into the result before finishing.
 */
package com.evdelia.education.trusteeship.business.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

public class CoursePackageActivity extends BaseActivity<CoursePackagePresenter>
        implements IModel {

    @BindView(R.id.course_package_rv)
    RecyclerView coursePackageRv;
    @BindView(R.id.acp_sure_btn)
    TextView sureBtn;

    private Toolbar toolbar;

    /**
     * Must equal the code the presenter sends after loading packages; both sides use 9.
     */
    private static final int GET_COURSE = 9;
    private static final int GET_CHOICE_COURSE = 145;
    private static final int REMOVE_ONE = 146;

    /**
     * This same list instance is handed to the adapter, so handlePresenterCallback refills it in
     * place rather than replacing it.
     */
    private List<CourseModel> courseModels;
    private CoursePackageAdapter coursePackageAdapter;
    private String trusteeshipId;

    @Override
    public CoursePackagePresenter createPresenter() {
        return new CoursePackagePresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_course_package;
    }

    @Override
    public void initData() {

        trusteeshipId = getIntent().getStringExtra("TRUSTEESHIPID");
        ArrayList<CourseModel> list = (ArrayList<CourseModel>) getIntent().getSerializableExtra("MODEL");
        coursePackageRv.setLayoutManager(new LinearLayoutManager(this));

        courseModels = new ArrayList<>();
        // The reply reaches handlePresenterCallback, which calls coursePackageAdapter, so the
        // adapter must be set by the time the reply is delivered.
        getPresenter().selectMore(list, trusteeshipId);
        coursePackageAdapter = new CoursePackageAdapter(courseModels, this);
        coursePackageRv.setAdapter(coursePackageAdapter);

        coursePackageAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {

                CourseModel model = (CourseModel) data;
                // The exclusion only runs when a row is about to become checked; unchecking a row
                // changes no other row. Tapping an unchecked "日托" row clears every row, and
                // tapping any other unchecked row clears only the "日托" rows. In both cases the
                // tapped row is then checked.
                if (!model.isChecked()) {

                    // 日托与其他套餐互斥
                    if ("日托".equals(model.getV_name())) {
                        List<CourseModel> datas = coursePackageAdapter.getData();
                        for (CourseModel item : datas) {
                            item.setChecked(false);
                        }
                    } else {
                        List<CourseModel> datas = coursePackageAdapter.getData();
                        for (CourseModel item : datas) {
                            if ("日托".equals(item.getV_name())) {
                                item.setChecked(false);
                            }
                        }
                    }
                }
                model.setChecked(!model.isChecked() ? true : false);
                coursePackageAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initViews() {
        toolbar = setCustomTitle("选择课程套餐", true, true);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choose();
            }
        });
    }

    @Override
    public void initEvents() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choose();
            }
        });
    }


    /**
     * Sums the price of every checked row, so picks of 100 and 50 give a PRICE of 150.0, and the
     * picks go under "MODEL" with result code 2. With no adapter or no data, no result is set, and
     * the caller then receives a null intent.
     */
    private void choose() {
        if (coursePackageAdapter != null) {
            List<CourseModel> datas = coursePackageAdapter.getData();
            if (datas != null) {
                ArrayList<CourseModel> choiceList = new ArrayList<>();
                double totalPrice = 0f;
                for (CourseModel data : datas) {
                    if (data.isChecked()) {
                        choiceList.add(data);
                        totalPrice += data.getV_amount();
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("MODEL", choiceList);
                intent.putExtra("PRICE", totalPrice);
                setResult(2, intent);
            }
        }
        finish();
    }

    @Override
    public void handlePresenterCallback(Message message) {
        // Replies that arrive after the screen has started finishing are dropped.
        if (!isFinishing()) {
            switch (message.what) {
                case GET_COURSE:
                    List<CourseModel> list = (List<CourseModel>) message.obj;
                    courseModels.clear();
                    courseModels.addAll(list);
                    coursePackageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
