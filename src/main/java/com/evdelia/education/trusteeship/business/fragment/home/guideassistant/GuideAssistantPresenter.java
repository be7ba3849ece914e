/*
 * Requests the list of grade entries for a given type over HTTP. On a successful response it
 * passes the list to the view as message code 1000, with the list in obj. When isState() is false,
 * nothing is sent, so the view gets no callback for a failed result.
 */
package com.evdelia.education.trusteeship.business.fragment.home.guideassistant;

import android.app.FragmentManager;

import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.GuideGradeModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;

import java.util.List;

/**
 * 类描述：辅导助手Presenter
 *
 */
public class GuideAssistantPresenter extends BasePresenter {

	/**
	 * The view that receives results. It is kept separately from the model, which is handed to the
	 * base class.
	 */
	private IView mIView;

	public GuideAssistantPresenter(IModel iModel, IView iView) {
		super(iModel);
		this.mIView = iView;
	}

	/**
	 * 获取辅导年级列表
	 */
	public void getGradeList(String type, final FragmentManager manager) {
		// The FragmentManager and the text are passed only to BaseObserver. This class does
		// nothing else with them.
		HttpUtils.getGuideGradeList(type, new BaseObserver<BaseModel<List<GuideGradeModel>>>(manager, "正在加载...") {

			@Override
			public void onNext(BaseModel<List<GuideGradeModel>> model) {
				if (model.isState()) {
					Message message = Message.obtain(mIView);
					// Code 1000 must match the case that the receiving view handles in its
					// handlePresenterCallback switch.
					message.what = 1000;
					message.obj = model.getData();
					mIView.handlePresenterCallback(message);
				}
			}
		});
	}

}
