/*
 * A search screen with two modes, picked by the hint text passed in. Mode 1 filters a
 * nearby-school list handed over in the intent and returns the chosen school to the caller. Mode 2
 * loads the trusteeship centres for one school and opens a centre's detail page, or sends the user
 * to log in first. Filtering and loading go through the presenter, and results come back as what
 * codes in handlePresenterCallback. The adapter is built in initData and shares the displayed
 * lists, which are changed in place. initData must run before initEvents, because initEvents
 * registers a listener on that adapter.
 */
package com.evdelia.education.trusteeship.business.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.business.account.LoginActivity;
import com.evdelia.education.trusteeship.business.agency.TrusteeshipAgencyDetailActivity;
import com.evdelia.education.trusteeship.constant.ConstantManager;
import com.evdelia.education.trusteeship.model.NearSchoolModel;
import com.evdelia.education.trusteeship.model.TruteeshipModel;
import com.evdelia.education.trusteeship.utils.SharedPreferencesUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:搜索选取我的托管的学校
 */
public class SearchTrusteeshipActivity extends BaseActivity<SearchTrusteeshipPresenter> implements IModel {

    @BindView(R.id.search_ed)
    EditText searchEd;
    @BindView(R.id.search_clear_content_img)
    ImageView searchClearContentImg;
    @BindView(R.id.search_cancel_tv)
    TextView searchCancelTv;
    @BindView(R.id.search_recycle_view)
    RecyclerView searchRecycleView;
    //显示类型 1:附近学校  2:托管中心
    private int type;
    /**
     * The mode depends on this hint matching "搜索托管中心" exactly; any other hint text selects school
     * mode.
     */
    private String hintTv;
    /**
     * Mode 1 only: these are the schools passed in, the rows displayed (rowsBeans), and the
     * unfiltered source used for name filtering (list).
     */
    private NearSchoolModel nearSchoolModel;
    private List<NearSchoolModel.RowsBean> rowsBeans;
    private SearchTrusteeshipAdapter searchTrusteeshipAdapter;
    /**
     * Mode 2 only: searchTrusteeships holds the full loaded centre list, and
     * truteeshipListRowsBeans is the filtered list that the adapter displays.
     */
    private List<TruteeshipModel.TruteeshipListRowsBean> searchTrusteeships;
    /**
     * These are the what codes this screen handles. A message with any other code is ignored.
     */
    private static final int SEARCH_TRUSTEESHIP_SUCCESS = 2;
    private NearSchoolModel.RowsBean schoolRowsBean;
    private List<TruteeshipModel.TruteeshipListRowsBean> truteeshipListRowsBeans;
    /**
     * A value of 1 takes the school id from the saved "selectedSchoolId" preference; any other
     * value reads the school from the SCHOOL_INFO extra.
     */
    private int switchType;
    private List<NearSchoolModel.RowsBean> list;
    private static final int SEARCH_SCHOOL_SUCCESS = 33;
    private static final int SEARCH_TRUSTEESHIP = 34;
    private static final int SEARCH_TRUSTEESHIP_EMPTY = 35;

    @Override
    public SearchTrusteeshipPresenter createPresenter() {
        return new SearchTrusteeshipPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_search_trusteeship;
    }

    @Override
    public void initData() {
        hintTv = StringUtils.isStringEmptyInit(getIntent().getStringExtra("HINT_TXT"));
        searchEd.setHint(hintTv);
        switchType = getIntent().getIntExtra("switchType", 0);
        if ("搜索托管中心".equals(hintTv)) {
            searchTrusteeships = new ArrayList<>();
            type = 2;
            //类型为选择学校,设置学校信息
            if (switchType == 1) {
                schoolRowsBean = new NearSchoolModel.RowsBean();
                //取出之前的关联学校id
                String schoolId = (String) SharedPreferencesUtils.getSharedPreferences(this, "selectedSchoolId", "");
                schoolRowsBean.setId(schoolId);
            } else {
                // If SCHOOL_INFO is absent, schoolRowsBean stays null and no centre request is
                // sent here.
                schoolRowsBean = (NearSchoolModel.RowsBean)
                        getIntent().getExtras().getSerializable("SCHOOL_INFO");
            }
            truteeshipListRowsBeans = new ArrayList<>();
            // The adapter gets the same list instance that the message handler clears and refills.
            // Replacing the list object instead would stop the screen from updating.
            searchTrusteeshipAdapter = new SearchTrusteeshipAdapter(truteeshipListRowsBeans, type);
            searchRecycleView.setAdapter(searchTrusteeshipAdapter);
            //发起网络请求查询托管中心
            if (schoolRowsBean != null) {
                getPresenter().getTruteeshipListBySchoolId(schoolRowsBean.getId());
            }
        } else {
            type = 1;
            nearSchoolModel = (NearSchoolModel) getIntent().getSerializableExtra("NEAR_SCHOOL");
            rowsBeans = new ArrayList<>();
            if (nearSchoolModel != null) {
                // The unfiltered rows are kept in list, and rowsBeans is a separate copy for
                // display. Filtering can then empty the display without losing the source.
                list = nearSchoolModel.getRows();
                if (list != null && list.size() > 0) {
                    rowsBeans.addAll(list);
                }
            }
            searchTrusteeshipAdapter = new SearchTrusteeshipAdapter(rowsBeans, type);
            searchRecycleView.setAdapter(searchTrusteeshipAdapter);
        }
    }

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        searchRecycleView.setLayoutManager(layoutManager);
        searchEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // In centre mode, pressing search reloads the centres for the school. In
                        // school mode nothing is loaded, but the action is still consumed.
                        if ((type == 2) && (schoolRowsBean != null)) {
                            //发起网络请求查询托管中心
                            getPresenter().getTruteeshipListBySchoolId(schoolRowsBean.getId());
                        }
                        flag = true;
                        break;
                }
                return flag;
            }
        });

    }

    @Override
    public void initEvents() {
        searchTrusteeshipAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // School mode returns the chosen school under "NEAR_SCHOOL" with result code 1 and
                // then closes the screen.
                if (type == 1) {
                    NearSchoolModel.RowsBean schoolRowsBean = (NearSchoolModel.RowsBean) data;
                    Intent intent = new Intent();
                    intent.putExtra("NEAR_SCHOOL", schoolRowsBean);
                    setResult(1, intent);
                    finish();
                } else {
                    // Only a login flag of exactly "yes" opens the detail page; any other value
                    // leads to the login screen.
                    if ("yes".equals(ConstantManager.getInstance().getIsLogin())) {
                        TruteeshipModel.TruteeshipListRowsBean truteeshipListRowsBean = (TruteeshipModel.TruteeshipListRowsBean) data;
                        getActivity().startActivity(new Intent(SearchTrusteeshipActivity.this,
                                TrusteeshipAgencyDetailActivity.class).putExtra("TRUSTEESHIP_MODEL", truteeshipListRowsBean));
                    } else {
                        ToastUtils.showToast("您还未登录，请先登录");
                        startActivity(new Intent(SearchTrusteeshipActivity.this, LoginActivity.class));
                    }
                }
            }
        });
        searchEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                if (type == 1) {
                    // The display is cleared before the school filter runs, so no stale rows show
                    // while the filtered rows return through SEARCH_SCHOOL_SUCCESS.
                    rowsBeans.clear();
                    searchTrusteeshipAdapter.notifyDataSetChanged();
                    getPresenter().selectSchoolByName(str, list);
                } else {
                    // Centres are always filtered from the full loaded list, not from the list
                    // currently shown.
                    getPresenter().searchTrusteeship(searchTrusteeships, str);
                }
            }
        });
    }


    @OnClick({R.id.search_cancel_tv, R.id.search_clear_content_img})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.search_cancel_tv:
                finish();
                break;
            case R.id.search_clear_content_img:
                // Clearing the text fires afterTextChanged with an empty query, which filters the
                // list again.
                searchEd.setText("");
                break;
        }
    }


    @Override
    public void handlePresenterCallback(Message message) {
        // Messages that arrive after finishing has begun are dropped, so the views are not
        // touched.
        if (!isFinishing()) {
            switch (message.what) {
                case SEARCH_TRUSTEESHIP_SUCCESS:
                    List<TruteeshipModel.TruteeshipListRowsBean> searchTruteeShipModel = (List<TruteeshipModel.TruteeshipListRowsBean>) message.obj;
                    // A null or empty load leaves both centre lists as they were.
                    if (searchTruteeShipModel != null && searchTruteeShipModel.size() > 0) {
                        searchTrusteeships.clear();
                        searchTrusteeships.addAll(searchTruteeShipModel);
                        truteeshipListRowsBeans.clear();
                        truteeshipListRowsBeans.addAll(searchTruteeShipModel);
                        searchTrusteeshipAdapter.notifyDataSetChanged();
                        // The current query is applied again to the new data. For example, if
                        // "abc" was typed before the load finished, the fresh full list is
                        // filtered by "abc" straight away.
                        getPresenter().searchTrusteeship(searchTrusteeships, searchEd.getText().toString().trim());
                    }
                    break;
                case SEARCH_SCHOOL_SUCCESS:
                    List<NearSchoolModel.RowsBean> selectSchoolModels = (List<NearSchoolModel.RowsBean>) message.obj;
                    rowsBeans.clear();
                    // A null filter result leaves the school list empty.
                    if (selectSchoolModels != null) {
                        rowsBeans.addAll(selectSchoolModels);
                    }
                    searchTrusteeshipAdapter.notifyDataSetChanged();
                    break;
                case SEARCH_TRUSTEESHIP:
                    List<TruteeshipModel.TruteeshipListRowsBean> searchResultTrusteeShip = (List<TruteeshipModel.TruteeshipListRowsBean>) message.obj;
                    truteeshipListRowsBeans.clear();
                    // obj must be a non-null list here, because addAll rejects null.
                    truteeshipListRowsBeans.addAll(searchResultTrusteeShip);
                    searchTrusteeshipAdapter.notifyDataSetChanged();
                    break;
                case SEARCH_TRUSTEESHIP_EMPTY:
                    // With no match to show, the full loaded centre list is restored.
                    truteeshipListRowsBeans.clear();
                    truteeshipListRowsBeans.addAll(searchTrusteeships);
                    searchTrusteeshipAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }

    /**
     * 关闭键盘事件
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is active and a focused view still has
        // a window token.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void finish() {
        // The keyboard is hidden before super.finish() while the focused view still has its
        // window.
        hintKbTwo();
        super.finish();
    }
}
