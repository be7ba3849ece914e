/*
 * Lists the students of a class. Depending on the "type" extra, a tap opens the student's profile,
 * homework record or a web page. initData reads type, urlType and classId from the intent, falling
 * back to the class id stored by ClassTable. It then asks the presenter for that class's students.
 * The presenter answers in handlePresenterCallback with code 2000, which fills the adapter and
 * toggles the empty view. initEvents routes item clicks by the stored type and relies on initData
 * having created the adapter.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.myclass;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.business.fragment.me.info.children.AddChildrenActivity;
import com.evdelia.education.trusteeship.business.fragment.stewardship.homework.HomeWorkInfoActivity;
import com.evdelia.education.trusteeship.business.web.WebActivity;
import com.evdelia.education.trusteeship.db.ClassTable;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.widget.ListEmptyView;

import java.util.List;

/**
 * 我的班级列表
 */

public class MyClassActivity extends BaseActivity<MyClassPresenter> implements IModel {
    /**
     * Values of the "type" extra. Any value other than 0x02 or 0x03, including the default 0x01,
     * takes the profile path.
     */
    public static final int Type_Next_Class_View_Home_Work = 0x02;
    public static final int Type_Next_Class_View_Stu = 0x01;
    public static final int Type_Next_Class_View_Web_Activity = 0x03;
    private int type;
    /**
     * Passed unchanged to WebActivity as "urlType"; it is 0 when the launcher sets none.
     */
    private int urlType;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.rl_list_empty)
    ListEmptyView mRlListEmpty;

    private MyClassAdapter myClassAdapter;
    /**
     * Class whose students are listed; it is also forwarded to the web page.
     */
    private String mClassId;

    @Override
    public MyClassPresenter createPresenter() {
        return new MyClassPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_more;
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", Type_Next_Class_View_Stu);
        urlType = getIntent().getIntExtra("urlType", 0);
        mClassId = getIntent().getStringExtra("classId");
        // An absent or empty classId extra falls back to the stored class.
        if (StringUtils.isEmpty(mClassId)){
            mClassId = ClassTable.getClassId(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);
        getPresenter().getStuListByClass(mClassId);
        myClassAdapter = new MyClassAdapter(null);
        recycleView.setAdapter(myClassAdapter);
    }

    @Override
    public void initViews() {
        String title = "我的班级";
        mRlListEmpty.setListEmptyContent("暂时还没有班级记录哦~");
        // Both choose-a-student modes retitle the screen and change the empty hint; the profile
        // mode keeps the class wording.
        if (type == Type_Next_Class_View_Home_Work || type == Type_Next_Class_View_Web_Activity) {
            title = "选择学生";
            mRlListEmpty.setListEmptyContent("暂时还没有学生记录哦~");
        }
        setCustomTitle(title,true,true);
    }

    @Override
    public void initEvents() {
        myClassAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int type, Object data, int position) {
                // Written as MyClassActivity.this.type because the listener's own type parameter
                // shadows the field.
                if (MyClassActivity.this.type == Type_Next_Class_View_Home_Work) {
                    toHomeWorkView((FamilyInfoModel.StudentListRowsBean) data);
                } else if (MyClassActivity.this.type == Type_Next_Class_View_Web_Activity) {
                    toWebView((FamilyInfoModel.StudentListRowsBean) data);
                } else {
                    toStuDetailView((FamilyInfoModel.StudentListRowsBean) data);
                }

            }


        });
    }

    /**
     * Opens AddChildrenActivity with IS_MODIFY false and the tapped student under CHILD_MODEL.
     */
    private void toStuDetailView(FamilyInfoModel.StudentListRowsBean data) {
        startActivity(new Intent(this, AddChildrenActivity.class)
                .putExtra("TITLE", "个人信息")
                .putExtra("IS_MODIFY", false)
                .putExtra("TYPE", 1)
                .putExtra("isHadChat", true)
                .putExtra("CHILD_MODEL", data));
    }

    /**
     * 到 作业情况界面
     */
    private void toHomeWorkView(FamilyInfoModel.StudentListRowsBean data) {
        startActivity(new Intent(this, HomeWorkInfoActivity.class)
                .putExtra("student_id", data.getFid())
                .putExtra("can_add", true));
    }

    /**
     * 打开 网页界面
     */
    private void toWebView(FamilyInfoModel.StudentListRowsBean data) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("student_id", data.getFid());
        // Display settings come from this activity's own launch intent and are forwarded as they
        // are, so the web page sees what the launcher set.
        String url = StringUtils.isStringEmptyInit(getIntent().getStringExtra("URL"));
        boolean isTitle = getIntent().getBooleanExtra("show_title", false);
        // When the launcher omits them, translate_data defaults to true while show_title defaults
        // to false.
        boolean isTranslate_data = getIntent().getBooleanExtra("translate_data", true);
        String title = StringUtils.isStringEmptyInit(getIntent().getStringExtra("title"));
        intent.putExtra("show_title", isTitle);
        intent.putExtra("URL", url);
        intent.putExtra("translate_data", isTranslate_data);
        intent.putExtra("urlType", urlType);
        // The page gets the class the students were listed for (a to-do's class), not only the stored one.
        intent.putExtra("classId", mClassId);
        // TITLE is added only when show_title is true, so a hidden title never carries text.
        if (isTitle) {
            intent.putExtra("TITLE", title);
        }
        intent.putExtra("studentName", StringUtils.isStringEmptyInit(data.getName()));
        startActivity(intent);
    }


    @Override
    public void handlePresenterCallback(Message message) {
        if (!isFinishing()) {
            switch (message.what) {
                case 2000://获取班级学生列表成功
                    if (!isFinishing()) {
                        List<FamilyInfoModel.StudentListRowsBean> data = (List<FamilyInfoModel.StudentListRowsBean>) message.obj;
                        myClassAdapter.setData(data);
                        // Exactly one of the list and the empty-state view is left visible.
                        if (CommonUtils.isListEmpty(data)) {
                            recycleView.setVisibility(View.GONE);
                            mRlListEmpty.setVisibility(View.VISIBLE);
                        } else {
                            mRlListEmpty.setVisibility(View.GONE);
                            recycleView.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
