/*
 * Handles the trusteeship home screen's searches and reports each result to the view as a Message
 * whose what code tells the view which list it carries. Requests for a school's trusteeship
 * classes and for schools by name go through HttpUtils, and their replies arrive later in observer
 * callbacks. Filtering trusteeship classes by name runs locally and synchronously over a list the
 * caller already holds. Several paths return without sending any message, so the view keeps
 * whatever it last showed. An empty query sends back the caller's own list instead of making a
 * request.
 */
package com.evdelia.education.trusteeship.business.fragment.home;

import android.text.TextUtils;

import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.NearSchoolModel;
import com.evdelia.education.trusteeship.model.SchoolModel;
import com.evdelia.education.trusteeship.model.TruteeshipModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class SearchTrusteeshipPresenter extends BasePresenter {
    private IView iView;
    /**
     * Message what codes the view switches on; SEARCH_SCHOOL_SUCCESS is used both for real results
     * and for echoing the caller's list on an empty query.
     */
    private static final int SEARCH_SCHOOL_SUCCESS = 33;
    private static final int SEARCH_TRUSTEESHIP_SUCCESS = 2;
    private static final int SEARCH_TRUSTEESHIP = 34;
    private static final int SEARCH_TRUSTEESHIP_EMPTY = 35;
    /**
     * The view is kept separately from the model given to the base class because every result is
     * pushed back through iView.handlePresenterCallback.
     */
    public SearchTrusteeshipPresenter(IModel iModel, IView iView) {
        super(iModel);
        this.iView = iView;
    }

    /*获取学校托管班级*/
    public void getTruteeshipListBySchoolId(String v_id) {
        // An empty or null id returns at once, with no request and no callback to the view.
        if (TextUtils.isEmpty(v_id)) {
            return;
        }
        // The result arrives later in onNext, so the view is updated only after the request
        // completes.
        HttpUtils.getTruteeshipListBySchoolId(v_id,new BaseObserver<BaseModel<TruteeshipModel>>() {
            @Override
            public void onNext(BaseModel<TruteeshipModel> truteeshipModelBaseModel) {
                // When the reply's state flag is false the view gets no message at all, so it
                // keeps its previous list.
                if (!truteeshipModelBaseModel.isState()) {
                    return;
                }
                Message message = Message.obtain(iView);
                message.what = SEARCH_TRUSTEESHIP_SUCCESS;
                // The message carries the class rows themselves, not the wrapping model.
                message.obj = truteeshipModelBaseModel.getData().getTruteeshipListRows();
                iView.handlePresenterCallback(message);
            }
        });
    }

    /*搜索学校*/
    public void selectSchoolByName(String name, final List<NearSchoolModel.RowsBean> rowsBeanList) {
        // An empty query makes no request and hands the caller's list straight back under the
        // success code, so the view can restore its default list.
        if (TextUtils.isEmpty(name)){
            Message message = Message.obtain(iView);
            message.what = SEARCH_SCHOOL_SUCCESS;
            message.obj = rowsBeanList;
            iView.handlePresenterCallback(message);
            return;
        }

        /*搜索内容为“小学”时不请求接口*/
        if ("小学".equals(name)){
            // The literal "小学" returns before any request, and the view is sent nothing.
            return;
        }
        try {
            // The name is turned into bytes with the platform default charset and read back as
            // UTF-8; naming the charset is what throws the checked exception caught below.
            name = new String(name.getBytes(),"utf-8");
            HttpUtils.selectSchoolByName(name, new BaseObserver<BaseModel<SchoolModel>>() {
                @Override
                public void onNext(BaseModel<SchoolModel> schoolModelBaseModel) {
                    if (!schoolModelBaseModel.isState()) {
                        return;
                    }
                    List<NearSchoolModel.RowsBean> rowsBeans = new ArrayList<>();
                    SchoolModel schoolModel = schoolModelBaseModel.getData();
                    List<SchoolModel.SchoolListRowsBean> schoolListRowsBeans = schoolModel.getSchoolListRows();
                    // A null or empty school list sends no message, so the view keeps the list it
                    // already shows.
                    if (schoolListRowsBeans == null || schoolListRowsBeans.size() <= 0){
                        return;
                    }
                    for (SchoolModel.SchoolListRowsBean schoolListRowsBean : schoolListRowsBeans){
                        // Each server row is copied field by field into a
                        // NearSchoolModel.RowsBean, so search results and nearby schools use one
                        // row type in the view.
                        NearSchoolModel.RowsBean nearBean = new NearSchoolModel.RowsBean();
                        nearBean.setAddress(schoolListRowsBean.getV_address());
                        nearBean.setCity(schoolListRowsBean.getV_city());
                        nearBean.setCode(schoolListRowsBean.getV_code());
                        nearBean.setCommunity(schoolListRowsBean.getV_community());
                        nearBean.setId(schoolListRowsBean.getV_id());
                        nearBean.setLatitude(schoolListRowsBean.getV_latitude());
                        nearBean.setLongitude(schoolListRowsBean.getV_longitude());
                        nearBean.setName(schoolListRowsBean.getV_name());
                        nearBean.setPrincipal(schoolListRowsBean.getV_principal());
                        nearBean.setProvince(schoolListRowsBean.getV_province());
                        nearBean.setRegion(schoolListRowsBean.getV_region());
                        nearBean.setRemark(schoolListRowsBean.getV_remark());
                        nearBean.setScale(schoolListRowsBean.getV_scale());
                        nearBean.setType(schoolListRowsBean.getV_type());
                        rowsBeans.add(nearBean);
                    }
                    Message message = Message.obtain(iView);
                    message.what = SEARCH_SCHOOL_SUCCESS;
                    message.obj = rowsBeans;
                    iView.handlePresenterCallback(message);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /*搜索托管班*/
    public void searchTrusteeship(List<TruteeshipModel.TruteeshipListRowsBean> rowsBeanList,String searchContent) {
        // The "小学" check runs before the emptiness check, so that query sends nothing, not even
        // the full list.
        if ("小学".equals(searchContent)){
            return;
        }
        // An empty query returns the caller's whole list under SEARCH_TRUSTEESHIP_EMPTY rather
        // than a filtered list.
        if (TextUtils.isEmpty(searchContent)){
            Message message = Message.obtain(iView);
            message.what = SEARCH_TRUSTEESHIP_EMPTY;
            message.obj = rowsBeanList;
            iView.handlePresenterCallback(message);
            return;
        }
        List<TruteeshipModel.TruteeshipListRowsBean> listRows = new ArrayList<>();
        // A null input list still sends a message, carrying an empty list.
        if (rowsBeanList != null){
            for (TruteeshipModel.TruteeshipListRowsBean rowsBean : rowsBeanList){
                String name = rowsBean.getName();
                // Matching is a plain substring test on the name: with names "阳光托管" and "星星托管",
                // the query "阳光" keeps only the first row.
                if (!name.contains(searchContent)){
                    continue;
                }
                listRows.add(rowsBean);
            }
        }
        Message message = Message.obtain(iView);
        message.what = SEARCH_TRUSTEESHIP;
        message.obj = listRows;
        iView.handlePresenterCallback(message);
    }
}
