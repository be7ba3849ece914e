/*
 * Screen for entering a student's wrong-answer counts, remarks and photos for three subjects
 * (Chinese, math, English) and sending them in one request. Each subject has its own count field,
 * remark field, collapsible section and picture grid. Each grid is backed by a list of picked
 * media and a matching array of file paths. Tapping a grid's add cell opens the picture picker and
 * records which subject asked. onActivityResult then passes the picked items to
 * dealAfterImgSelect, which fills that subject's list, path array and counter label. Submit parses
 * the three counts, rejects a zero total, passes everything to the presenter, and
 * handlePresenterCallback reacts to the reply code.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.business.fragment.stewardship.cookbook.GridImageAdapter;
import com.evdelia.education.trusteeship.db.ClassTable;
import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.evdelia.education.trusteeship.widget.FullyGridLayoutManager;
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

/**
 * Acts as its own IModel; handlePresenterCallback reacts to the message codes that follow a
 * submit.
 */
public class AddWrongRecordActivity extends BaseActivity<HomeWorkPresenter> implements IModel {

    /**
     * Subject codes kept in currentAddPicType so a picker result knows which section to fill.
     */
    private static final int Type_Chinese = 0;
    private static final int Type_Math = 1;
    private static final int Type_English = 2;


    /**
     * Cap on pictures per subject, given to both the grid adapters and the picker; the counter
     * labels spell out the same 9 as text.
     */
    private static final int maxSelectNum = 9;
    @BindView(R.id.add_chinese_content_view)
    View chineseContentView;
    @BindView(R.id.add_chinese_rv)
    RecyclerView chineseImgRv;
    @BindView(R.id.add_chinese_tips_icon)
    ImageView chineseTipsIcon;
    @BindView(R.id.add_chinese_record_count)
    EditText chineseRecordCountEt;
    @BindView(R.id.add_chinese_remark)
    EditText chineseRemarkEt;
    @BindView(R.id.add_chinese_title)
    TextView chineseTitleTv;

    @BindView(R.id.add_math_content_view)
    View mathContentView;
    @BindView(R.id.add_math_rv)
    RecyclerView mathImgRv;
    @BindView(R.id.add_math_tips_icon)
    ImageView mathTipsIcon;
    @BindView(R.id.add_math_record_count)
    EditText mathRecordCountEt;
    @BindView(R.id.add_math_remark)
    EditText mathRemarkEt;
    @BindView(R.id.add_math_title)
    TextView mathTitleTv;

    @BindView(R.id.add_english_content_view)
    View englishContentView;
    @BindView(R.id.add_english_rv)
    RecyclerView englishImgRv;
    @BindView(R.id.add_english_tips_icon)
    ImageView englishTipsIcon;
    @BindView(R.id.add_english_record_count)
    EditText englishRecordCountEt;
    @BindView(R.id.add_english_remark)
    EditText englishRemarkEt;
    @BindView(R.id.add_english_title)
    TextView englishTitleTv;

    @BindView(R.id.add_chinese_pic_count)
    TextView mAddChinesePicCount;
    @BindView(R.id.add_math_pic_count)
    TextView mAddMathPicCount;
    @BindView(R.id.add_english_pic_count)
    TextView mAddEnglishPicCount;


    private GridImageAdapter chineseAdapter, mathAdapter, englishAdapter;
    /**
     * Picked media per subject. Each list object is handed once to its grid adapter and item-click
     * listener, so later updates must change it in place rather than replace it.
     */
    private List<LocalMedia> chineseSelectList = new ArrayList<>();
    private List<LocalMedia> mathSelectList = new ArrayList<>();
    private List<LocalMedia> englishSelectList = new ArrayList<>();
    /**
     * Paths sent on submit, rebuilt from the latest pick; they start empty, so a subject with no
     * pictures sends a zero-length array rather than null.
     */
    private String[] chineseFiles = new String[0];
    private String[] mathFiles = new String[0];
    private String[] englishFiles = new String[0];
    private AddWrongRecordAdapter addWrongRecordAdapter;
    private String studentId;
    /**
     * Subject whose add cell was tapped last, read when the picker returns; starts as Chinese.
     */
    private int currentAddPicType = Type_Chinese;

    @Override
    public HomeWorkPresenter createPresenter() {
        return new HomeWorkPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_add_wrong_record;
    }

    @Override
    public void initData() {
        // Null when the launching intent has no student_id extra; it is passed to the presenter
        // unchanged.
        studentId = getIntent().getStringExtra("student_id");
    }

    @Override
    public void initViews() {
        setCustomTitle("添加错题记录", true, true);
        // Each add listener opens the picker with its subject's current list preselected, then
        // marks the subject. Setting the type after addPic still works because the picked result
        // only arrives later, in onActivityResult.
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
        // Runs after all three adapters exist, binding each grid to its own list.
        setGridView(chineseImgRv, chineseAdapter, chineseSelectList, Type_Chinese);
        setGridView(mathImgRv, mathAdapter, mathSelectList, Type_Math);
        setGridView(englishImgRv, englishAdapter, englishSelectList, Type_English);

        // Asks for external storage write access. When it is granted, the picture library's cache
        // folder is emptied; when it is refused, a toast explains why; errors are ignored.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(AddWrongRecordActivity.this);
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
        // Each watcher rewrites its section title with the typed count after every edit. For
        // example, typing 3 shows 语文错题(3), and clearing the field shows (0).
        chineseRecordCountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                chineseTitleTv.setText("语文错题(" + getTitleCountShow(chineseRecordCountEt.getText().toString()) + ")");
            }
        });

        mathRecordCountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mathTitleTv.setText("数学错题(" + getTitleCountShow(mathRecordCountEt.getText().toString()) + ")");
            }
        });

        englishRecordCountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                englishTitleTv.setText("英语错题(" + getTitleCountShow(englishRecordCountEt.getText().toString()) + ")");
            }
        });
    }

    /**
     * Empty text shows as 0; any other text is shown exactly as typed, without parsing.
     */
    private String getTitleCountShow(String countStr) {
        return TextUtils.isEmpty(countStr) ? "0" : countStr;
    }

    /**
     * The three title bars expand or collapse their own section; the submit button sends the
     * record.
     */
    @OnClick({R.id.add_chinese_title_view, R.id.add_math_title_view, R.id.add_english_title_view,
            R.id.ahwa_submit_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.add_chinese_title_view:
                changeViewShow(chineseContentView, chineseTipsIcon);
                break;
            case R.id.add_math_title_view:
                changeViewShow(mathContentView, mathTipsIcon);
                break;
            case R.id.add_english_title_view:
                changeViewShow(englishContentView, englishTipsIcon);
                break;
            case R.id.ahwa_submit_btn:
                submitRecord();
                break;
        }
    }

    /**
     * Empty count fields count as 0. Example: counts 2, empty and 1 sum to 3, so the request goes
     * out with errorCounts "2,0,1". If all three are empty or 0, a toast is shown and no request
     * is made.
     */
    private void submitRecord() {
        String chineseCount = chineseRecordCountEt.getText().toString();
        String matheCount = mathRecordCountEt.getText().toString();
        String englishCount = englishRecordCountEt.getText().toString();
        int chineseCountInt = 0;
        int matheCountInt = 0;
        int englishCountInt = 0;
        if (!TextUtils.isEmpty(chineseCount)) {
            chineseCountInt = Integer.valueOf(chineseCount);
        }
        if (!TextUtils.isEmpty(matheCount)) {
            matheCountInt = Integer.valueOf(matheCount);
        }

        if (!TextUtils.isEmpty(englishCount)) {
            englishCountInt = Integer.valueOf(englishCount);
        }
        if (chineseCountInt + matheCountInt + englishCountInt == 0) {
            ToastUtils.showToast("您当前添加的错题数为0!");
            return;
        }
        // The class id comes from ClassTable. The counts, remarks and file arrays are each passed
        // in Chinese, math, English order.
        String classId = ClassTable.getClassId(this);
        String errorCounts = chineseCountInt + "," + matheCountInt + "," + englishCountInt;
        String chineseRemark = chineseRemarkEt.getText().toString();
        String mathRemark = mathRemarkEt.getText().toString();
        String englishRemark = englishRemarkEt.getText().toString();

        getPresenter().addErrorHomeWork(classId, studentId, errorCounts, chineseRemark, mathRemark, englishRemark, chineseFiles, mathFiles, englishFiles);
    }

    /**
     * Switches between VISIBLE and GONE, with the arrow pointing down when collapsed and up when
     * open. A view that is INVISIBLE counts as closed and is opened.
     */
    private void changeViewShow(View view, ImageView tipsIcon) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            tipsIcon.setImageResource(R.mipmap.icon_down);
        } else {
            view.setVisibility(View.VISIBLE);
            tipsIcon.setImageResource(R.mipmap.icon_up);
        }
    }

    /**
     * Three-column grid that shares selectList with its adapter. Tapping an item previews it: type
     * 1 from pictureToVideo opens the image viewer at that position over the whole list, type 2
     * plays the video at its path, and other types do nothing. The size check skips the lookup
     * while the list is empty.
     */
    private void setGridView(RecyclerView rv, GridImageAdapter adapter, List<LocalMedia> selectList, int type) {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(AddWrongRecordActivity.this).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(AddWrongRecordActivity.this).externalPictureVideo(media.getPath());
                            break;
                    }
                }
            }
        });
    }


    /**
     * Opens the gallery for images only, allowing 1 to 9 picks with the camera button, cropping
     * off and compression on. The given list is preselected so earlier picks stay ticked, which
     * makes each result a full replacement set. The result returns to onActivityResult under
     * CHOOSE_REQUEST.
     */
    private void addPic(List<LocalMedia> selectList) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .cropCompressQuality(70)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled; a cancel leaves the current pictures and
        // paths as they were.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    dealAfterImgSelect(selectList);

                }
                break;
        }
    }

    @Override
    public void handlePresenterCallback(Message message) {
        // Ignored once the activity is finishing. Code 4000 shows success, sets result code 200
        // for the caller and closes the screen. Code 4004 shows failure and keeps the form. Other
        // codes do nothing.
        if (!isFinishing()) {
            switch (message.what) {
                case 4000:
                    ToastUtils.showToast("添加成功!");
                    setResult(200);
                    finish();
                    break;
                case 4004:
                    ToastUtils.showToast("添加失败!");
                    break;
            }
        }
    }

    /**
     * Builds one path per picked item, in the picker's order, then replaces the section named by
     * currentAddPicType.
     */
    private void dealAfterImgSelect(List<LocalMedia> selectList) {
        String[] files = new String[selectList.size()];
        for (int i = 0; i < files.length; i++) {
            LocalMedia media = selectList.get(i);
            String path = "";
            // Cut but not compressed uses the cut path. Anything compressed, whether cut or not,
            // uses the compressed path. Otherwise the original path is used.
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
        // The list is cleared and refilled, not reassigned, so the adapter and item-click
        // listener, which hold this same object, see the new picks. Example: picking 4 images sets
        // the label to 添加图片(4/9).
        if (currentAddPicType == Type_Chinese) {
            chineseSelectList.clear();
            chineseSelectList.addAll(selectList);
            chineseFiles = files;
            chineseAdapter.setList(chineseSelectList);
            chineseAdapter.notifyDataSetChanged();
            mAddChinesePicCount.setText("添加图片(" + chineseSelectList.size() + "/9)");
        } else if (currentAddPicType == Type_Math) {
            mathSelectList.clear();
            mathSelectList.addAll(selectList);
            mathFiles = files;
            mathAdapter.setList(mathSelectList);
            mathAdapter.notifyDataSetChanged();
            mAddMathPicCount.setText("添加图片(" + mathSelectList.size() + "/9)");
        } else if (currentAddPicType == Type_English) {
            englishSelectList.clear();
            englishSelectList.addAll(selectList);
            englishFiles = files;
            englishAdapter.setList(englishSelectList);
            englishAdapter.notifyDataSetChanged();
            mAddEnglishPicCount.setText("添加图片(" + englishSelectList.size() + "/9)");
        }
    }


}
