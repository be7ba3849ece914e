/*
 * A screen for recording a student's homework across three subjects: Chinese, math and English.
 * For each subject, the user picks a finished or unfinished state, enters a finish time, a
 * description and, when unfinished, a reason, and attaches images. All three sections share one
 * image picker, and `currentAddPicType` decides which subject's list and path array a returned
 * selection fills. On submit, the form is checked as a whole and then subject by subject, and all
 * three subjects' values go to the presenter's `saveHomeWorkNew`, along with flags for which
 * subjects passed validation. The presenter replies through `handlePresenterCallback`, which
 * closes the screen on success.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.business.fragment.stewardship.cookbook.GridImageAdapter;
import com.evdelia.education.trusteeship.db.ClassTable;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.evdelia.education.trusteeship.widget.FullyGridLayoutManager;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerModel;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AddHomeWorkActivity extends BaseActivity<HomeWorkPresenter> implements IModel {

    /**
     * Subject codes stored in `currentAddPicType` so that `dealAfterImgSelect` can route a picker
     * result to the right subject. The values only need to be distinct.
     */
    private static final int Type_Chinese = 0;
    private static final int Type_Math = 1;
    private static final int Type_English = 2;
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.spinner_id_situation)
    SpinnerView situationSv;
    @BindView(R.id.math_spinner_id_situation)
    SpinnerView mMathSpinnerIdSituation;
    @BindView(R.id.english_spinner_id_situation)
    SpinnerView mEnglishSpinnerIdSituation;
    @BindView(R.id.add_chinese_rv)
    RecyclerView chineseImgRv;
    @BindView(R.id.add_math_rv)
    RecyclerView mathImgRv;
    @BindView(R.id.add_english_rv)
    RecyclerView englishImgRv;
    @BindView(R.id.home_work_finish_time_et)
    EditText finishTimeEt;
    @BindView(R.id.math_home_work_finish_time_et)
    EditText mMathHomeWorkFinishTimeEt;
    @BindView(R.id.english_home_work_finish_time_et)
    EditText mEnglishHomeWorkFinishTimeEt;
    /**
     * Finish-time text is copied from the three time fields at the start of each `submitHomeWork`
     * call, so these fields hold the values from the last submit attempt.
     */
    private String cSelectedTime;
    private String mSelectedTime;
    private String eSelectedTime;
    /**
     * Spinner entries for each subject: key "1" for all finished and key "0" for unfinished. A
     * spinner listener shows the unfinished-reason panel only when key "0" is chosen.
     */
    private ArrayList<SpinnerModel> cSituationData = new ArrayList<>();
    private ArrayList<SpinnerModel> mSituationData = new ArrayList<>();
    private ArrayList<SpinnerModel> eSituationData = new ArrayList<>();

    @BindView(R.id.add_un_finish_info_rl)
    View unFinishInfoView;
    @BindView(R.id.un_finish_reason_et)
    EditText unFinishReasonEt;
    @BindView(R.id.home_work_desc)
    EditText homeWorkDescEt;

    @BindView(R.id.add_math_un_finish_info_rl)
    RelativeLayout mAddMathUnFinishInfoRl;
    @BindView(R.id.math_un_finish_reason_et)
    EditText mMathUnFinishReasonEt;
    @BindView(R.id.math_home_work_desc)
    EditText mMathHomeWorkDesc;

    @BindView(R.id.add_english_un_finish_info_rl)
    RelativeLayout mAddEnglishUnFinishInfoRl;
    @BindView(R.id.english_un_finish_reason_et)
    EditText mEnglishUnFinishReasonEt;
    @BindView(R.id.english_home_work_desc)
    EditText mEnglishHomeWorkDesc;

    @BindView(R.id.add_chinese_content_view)
    LinearLayout mAddChineseContentView;
    @BindView(R.id.add_chinese_tips_icon)
    ImageView mAddChineseTipsIcon;
    @BindView(R.id.add_chinese_title)
    TextView mAddChineseTitle;
    @BindView(R.id.add_chinese_title_view)
    RelativeLayout mAddChineseTitleView;
    @BindView(R.id.add_math_content_view)
    LinearLayout mAddMathContentView;
    @BindView(R.id.add_math_tips_icon)
    ImageView mAddMathTipsIcon;
    @BindView(R.id.add_math_title)
    TextView mAddMathTitle;
    @BindView(R.id.add_math_title_view)
    RelativeLayout mAddMathTitleView;
    @BindView(R.id.add_math_finish_info_rl)
    RelativeLayout mAddMathFinishInfoRl;
    @BindView(R.id.add_math_finish_time_rl)
    RelativeLayout mAddMathFinishTimeRl;
    @BindView(R.id.add_english_content_view)
    LinearLayout mAddEnglishContentView;
    @BindView(R.id.add_english_tips_icon)
    ImageView mAddEnglishTipsIcon;
    @BindView(R.id.add_english_title)
    TextView mAddEnglishTitle;
    @BindView(R.id.add_english_title_view)
    RelativeLayout mAddEnglishTitleView;
    @BindView(R.id.add_english_finish_info_rl)
    RelativeLayout mAddEnglishFinishInfoRl;
    @BindView(R.id.add_english_finish_time_rl)
    RelativeLayout mAddEnglishFinishTimeRl;
    @BindView(R.id.confirm_rl)
    RelativeLayout mConfirmRl;

    @BindView(R.id.add_finish_info_rl)
    RelativeLayout mAddFinishInfoRl;
    @BindView(R.id.add_finish_time_rl)
    RelativeLayout mAddFinishTimeRl;
    @BindView(R.id.ahwa_submit_btn)
    View submitBtn;
    /**
     * One grid adapter per subject. Each is bound to its own `LocalMedia` list, which
     * `dealAfterImgSelect` refills in place.
     */
    private GridImageAdapter chineseAdapter;
    private GridImageAdapter mathAdapter;
    private GridImageAdapter englishAdapter;

    /**
     * The same limit of 9 is used as the picker's maximum selection and as the grid adapter's
     * maximum, so both agree on how many images a subject can hold.
     */
    private int maxSelectNum = 9;
    /**
     * Current picker selections per subject. These list instances are passed to their adapters and
     * back into the picker, so they are updated with clear/addAll rather than replaced.
     */
    private List<LocalMedia> chineseSelectList = new ArrayList<>();
    private List<LocalMedia> mathSelectList = new ArrayList<>();
    private List<LocalMedia> englishSelectList = new ArrayList<>();

    private String[] files;
    /**
     * Upload paths per subject, rebuilt from each picker result. They start as empty arrays, so
     * the "no images" checks in `submitHomeWork` see length 0 before any selection rather than
     * null.
     */
    private String[] chineseFiles = new String[0];
    private String[] mathFiles = new String[0];
    private String[] englishFiles = new String[0];
    private StringBuffer fileNames = new StringBuffer();

    /**
     * Read from the launching intent's "student_id" extra. `getStringExtra` gives null if the
     * extra is absent.
     */
    private String studentId;
    /**
     * The subject whose add-picture button was last tapped, read when the picker result arrives.
     * It defaults to Chinese.
     */
    private int currentAddPicType = Type_Chinese;

    @Override
    public HomeWorkPresenter createPresenter() {
        return new HomeWorkPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_add_home_work;
    }

    @Override
    public void initData() {
        // Each subject gets its own list with the same two entries, so each spinner owns separate
        // data.
        cSituationData.add(new SpinnerModel("1", "全部完成"));
        cSituationData.add(new SpinnerModel("0", "未完成"));
        mSituationData.add(new SpinnerModel("1", "全部完成"));
        mSituationData.add(new SpinnerModel("0", "未完成"));
        eSituationData.add(new SpinnerModel("1", "全部完成"));
        eSituationData.add(new SpinnerModel("0", "未完成"));
        studentId = getIntent().getStringExtra("student_id");
    }

    @Override
    public void initViews() {
        setCustomTitle("添加作业情况", true, true);
        // The add-picture callbacks set `currentAddPicType` after `addPic` returns. This still
        // works because the picker result comes back later through `onActivityResult`, by which
        // time the type is set.
        chineseAdapter = new GridImageAdapter(this, 1, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                addPic(chineseSelectList);
                currentAddPicType = Type_Chinese;
            }
        });
        mathAdapter = new GridImageAdapter(this, 1, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                addPic(mathSelectList);
                currentAddPicType = Type_Math;
            }
        });
        englishAdapter = new GridImageAdapter(this, 1, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                addPic(englishSelectList);
                currentAddPicType = Type_English;
            }
        });
        // Each grid is wired to its own adapter and selection list, so tapping a thumbnail
        // previews that subject's images.
        setGridView(chineseImgRv, chineseAdapter, chineseSelectList, Type_Chinese);
        setGridView(mathImgRv, mathAdapter, mathSelectList, Type_Math);
        setGridView(englishImgRv, englishAdapter, englishSelectList, Type_English);
        // Each of the three spinners follows the same pattern. It loads its two entries, registers
        // a listener that shows the unfinished-reason panel for key "0" and hides it otherwise,
        // and then selects entry 0, the finished state.
        situationSv.setMyData(cSituationData);
        situationSv.registerListener(new SpinnerView.ChoiceItem() {
            @Override
            public void itemListener(SpinnerModel model) {
                if ("0".equals(model.key)) {
                    unFinishInfoView.setVisibility(View.VISIBLE);
                } else {
                    unFinishInfoView.setVisibility(View.GONE);
                }
            }
        });
        situationSv.setSpinnerModel(cSituationData.get(0));

        mMathSpinnerIdSituation.setMyData(mSituationData);
        mMathSpinnerIdSituation.registerListener(new SpinnerView.ChoiceItem() {
            @Override
            public void itemListener(SpinnerModel model) {
                if ("0".equals(model.key)) {
                    mAddMathUnFinishInfoRl.setVisibility(View.VISIBLE);
                } else {
                    mAddMathUnFinishInfoRl.setVisibility(View.GONE);
                }
            }
        });
        mMathSpinnerIdSituation.setSpinnerModel(mSituationData.get(0));

        mEnglishSpinnerIdSituation.setMyData(eSituationData);
        mEnglishSpinnerIdSituation.registerListener(new SpinnerView.ChoiceItem() {
            @Override
            public void itemListener(SpinnerModel model) {
                if ("0".equals(model.key)) {
                    mAddEnglishUnFinishInfoRl.setVisibility(View.VISIBLE);
                } else {
                    mAddEnglishUnFinishInfoRl.setVisibility(View.GONE);
                }
            }
        });
        mEnglishSpinnerIdSituation.setSpinnerModel(eSituationData.get(0));
        // Asks for external storage write permission. If it is granted, the PictureSelector cache
        // directory is cleared. If it is denied, a toast is shown. Errors and completion are
        // ignored.
        final RxPermissions permissions = new RxPermissions(this);
        permissions.request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean value) {
                if (value) {
                    PictureFileUtils.deleteCacheDirFile(AddHomeWorkActivity.this);
                } else {
                    ToastUtils.showToast(R.string.picture_jurisdiction);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void initEvents() {
        // Submit runs all validation in `submitHomeWork`. Only when every check passes does it
        // call the presenter.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitHomeWork();
            }
        });
    }

    /**
     * Validates in two stages and stops at the first failure with a toast. The first stage rejects
     * a form where every subject lacks the same kind of field. The second stage checks each
     * subject that has any field filled, requiring all of that subject's fields, and sets its
     * isAdd flag.
     */
    private void submitHomeWork() {
        boolean isAddChinese = false;
        boolean isAddMath = false;
        boolean isAddEnglish = false;

        cSelectedTime = finishTimeEt.getText().toString();
        mSelectedTime = mMathHomeWorkFinishTimeEt.getText().toString();
        eSelectedTime = mEnglishHomeWorkFinishTimeEt.getText().toString();

        // Rejects only when all three finish times are empty. Having one subject's time is enough
        // to pass this stage.
        if (TextUtils.isEmpty(cSelectedTime) && TextUtils.isEmpty(mSelectedTime) && TextUtils.isEmpty(eSelectedTime)) {
            ToastUtils.showToast("请选择完成时间!");
            return;
        }

        // Blocks only when all three unfinished panels are visible and all three reasons are
        // empty. Any other combination passes here and is caught by the per-subject checks below.
        if (unFinishInfoView.getVisibility() == View.VISIBLE && (TextUtils.isEmpty(unFinishReasonEt.getText().toString())) && mAddMathUnFinishInfoRl.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mMathUnFinishReasonEt.getText().toString()) && mAddEnglishUnFinishInfoRl.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mEnglishUnFinishReasonEt.getText().toString())) {
            ToastUtils.showToast("请填写未完成作业!");
            return;
        }

        if (TextUtils.isEmpty(homeWorkDescEt.getText().toString()) && TextUtils.isEmpty(mMathHomeWorkDesc.getText().toString()) && TextUtils.isEmpty(mEnglishHomeWorkDesc.getText().toString())) {
            ToastUtils.showToast("请填写同学今天的表现!");
            return;
        }

        // Null is tested as well as length 0, although the arrays start empty and
        // `dealAfterImgSelect` always assigns a new array.
        if ((chineseFiles == null || chineseFiles.length == 0) && (mathFiles == null || mathFiles.length == 0) && (englishFiles == null || englishFiles.length == 0)) {
            ToastUtils.showToast("请添加图片!");
            return;
        }

        // A subject is only validated and submitted once any of its fields has been filled in
        if (TextUtils.isEmpty(cSelectedTime) && !(unFinishInfoView.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(unFinishReasonEt.getText().toString())) && TextUtils.isEmpty(homeWorkDescEt.getText().toString()) && (chineseFiles == null || chineseFiles.length == 0)) {

        } else {
            // Chinese counts as touched if it has any of these: a finish time, a reason in a
            // visible unfinished panel, a description, or images. A touched subject must then have
            // all of them. For example, a description with no time toasts "请选择完成时间!" and returns.
            // A reason typed into a hidden panel does not count.
            if (TextUtils.isEmpty(cSelectedTime)) {
                ToastUtils.showToast("请选择完成时间!");
                return;
            }
            if (unFinishInfoView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(unFinishReasonEt.getText().toString())) {
                ToastUtils.showToast("请填写未完成作业!");
                return;
            }
            if (TextUtils.isEmpty(homeWorkDescEt.getText().toString())) {
                ToastUtils.showToast("请填写同学今天的表现!");
                return;
            }
            if (chineseFiles == null || chineseFiles.length == 0) {
                ToastUtils.showToast("请添加图片!");
                return;
            }
            // Reached only when every Chinese field passed, so the presenter can tell this subject
            // was validated.
            isAddChinese = true;
        }
        // Math follows the same touched-then-complete rule as Chinese, using its own fields. For
        // example, a time of "30" with no images toasts "请添加图片!" and aborts the whole submit.
        if (TextUtils.isEmpty(mSelectedTime) && !(mAddMathUnFinishInfoRl.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(mMathUnFinishReasonEt.getText().toString())) && TextUtils.isEmpty(mMathHomeWorkDesc.getText().toString()) && (mathFiles == null || mathFiles.length == 0)) {

        } else {
            if (TextUtils.isEmpty(mSelectedTime)) {
                ToastUtils.showToast("请选择完成时间!");
                return;
            }
            if (mAddMathUnFinishInfoRl.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mMathUnFinishReasonEt.getText().toString())) {
                ToastUtils.showToast("请填写未完成作业!");
                return;
            }
            if (TextUtils.isEmpty(mMathHomeWorkDesc.getText().toString())) {
                ToastUtils.showToast("请填写同学今天的表现!");
                return;
            }
            if (mathFiles == null || mathFiles.length == 0) {
                ToastUtils.showToast("请添加图片!");
                return;
            }
            isAddMath = true;
        }
        // English follows the same rule. A failure here also returns before the presenter call,
        // even if Chinese and math already passed.
        if (TextUtils.isEmpty(eSelectedTime) && !(mAddEnglishUnFinishInfoRl.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(mEnglishUnFinishReasonEt.getText().toString())) && TextUtils.isEmpty(mEnglishHomeWorkDesc.getText().toString()) && (englishFiles == null || englishFiles.length == 0)) {

        } else {
            if (TextUtils.isEmpty(eSelectedTime)) {
                ToastUtils.showToast("请选择完成时间!");
                return;
            }
            if (mAddEnglishUnFinishInfoRl.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mEnglishUnFinishReasonEt.getText().toString())) {
                ToastUtils.showToast("请填写未完成作业!");
                return;
            }
            if (TextUtils.isEmpty(mEnglishHomeWorkDesc.getText().toString())) {
                ToastUtils.showToast("请填写同学今天的表现!");
                return;
            }
            if (englishFiles == null || englishFiles.length == 0) {
                ToastUtils.showToast("请添加图片!");
                return;
            }
            isAddEnglish = true;
        }

        // Each finish time goes through `StringUtils.isStringEmptyInitZero`, because a subject
        // that was left untouched can still have an empty time at this point.
        String cMinutes = StringUtils.isStringEmptyInitZero(cSelectedTime);
        String cComment = homeWorkDescEt.getText().toString();
        String cNoFInishDesc = unFinishReasonEt.getText().toString();
        // The finished state is read from the unfinished panel's visibility, which the spinner
        // listener ties to key "0". A hidden panel means finished, even if reason text remains in
        // its field.
        boolean cIsFinish = unFinishInfoView.getVisibility() != View.VISIBLE;

        String mMinutes = StringUtils.isStringEmptyInitZero(mSelectedTime);
        String mComment = mMathHomeWorkDesc.getText().toString();
        String mNoFInishDesc = mMathUnFinishReasonEt.getText().toString();
        boolean mIsFinish = mAddMathUnFinishInfoRl.getVisibility() != View.VISIBLE;

        String eMinutes = StringUtils.isStringEmptyInitZero(eSelectedTime);
        String eComment = mEnglishHomeWorkDesc.getText().toString();
        String eNoFInishDesc = mEnglishUnFinishReasonEt.getText().toString();
        boolean eIsFinish = mAddEnglishUnFinishInfoRl.getVisibility() != View.VISIBLE;

        // The class id is looked up at submit time. All three subjects' values are sent whatever
        // their flags, and the isAdd flags mark which ones were validated.
        String classId = ClassTable.getClassId(this);
        getPresenter().saveHomeWorkNew(classId, studentId, cMinutes, cComment, cNoFInishDesc, cIsFinish,
                mMinutes, mComment, mNoFInishDesc, mIsFinish, eMinutes, eComment, eNoFInishDesc, eIsFinish,
                chineseFiles, mathFiles, englishFiles, isAddChinese, isAddMath, isAddEnglish);
    }

    /**
     * 初始化图片网格列表
     *
     * @param rv           列表控件
     * @param adapter      适配器
     * @param selectList   选择的集合
     * @param positionType 第几个列表
     */
    private void setGridView(final RecyclerView rv, GridImageAdapter adapter, final List<LocalMedia> selectList, int positionType) {
        // The grid shows three columns, laid out vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);

        rv.setLayoutManager(manager);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The size check skips the preview when the list is empty. The media type picks
                // between image preview, which is given the whole list so the user can swipe, and
                // video playback of the single path. Other types do nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(AddHomeWorkActivity.this).externalPicturePreview(position, selectList);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(AddHomeWorkActivity.this).externalPictureVideo(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Opens the gallery for images only, allowing 1 to 9 images, with camera and compression
     * enabled and no cropping. The subject's current list is passed in so earlier picks appear
     * preselected, meaning a returned result replaces the whole selection. The result is delivered
     * to `onActivityResult` with `CHOOSE_REQUEST`.
     */
    private void addPic(List<LocalMedia> selectList) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .cropCompressQuality(70)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful `CHOOSE_REQUEST` is handled. A cancelled picker leaves the earlier
        // selection and paths unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    dealAfterImgSelect(selectList);
                    break;
            }
        }
    }

    /**
     * Builds one upload path per selected item and stores the selection under the subject in
     * `currentAddPicType`.
     */
    private void dealAfterImgSelect(List<LocalMedia> selectList) {
        int size = selectList.size();
        String[] files = new String[size];
        LocalMedia media;
        String path;
        for (int i = 0; i < size; i++) {
            media = selectList.get(i);
            // A cropped but uncompressed item uses the crop path. Any compressed item uses the
            // compress path, so the compressed file is preferred even after cropping. Anything
            // else uses the original path. For example, an item that is both cropped and
            // compressed takes the second branch.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            files[i] = path;
        }

        if (currentAddPicType == Type_Chinese) {
            // The identity check stops clear() from emptying the source list when the result is
            // the same instance as the stored selection. Without it, clear() would run before
            // addAll copied anything.
            if (selectList != chineseSelectList) {
                chineseSelectList.clear();
                chineseSelectList.addAll(selectList);
            }
            // The path array is replaced outright, not appended to, because the picker result
            // already includes the earlier selections that were passed in.
            chineseFiles = files;
            chineseAdapter.setList(chineseSelectList);
            chineseAdapter.notifyDataSetChanged();
        } else if (currentAddPicType == Type_Math) {
            if (selectList != mathSelectList) {
                mathSelectList.clear();
                mathSelectList.addAll(selectList);
            }
            mathFiles = files;
            mathAdapter.setList(mathSelectList);
            mathAdapter.notifyDataSetChanged();
        } else if (currentAddPicType == Type_English) {
            if (selectList != englishSelectList) {
                englishSelectList.clear();
                englishSelectList.addAll(selectList);
            }
            englishFiles = files;
            englishAdapter.setList(englishSelectList);
            englishAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tapping a subject's title collapses or expands that subject's section.
     */
    @OnClick({R.id.add_chinese_title_view, R.id.add_math_title_view, R.id.add_english_title_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_chinese_title_view:
                changeViewShow(mAddChineseContentView, mAddChineseTipsIcon);
                break;
            case R.id.add_math_title_view:
                changeViewShow(mAddMathContentView, mAddMathTipsIcon);
                break;
            case R.id.add_english_title_view:
                changeViewShow(mAddEnglishContentView, mAddEnglishTipsIcon);
                break;
        }
    }

    @Override
    public void handlePresenterCallback(Message message) {
        // The `isFinishing` guard drops presenter replies that arrive after the screen has begun
        // closing.
        if (!isFinishing()) {
            switch (message.what) {
                // Code 2000 is success: it returns result 200 to the caller and closes. Code 2004
                // shows a failure toast and leaves the form open for another try. Any other code
                // is ignored.
                case 2000:
                    ToastUtils.showToast("添加成功!");
                    setResult(200);
                    finish();
                    break;
                case 2004:
                    ToastUtils.showToast("添加失败!");
                    break;
            }
        }
    }

    private void changeViewShow(View view, ImageView icon) {
        // The icon follows the state: down when the section is hidden, up when it is shown.
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            icon.setImageResource(R.mipmap.icon_down);
        } else {
            view.setVisibility(View.VISIBLE);
            icon.setImageResource(R.mipmap.icon_up);
        }
    }
}
