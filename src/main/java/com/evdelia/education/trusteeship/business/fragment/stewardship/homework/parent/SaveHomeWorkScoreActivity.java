/*
 * Collects each subject's wrong-question count, score and pictures for Chinese, math and English,
 * then asks the presenter to save them. initViews builds one image grid per subject, each backed
 * by its own LocalMedia list. Tapping a grid's add cell opens the gallery picker and records which
 * subject asked, and onActivityResult passes the picks through dealAfterImgSelect into that
 * subject's list, path array and counter label. The submit button reads the count and score
 * fields, joins each group of three into a comma string and calls saveHomeWorkScore. Results come
 * back through handlePresenterCallback, which closes the screen on success.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework.parent;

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
import com.evdelia.education.trusteeship.business.fragment.stewardship.homework.AddWrongRecordAdapter;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.utils.StringUtils;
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

public class SaveHomeWorkScoreActivity extends BaseActivity<ParentHomeWorkPresenter> implements IModel {

    @BindView(R.id.add_chinese_title)
    TextView chineseTitleTv;

    @BindView(R.id.add_math_title)
    TextView mathTitleTv;

    @BindView(R.id.add_english_title)
    TextView englishTitleTv;

    @BindView(R.id.add_chinese_content_view)
    View chineseContentView;

    @BindView(R.id.add_math_content_view)
    View mathContentView;

    @BindView(R.id.add_english_content_view)
    View englishContentView;

    @BindView(R.id.add_chinese_tips_icon)
    ImageView chineseTipsIcon;

    @BindView(R.id.add_math_tips_icon)
    ImageView mathTipsIcon;

    @BindView(R.id.add_english_tips_icon)
    ImageView englishTipsIcon;

    @BindView(R.id.add_chinese_record_count)
    EditText chineseRecordCountEt;

    @BindView(R.id.add_math_record_count)
    EditText mathRecordCountEt;

    @BindView(R.id.add_english_record_count)
    EditText englishRecordCountEt;

    @BindView(R.id.add_chinese_score)
    EditText chineseScoreEt;

    @BindView(R.id.add_math_score)
    EditText mathScoreEt;

    @BindView(R.id.add_english_score)
    EditText englishScoreEt;

    @BindView(R.id.add_chinese_rv)
    RecyclerView chineseImgRv;

    @BindView(R.id.add_math_rv)
    RecyclerView mathImgRv;

    @BindView(R.id.add_english_rv)
    RecyclerView englishImgRv;

    private AddWrongRecordAdapter addWrongRecordAdapter;

    private GridImageAdapter chineseAdapter;

    private GridImageAdapter englishAdapter;

    private GridImageAdapter mathAdapter;

    /**
     * One selection list per subject. In setGridView each list is handed to its adapter and
     * captured by that grid's preview listener, so dealAfterImgSelect refills it in place instead
     * of replacing the object.
     */
    private List<LocalMedia> chineseSelectList = new ArrayList<>();

    private List<LocalMedia> mathSelectList = new ArrayList<>();

    private List<LocalMedia> englishSelectList = new ArrayList<>();

    /**
     * Caps both the picker's selection and each adapter's grid, and is the denominator of the
     * picture counters shown as n/9.
     */
    private static final int maxSelectNum = 9;

    private String studentId;

    /**
     * Paths of the chosen pictures for each subject, in the same order as the matching select
     * list. They start empty, so submitting with no pictures sends zero-length arrays rather than
     * null.
     */
    private String[] chineseFiles = new String[0];

    private String[] mathFiles = new String[0];

    private String[] englishFiles = new String[0];

    @BindView(R.id.add_chinese_pic_count)
    TextView mAddChinesePicCount;

    @BindView(R.id.add_math_pic_count)
    TextView mAddMathPicCount;

    @BindView(R.id.add_english_pic_count)
    TextView mAddEnglishPicCount;

    /**
     * 0代表语文,1代表数学,2代表英语
     */
    private int currentAddPicType = 0;

    /**
     * Values for currentAddPicType. Each add-picture listener sets one of them, and
     * dealAfterImgSelect uses it to decide which subject receives the picker result.
     */
    private static final int Type_Chinese = 0;

    private static final int Type_Math = 1;

    private static final int Type_English = 2;

    @Override
    public ParentHomeWorkPresenter createPresenter() {
        return new ParentHomeWorkPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_save_homework_score;
    }

    @Override
    public void initData() {
        // The student id comes from the launching intent and is sent with the save; getStringExtra
        // gives null when the extra is absent.
        studentId = getIntent().getStringExtra("student_id");
    }

    @Override
    public void initViews() {
        setCustomTitle("上传成绩情况", true, true);
        // Each add-cell callback opens the picker seeded with that subject's current list and then
        // marks the subject. The picker result only arrives later in onActivityResult, so setting
        // the type after addPic still happens before dealAfterImgSelect reads it.
        chineseAdapter = new GridImageAdapter(this, PictureConfig.SINGLE, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                addPic(chineseSelectList);
                currentAddPicType = Type_Chinese;
            }
        });

        mathAdapter = new GridImageAdapter(this, PictureConfig.SINGLE, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                addPic(mathSelectList);
                currentAddPicType = Type_Math;
            }
        });

        englishAdapter = new GridImageAdapter(this, PictureConfig.SINGLE, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                addPic(englishSelectList);
                currentAddPicType = Type_English;
            }
        });

        setGridView(chineseImgRv, chineseAdapter, chineseSelectList, Type_Chinese);
        setGridView(mathImgRv, mathAdapter, mathSelectList, Type_Math);
        setGridView(englishImgRv, englishAdapter, englishSelectList, Type_English);

        // Storage permission is requested on every launch of this screen. When it is granted, the
        // picture library's cache directory is emptied; when it is refused, a toast is shown.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(SaveHomeWorkScoreActivity.this);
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
        // Each count field rewrites its section title after every edit, so the header tracks what
        // was typed. For example, typing 3 gives 语文错题(3), and clearing the field gives 语文错题(0).
        chineseRecordCountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                chineseTitleTv.setText("语文错题(" + getTitleCountShow(chineseRecordCountEt.getText().toString()) + ")");
            }
        });

        mathRecordCountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mathTitleTv.setText("数学错题(" + getTitleCountShow(mathRecordCountEt.getText().toString()) + ")");
            }
        });

        englishRecordCountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                englishTitleTv.setText("英语错题(" + getTitleCountShow(englishRecordCountEt.getText().toString()) + ")");
            }
        });
    }

    /**
     * Empty text is shown as 0; any other text is returned exactly as typed, with no numeric
     * check.
     */
    private String getTitleCountShow(String count) {
        if (TextUtils.isEmpty(count)) {
            return "0";
        }
        return count;
    }

    /**
     * The three title rows each toggle their own subject section, and the submit button starts the
     * save.
     */
    @OnClick({R.id.add_chinese_title_view, R.id.add_math_title_view, R.id.add_english_title_view, R.id
            .ahwa_submit_btn})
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
     * Blank count fields count as 0, and the save stops with a toast when all three counts are 0.
     * Scores or pictures entered without any wrong-question count are therefore never submitted.
     */
    private void submitRecord() {
        String tempChineseCount = chineseRecordCountEt.getText().toString();
        String tempMatheCount = mathRecordCountEt.getText().toString();
        String tempEnglishCount = englishRecordCountEt.getText().toString();

        int chineseCount = TextUtils.isEmpty(tempChineseCount) ? 0 : Integer.valueOf(tempChineseCount);
        int matheCount = TextUtils.isEmpty(tempMatheCount) ? 0 : Integer.valueOf(tempMatheCount);
        int englishCount = TextUtils.isEmpty(tempEnglishCount) ? 0 : Integer.valueOf(tempEnglishCount);
        if (chineseCount + matheCount + englishCount == 0) {
            ToastUtils.showToast("您当前添加的错题数为0!");
            return;
        }
        String classId = CommentConstant.getSelectStudentClassId();
        // Counts are joined in the order Chinese, math, English; for example 2, blank and 3 become
        // "2,0,3". The score string and the three file arrays passed below follow the same subject
        // order.
        String errorCount = chineseCount + "," + matheCount + "," + englishCount;

        String tmpChineseScore = StringUtils.isStringEmptyInitZero(chineseScoreEt.getText().toString().trim());
        String tmpMathScore = StringUtils.isStringEmptyInitZero(mathScoreEt.getText().toString().trim());
        String tmpEnglishScore = StringUtils.isStringEmptyInitZero(englishScoreEt.getText().toString().trim());
        // Each score is trimmed and passed through StringUtils.isStringEmptyInitZero first. The
        // last separator is the char ',', but the left side is already a String, so it is appended
        // as a comma too; for example 85, 90 and 78 give "85,90,78".
        String score = tmpChineseScore + "," + tmpMathScore + ',' + tmpEnglishScore;

        getPresenter().saveHomeWorkScore(classId, studentId, errorCount, score, chineseFiles, mathFiles,
                englishFiles);
    }

    /**
     * Hides a visible section and shows the down arrow, or shows a hidden one with the up arrow. A
     * section that is INVISIBLE rather than GONE is treated as hidden and becomes VISIBLE.
     */
    private void changeViewShow(View view, ImageView imageView) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.icon_down);
        } else {
            view.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.icon_up);
        }
    }

    /**
     * Lays out a three-column grid, gives the adapter the shared list and the picture cap, and
     * makes a tap on a picture open a preview.
     */
    private void setGridView(RecyclerView recyclerView, GridImageAdapter adapter, final List<LocalMedia> selectList,
                             int type) {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager
                .VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        //点击条目预览
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The preview reads the same list object the adapter shows, so tapped positions
                // stay aligned after dealAfterImgSelect refills it. With an empty list a tap does
                // nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // Case 1 previews the whole list as images, starting at the tapped position.
                    // Case 2 plays the tapped item's file as a video. Any other value does
                    // nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            //预览图片
                            PictureSelector.create(SaveHomeWorkScoreActivity.this).externalPicturePreview(position,
                                    selectList);
                            break;

                        case 2:
                            //预览视频
                            PictureSelector.create(SaveHomeWorkScoreActivity.this).externalPictureVideo(media.getPath
                                    ());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Opens the multi-select image gallery with the camera button, compression on and cropping
     * off. It preselects the subject's current pictures, and dealAfterImgSelect then replaces that
     * subject's old selection with the returned list.
     */
    private void addPic(List<LocalMedia> selectList) {
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// int glide 加载宽高
                .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 传入已选图片
                .cropCompressQuality(70)// 裁剪压缩质量
                .minimumCompressSize(100)// 最小压缩尺寸
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the current selections unchanged.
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

    @Override
    public void handlePresenterCallback(Message message) {
        // Results that arrive after the screen has started finishing are dropped, so no toast is
        // shown and finish is not called twice.
        if (isFinishing()) {
            return;
        }
        switch (message.what) {
            // 4000 shows the success toast, returns result code 200 to the caller and closes the
            // screen. 4004 only shows the failure toast and leaves the form open for another try.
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

    /**
     * Builds a path array that follows the order of the picks. It then replaces the selection,
     * paths, grid and counter of the subject recorded in currentAddPicType.
     */
    private void dealAfterImgSelect(List<LocalMedia> selectList) {
        int count = selectList.size();
        String[] files = new String[count];
        for (int i = 0; i < count; i++) {
            String path;
            LocalMedia media = selectList.get(i);
            // A cropped but uncompressed picture uses its crop path, any compressed picture uses
            // its compressed path, and an untouched picture uses its original path.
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
            // Clearing and refilling keeps the same list object that the adapter and the preview
            // listener hold. The counter then reads, for example, 添加图片(4/9) for four pictures.
            chineseSelectList.clear();
            chineseSelectList.addAll(selectList);
            chineseFiles = files;
            chineseAdapter.setList(chineseSelectList);
            chineseAdapter.notifyDataSetChanged();
            mAddChinesePicCount.setText("添加图片(" + chineseSelectList.size() + "/" + maxSelectNum + ")");

        } else if (currentAddPicType == Type_Math) {
            mathSelectList.clear();
            mathSelectList.addAll(selectList);
            mathFiles = files;
            mathAdapter.setList(mathSelectList);
            mathAdapter.notifyDataSetChanged();
            mAddMathPicCount.setText("添加图片(" + mathSelectList.size() + "/" + maxSelectNum + ")");

        } else if (currentAddPicType == Type_English) {
            englishSelectList.clear();
            englishSelectList.addAll(selectList);
            englishFiles = files;
            englishAdapter.setList(englishSelectList);
            englishAdapter.notifyDataSetChanged();
            mAddEnglishPicCount.setText("添加图片(" + englishSelectList.size() + "/" + maxSelectNum + ")");
        }
    }
}
