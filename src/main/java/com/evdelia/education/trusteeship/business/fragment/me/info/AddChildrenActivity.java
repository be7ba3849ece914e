/*
 * Form screen for adding a child or viewing and editing an existing one, built as a RecyclerView
 * of AddChildrenModel rows produced by AddChildrenPresenter. Row holders report edits and actions
 * back as Messages; handlePresenterCallback collects field values into a map, opens the picture
 * picker and submits the map to insert or update. The title-bar action toggles between view and
 * edit mode by rebuilding the rows from the presenter, and the same rebuild runs after a
 * successful update. The picked picture's path is stored on the row that asked for it and sent
 * with the submission.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.constant.Constants;
import com.evdelia.education.trusteeship.image.SelectorLocalPicture;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;
import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加孩子信息界面
 */

public class AddChildrenActivity extends BaseActivity<AddChildrenPresenter> implements IModel {

  @BindView(R.id.add_child_rv)
  RecyclerView addChildRv;

  @BindView(R.id.aac_chat_view)
  View chatView;

  /**
   * Wraps addChildrenModels, the same list the rebuilds below clear and refill in place, so
   * notifyDataSetChanged shows the new rows without a new adapter.
   */
  private AddChildrenAdapter addChildrenAdapter;
  private boolean isModify = true;//true 表示修改
  private int type;//1 只查看，2可以修改
  private static final int SELECT_IMG = 0x06;
  /**
   * 完成保存
   */
  private static final int SUBMIT = 0x61;

  private static final int ITEM_VALUE = 0x62;

  /**
   * 修改信息
   */
  private static final int UPDATE = 0x63;

  /**
   * 修改信息成功
   */
  private static final int UPDATE_SUCCESS = 0x64;

  private static final int ADD_CHILD_SUCCESS = 0x65;

  /**
   * Row that requested a picture in SELECT_IMG; onActivityResult writes the picked path back to
   * this row.
   */
  private int position;
  private FamilyInfoModel.StudentListRowsBean studentListRowsBean;
  /**
   * Field values keyed by presenter-derived keys; a repeated key overwrites, so each field keeps
   * its latest value until submission.
   */
  private Map<String, String> map = new HashMap<>();
  private String childImgPath;
  private TextView modifyInfo;
  private List<AddChildrenModel> addChildrenModels;

  @Override
  public AddChildrenPresenter createPresenter() {
    return new AddChildrenPresenter(this, this);
  }

  @Override
  public int onLayoutResId() {
    return R.layout.activity_add_children;
  }

  @Override
  public void initData() {
    isModify = getIntent().getBooleanExtra("IS_MODIFY", true);
    type = getIntent().getIntExtra("TYPE", 2);
    // getExtras() is dereferenced directly, so callers must start this screen with at least one
    // extra.
    String titleName = getIntent().getExtras().getString("TITLE", "添加孩子信息");
    // The right-hand title text is empty when type is 2 and the edit label otherwise; the returned
    // view is the toggle used in initEvents.
    modifyInfo = setTitle(titleName, type == 2 ? "" : "修改信息", true);
    studentListRowsBean = (FamilyInfoModel.StudentListRowsBean) getIntent().getExtras().getSerializable("CHILD_MODEL");
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    addChildRv.setLayoutManager(layoutManager);

    getPresenter().getDictByType("sex");
    getPresenter().getDictByType("grade_type");
    // The school list is requested only when Constants.schoolList() returns null.
    if (Constants.schoolList() == null) {
      getPresenter().getSchoolList();
    }
  }

  @Override
  public void initViews() {
    // Rows depend on the student bean and isModify read in initData, so initData must run first.
    List<AddChildrenModel> models = ((AddChildrenPresenter) getPresenter()).initAddChildrenModel(studentListRowsBean, isModify);
    addChildrenModels = new ArrayList<>();
    addChildrenModels.addAll(models);
    addChildrenAdapter = new AddChildrenAdapter(addChildrenModels, type, AddChildrenActivity.this);
    addChildRv.setAdapter(addChildrenAdapter);
    // With the isHadChat extra the chat view is shown and the edit toggle is hidden, so that
    // screen stays read-only.
    if (getIntent().getBooleanExtra("isHadChat", false)) {
      chatView.setVisibility(View.VISIBLE);
      modifyInfo.setVisibility(View.GONE);
    } else {
      chatView.setVisibility(View.GONE);
    }
  }

  @Override
  public void initEvents() {
    SelectorLocalPicture.requestPermissions(this);
    modifyInfo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Switching into edit mode hands the current student bean to the presenter before the rows
        // are rebuilt; leaving edit mode only rebuilds.
        if (!isModify) {
          isModify = true;
          modifyInfo.setText("取消");
          getPresenter().setStudentListRowsBean(studentListRowsBean);
          type = 2;
        } else {
          isModify = false;
          modifyInfo.setText("修改信息");
          type = 1;
        }
        List<AddChildrenModel> models = ((AddChildrenPresenter) getPresenter()).initAddChildrenModel(studentListRowsBean, isModify);
        addChildrenModels.clear();
        addChildrenModels.addAll(models);
        addChildrenAdapter.notifyDataSetChanged();
      }
    });

    chatView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });
  }

  @Override
  public void handlePresenterCallback(Message message) {
    if (!isFinishing()) {
      switch (message.what) {
        case ITEM_VALUE:
          int pos = message.arg1;
          String value = (String) message.obj;
          // The map key comes from the presenter using both row position and value.
          map.put(getPresenter().getItemKey(pos, value), value);
          break;
        case SUBMIT:
          ((AddChildrenPresenter) getPresenter()).insertStudentInfo(map, childImgPath);
          break;
        case ADD_CHILD_SUCCESS:
          ToastUtils.showToast("添加成功");
          setResult(RESULT_OK);
          finish();
          break;
        case SELECT_IMG:
          position = message.arg1;
          SelectorLocalPicture.openLocalPicture(AddChildrenActivity.this, 1);
          break;
        case UPDATE:
          ((AddChildrenPresenter) getPresenter()).updateStudentInfo(childImgPath, map);
          break;
        case UPDATE_SUCCESS:
          isModify = false;
          modifyInfo.setText("修改信息");
          type = 1;
          // The presenter's bean becomes the new displayed data, so the read-only rows show the
          // saved values.
          studentListRowsBean = getPresenter().getStudentListRowsBean();
          List<AddChildrenModel> models = ((AddChildrenPresenter) getPresenter()).initAddChildrenModel(studentListRowsBean, isModify);
          addChildrenModels.clear();
          addChildrenModels.addAll(models);
          addChildrenAdapter.notifyDataSetChanged();
          ToastUtils.showToast("修改成功");
          break;
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (RESULT_OK == resultCode) {
      switch (requestCode) {
        // Request code 188 is the one the picture picker result arrives under.
        case 188:
          //多选模式
          List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
          int size = selectList.size();
          // Each selected item overwrites childImgPath and the same row, so with several picks the
          // last one wins.
          for (int i = 0; i < size; i++) {
            // 图片、视频、音频选择结果回调
            LocalMedia localMedia = selectList.get(i);
            childImgPath = localMedia.getPath();
            AddChildrenModel addChildrenModel = addChildrenModels.get(position);
            addChildrenModel.value = childImgPath;
            addChildrenAdapter.notifyItemChanged(position);
          }
          break;
      }
    }
  }
}
