/*
 * Shows and edits the signed-in parent's family profile: the parent's own name, address,
 * relationship and avatar, plus two lists, one of children and one of other parents. initData
 * reads the launch extras and either enters edit mode or asks the presenter for family info, and
 * initViews gives each list its own ParentInfoAdapter (type 1 for other parents, type 2 for
 * children). modifyInfo copies familyInfoModel into the views and applies the edit mode, and both
 * data reloads and mode switches call it. Presenter results and the list holders' delete requests
 * arrive as Message objects in handlePresenterCallback, keyed by shared what codes. Each editor
 * screen is started with request code 1, so any RESULT_OK return reloads the family.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.business.fragment.me.info.children.AddChildrenActivity;
import com.evdelia.education.trusteeship.business.main.MainActivity;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.constant.Constants;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.image.SelectorLocalPicture;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerModel;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ParentInfoActivity extends BaseActivity<ParentInfoPresenter> implements IModel {

    @BindView(R.id.add_child_info_tv)               TextView                                            addChildInfoTv; // 添加孩子信息
    @BindView(R.id.add_parent_info_tv)              TextView                                            addParentInfoTv; // 添加家长信息
    @BindView(R.id.parent_name_et)                  EditText                                            parentNameEt; // 家长姓名
    @BindView(R.id.add_children_rv)                 RecyclerView                                        addChildrenRv; // 添加孩子recyclerView
    @BindView(R.id.add_parent_rv)                   RecyclerView                                        addParentRv; // 添加家长recyclerView
    @BindView(R.id.confirm_rl)                      RelativeLayout                                      confirmRl; // 确认修改
    @BindView(R.id.parent_phone_et)                 EditText                                            parentPhoneEt; // 家长手机号
    @BindView(R.id.parent_address_et)               EditText                                            parentAddressEt; // 家长住址
    @BindView(R.id.parent_img)                      ImageView                                           parentImg; // 家长头像
    @BindView(R.id.parent_head_rl)                  RelativeLayout                                      parentHeadRl; // 家长头像
    @BindView(R.id.spinner)                         SpinnerView                                         spinner; // 家长关系

    /**
     * Right-hand title text returned by setTitle; it acts as the mode toggle, and modifyInfo
     * switches its label between "修改信息" and "取消".
     */
    private TextView                                modifyInfo; // 修改信息
    /**
     * modifyInfo reads this to enable the name and address fields, show the confirm row and fill
     * the spinner; click also lets the avatar be picked only while it is true.
     */
    private boolean                                 isModify = false; // 是否是修改模式
    /**
     * One adapter class for both lists; the type passed in decides which holder each list uses.
     */
    private ParentInfoAdapter                       childrenInfoAdapter, parentInfoAdapter;

    /**
     * Backing lists given to the adapters; modifyInfo clears and refills these same instances, so
     * replacing them after initViews would leave the adapters showing stale lists.
     */
    private List<FamilyInfoModel.OtherFamilyInfoBean>    otherFamilyInfoBeanList;
    private List<FamilyInfoModel.StudentListRowsBean>    studentListRowsBeanList;
    /**
     * Latest family data, first from the MODEL extra and later from GET_PEOPLE_INFO_SUCCESS; it
     * may be null, and modifyInfo and isParentInfoComplete both check for that.
     */
    private FamilyInfoModel                             familyInfoModel;

    /**
     * Read from the RESULT_CODE extra: 50 or 51 opens straight into edit mode with a prompt, 0
     * fetches family info, and any other value does neither.
     */
    private int                                         resultCode = -1; // 传递过来的resultCode

    /**
     * what codes the presenter sends back after addRepair; SUBMIT_FAILED carries the message text
     * to show.
     */
    private static final int SUBMIT_SUCCESS = 4;
    private static final int SUBMIT_FAILED = 5;

    private static final int GET_PARENT_INFO_FAILED = 50; // 获取家长信息失败
    private static final int GET_CHILD_INFO_FAILED = 51; // 获取孩子信息失败

    private static final int GET_PEOPLE_INFO_SUCCESS = 81; // 获取家庭信息成功
    /**
     * DEL_CHILD carries a child id string; DEL_OTHER_PARENT must equal the constant
     * ParentInfoHolder sends with the parent bean.
     */
    private static final int DEL_CHILD = 82; // 删除孩子
    private static final int DEL_OTHER_PARENT = 83; // 删除家长


    private static final int DEL_SUCCESS = 84; // 删除成功
    /**
     * Local path of a newly picked avatar, sent with addRepair on confirm; null means no new
     * image, and leaving edit mode resets it.
     */
    private String filePath;
    /**
     * Set after a successful submit so that finish reports result code 200.
     */
    private boolean hadUpdate = false;
    /**
     * From the isSignUp extra; after a successful submit it sends the user on to the add-child
     * screen instead of back to the caller.
     */
    private boolean isSignUp;

    @Override
    public ParentInfoPresenter createPresenter() {
        return new ParentInfoPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_parent_info;
    }

    @Override
    public void initData() {
        // Bundle.getInt gives 0 for a missing key, so launching without RESULT_CODE takes the
        // fetch branch below.
        resultCode = getIntent().getExtras().getInt("RESULT_CODE");
        isSignUp = getIntent().getExtras().getBoolean("isSignUp", false);
        familyInfoModel = (FamilyInfoModel) getIntent().getSerializableExtra("MODEL");
        if (GET_PARENT_INFO_FAILED == resultCode) {
            isModify = true;
            ToastUtils.showToast("请补全家长信息");
        } else if (GET_CHILD_INFO_FAILED == resultCode) {
            isModify = true;
            ToastUtils.showToast("请补小孩信息");
        } else if (0 == resultCode) {
            getPresenter().getFamilyInfo();
        }
        // The school list is requested whichever branch was taken above.
        getPresenter().getSchoolList();
    }

    @Override
    public void initViews() {
        // First render uses whatever model the extras supplied; a fetched model later re-renders
        // through GET_PEOPLE_INFO_SUCCESS.
        modifyInfo = setTitle("个人信息", "修改信息", true);
        addParentRv.setLayoutManager(new LinearLayoutManager(this));
        addChildrenRv.setLayoutManager(new LinearLayoutManager(this));
        otherFamilyInfoBeanList = new ArrayList<>();
        studentListRowsBeanList = new ArrayList<>();
        parentInfoAdapter = new ParentInfoAdapter(otherFamilyInfoBeanList, 1, this);
        childrenInfoAdapter = new ParentInfoAdapter(studentListRowsBeanList, 2, this);
        addParentRv.setAdapter(parentInfoAdapter);
        addChildrenRv.setAdapter(childrenInfoAdapter);

        modifyInfo();
        // The phone number comes from CommentConstant rather than the model and stays read-only,
        // since modifyInfo never changes this field's state.
        parentPhoneEt.setText(CommentConstant.getMobile());
        CommonUtils.editTextState(false, parentPhoneEt);
    }

    @Override
    public void initEvents() {
        // 申请权限
        SelectorLocalPicture.requestPermissions(this);
        // Leaving edit mode drops any picked avatar path so a later confirm cannot send it, and
        // modifyInfo then re-renders from familyInfoModel, discarding unsaved text and restoring
        // the stored avatar.
        modifyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isModify) {
                    isModify = false;
                    filePath = null;
                } else {
                    isModify = true;
                }
                modifyInfo();
            }
        });
        childrenInfoAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<FamilyInfoModel.StudentListRowsBean>() {
            @Override
            public void onItemClick(View view, int viewType, FamilyInfoModel.StudentListRowsBean data, int position) {
                // Opens the child read-only (IS_MODIFY false, TYPE 1) with request code 1, so a
                // RESULT_OK return reloads the family.
                startActivityForResult(new Intent(ParentInfoActivity.this, AddChildrenActivity.class)
                        .putExtra("TITLE", "个人信息")
                        .putExtra("IS_MODIFY", false)
                        .putExtra("CHILD_MODEL", data)
                        .putExtra("TYPE", 1), 1);
            }
        });
        parentInfoAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<FamilyInfoModel.OtherFamilyInfoBean>() {
            @Override
            public void onItemClick(View view, int viewType, FamilyInfoModel.OtherFamilyInfoBean data, int position) {
                // TYPE 2 with the bean opens an existing parent; the add button uses TYPE 1
                // without a bean.
                getActivity().startActivityForResult(new Intent(getActivity(), AddParentActivity.class)
                        .putExtra("TYPE", 2)
                        .putExtra("PARENT_MODEL", data), 1);
            }
        });
    }

    @OnClick({R.id.add_child_info_tv, R.id.add_parent_info_tv, R.id.confirm_rl, R.id.parent_head_rl})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.add_child_info_tv: // 添加孩子信息
                // Both add buttons require the parent's own profile to be complete in the last
                // loaded model, not merely typed into the fields.
                if (isParentInfoComplete()) {
                    addChild();
                } else {
                    ToastUtils.showToast("请先完善家长信息");
                }
                break;
            case R.id.add_parent_info_tv: // 添加家长信息
                if (isParentInfoComplete()) {
                    getActivity().startActivityForResult(new Intent(getActivity(), AddParentActivity.class)
                            .putExtra("TYPE", 1), 1);
                } else {
                    ToastUtils.showToast("请先完善家长信息");
                }
                break;
            case R.id.confirm_rl:
                // Name, address and relationship come from the views; the phone is not sent, and
                // filePath is null unless a new avatar was picked.
                String userName = parentNameEt.getText().toString().trim();
                String address = parentAddressEt.getText().toString().trim();
                SpinnerModel spinnerModel = spinner.getSpinnerModel();
                // 修改家长信息
                getPresenter().addRepair(userName, address, spinnerModel, filePath);
                break;
            case R.id.parent_head_rl:
                // The picker result returns through onActivityResult with request code 188.
                if (isModify) SelectorLocalPicture.openHeadIcon(this);
                break;
        }
    }

    /**
     * 判断家长信息是否完整
     */
    private boolean isParentInfoComplete() {
        // Checks the stored model, so values typed but not yet saved do not count. The result is
        // false when the model or its family info is null or when any of name, address or
        // relationship is empty.
        boolean change = false;
        if (familyInfoModel != null) {
            FamilyInfoModel.FamilyInfoBean familyInfoBean = familyInfoModel.getFamilyInfo();
            if (familyInfoBean != null && !TextUtils.isEmpty(familyInfoBean.getV_name())
                    && !TextUtils.isEmpty(familyInfoBean.getV_address())
                    && !TextUtils.isEmpty(familyInfoBean.getV_relationship())) {
                change = true;
            }
        }
        return change;
    }

    /**
     * 修改信息
     */
    public void modifyInfo() {
        // Enabling or disabling the two editable fields happens first, even when no model is
        // present.
        CommonUtils.editTextState(isModify, parentNameEt);
        CommonUtils.editTextState(isModify, parentAddressEt);
        if (familyInfoModel != null) {
            FamilyInfoModel.FamilyInfoBean familyInfoBean = familyInfoModel.getFamilyInfo();
            if (familyInfoBean != null) {
                // 获取家长信息
                parentNameEt.setText(familyInfoBean.getV_name());
                parentAddressEt.setText(familyInfoBean.getV_address());
                // Constants.getRelate turns the stored relationship code into a label; an empty
                // label means no usable relationship, so the hint is shown instead.
                String value = Constants.getRelate(familyInfoBean.getV_relationship());
                ImageUtils.loadImgWithTrans(familyInfoBean.getV_head_portrait(), parentImg);
                // 初始数据
                if (TextUtils.isEmpty(value)) {
                    spinner.setHintTxt("请选择家长关系");
                } else {
                    spinner.setTxt(value);
                    // The spinner model keeps both code and label so that confirm can send the
                    // code.
                    spinner.setSpinnerModel(new SpinnerModel(familyInfoBean.getV_relationship(), value));
                }
            }
            // 获取孩子信息
            List<FamilyInfoModel.StudentListRowsBean> studentListRowsBeans = familyInfoModel.getStudentListRows();
            // A null or empty list from the model leaves the shown list empty rather than keeping
            // old rows.
            studentListRowsBeanList.clear();
            if (studentListRowsBeans != null && studentListRowsBeans.size() > 0)
                studentListRowsBeanList.addAll(studentListRowsBeans);
            childrenInfoAdapter.notifyDataSetChanged();
            // 其他家长信息
            List<FamilyInfoModel.OtherFamilyInfoBean> otherFamilyInfoBeans = familyInfoModel.getOtherFamilyInfo();
            otherFamilyInfoBeanList.clear();
            if (otherFamilyInfoBeans != null && otherFamilyInfoBeans.size() > 0)
                otherFamilyInfoBeanList.addAll(otherFamilyInfoBeans);
            parentInfoAdapter.notifyDataSetChanged();
        }
        if (isModify) {
            modifyInfo.setText("取消");
            confirmRl.setVisibility(View.VISIBLE);
            // Relationship options come from the Constants cache; when it is null the presenter is
            // asked to load them and the spinner gets null for now.
            ArrayList<SpinnerModel> persons = Constants.relateList();
            if (persons == null) {
                getPresenter().getRelateList();
            }
            spinner.setMyData(persons);
        } else {
            modifyInfo.setText("修改信息");
            confirmRl.setVisibility(View.GONE);
            // Outside edit mode the spinner is given no options.
            spinner.setMyData(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK returns are handled; a cancelled editor or picker changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 1 is shared by every child and parent editor launch; each success
                // reloads the family and flags MainActivity to refresh.
                case 1:
                    getPresenter().getFamilyInfo();
                    MainActivity.returnToRefresh = true;
                    break;
                case 188: // 选择图片返回
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used.
                    if (selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        // Path precedence: any compressed item uses the compressed path, a cut but
                        // uncompressed item uses the cut path, anything else the original.
                        // Example: cut and compressed gives getCompressPath.
                        if (media.isCut() && !media.isCompressed()) {
                            // 裁剪过
                            filePath = media.getCutPath();
                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            filePath = media.getCompressPath();
                        } else {
                            // 原图
                            filePath = media.getPath();
                        }
                        // Only a local preview; the image is uploaded when confirm passes filePath
                        // to addRepair.
                        ImageUtils.loadLocalImgWithTrans(filePath, parentImg);
                    }
                    break;
            }
        }
    }

    /**
     * 添加孩子
     */
    private void addChild() {
        // Opens an empty add form in edit mode (TYPE 2) and passes isSignUp on; request code 1
        // means a saved child triggers a reload here.
        getActivity().startActivityForResult(new Intent(getActivity(), AddChildrenActivity.class)
                .putExtra("TITLE", "添加孩子信息")
                .putExtra("IS_MODIFY", true)
                .putExtra("IS_ADD", true)
                .putExtra("TYPE", 2)
                .putExtra("isSignUp", isSignUp), 1);
    }

    /**
     * 处理Presenter及列表项发来的消息，在此处做对应的提示
     *
     * @param message 消息
     */
    @Override
    public void handlePresenterCallback(Message message) {
        // Messages arriving while the activity is finishing are ignored, so late replies do not
        // touch released views.
        if (!isFinishing()) {
            switch (message.what) {
                case SUBMIT_SUCCESS:
                    // Set first so the finish override below adds result code 200.
                    hadUpdate = true;

                    if (isSignUp) {
                        // In the sign-up flow the add-child screen is started and this screen
                        // closes without a toast.
                        addChild();
                        finish();
                    } else {
                        ToastUtils.showToast((String) message.obj);
                        // finish then overwrites RESULT_OK with 200 because hadUpdate is already
                        // true, so the caller receives 200.
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
                case SUBMIT_FAILED:
                    ToastUtils.showToast((String) message.obj);
                    break;
                case GET_PEOPLE_INFO_SUCCESS:
                    // The fetched model replaces the current one and the whole screen is
                    // re-rendered from it.
                    familyInfoModel = (FamilyInfoModel) message.obj;
                    modifyInfo();
                    break;
                case DEL_CHILD:
                    String childId = (String) message.obj;
                    getPresenter().deleteStudentInfo(childId);
                    break;
                case DEL_OTHER_PARENT:
                    FamilyInfoModel.OtherFamilyInfoBean otherFamilyInfoBean = (FamilyInfoModel.OtherFamilyInfoBean) message.obj;
                    // Deleting another parent needs both its fid and pid.
                    getPresenter().deleteOtherFamilyInfo(otherFamilyInfoBean.getV_fid(), otherFamilyInfoBean.getV_pid());
                    break;
                case DEL_SUCCESS:
                    // After a delete the family is reloaded and MainActivity is flagged to
                    // refresh.
                    getPresenter().getFamilyInfo();
                    MainActivity.returnToRefresh = true;
                    break;
            }
        }
    }

    @Override
    public void finish() {
        // Any finish after a successful submit, including the default back press, overwrites the
        // earlier result with 200.
        if (hadUpdate) setResult(200);
        super.finish();
    }
}
