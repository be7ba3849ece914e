/*
 * Lets a family user attach up to nine images and a text description of a child's homework, then
 * submit them through ParentHomeWorkPresenter. initData reads the student id from the launching
 * intent, and initViews sets up the image grid and asks for storage permission. The grid's add
 * tile opens the picker with request code 188. onActivityResult turns that result into selectList
 * and the files path array. The submit button runs submitHomeWork, which needs a description and
 * at least one file, and the presenter's reply arrives in handlePresenterCallback.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework.parent;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.business.fragment.stewardship.cookbook.GridImageAdapter;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.evdelia.education.trusteeship.widget.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业管理 - 上传作业
 */
public class SaveHomeWorkActivity extends BaseActivity<ParentHomeWorkPresenter> implements IModel {
    @BindView(R.id.add_img_rv)
    RecyclerView homeWorkImgRv;
    @BindView(R.id.ahwa_submit_btn)
    View submitBtn;

    @BindView(R.id.home_work_desc)
    EditText homeWorkDescEt;

    private GridImageAdapter gridImageAdapter;
    /**
     * Used both as the adapter's limit and as the picker's maxSelectNum, so the grid and the
     * gallery allow the same count.
     */
    private int maxSelectNum = 9; //上传图片的数量
    /**
     * The same list is shown by the adapter, used for previews and handed back to the picker as
     * the preselection, so reopening the gallery keeps earlier picks; each picker result replaces
     * it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private StringBuffer fileNames = new StringBuffer();

    /**
     * One upload path per selected item, in selectList order; it stays null until the first picker
     * result, which submitHomeWork treats as having no images.
     */
    private String[] files;
    /**
     * Read from the "student_id" extra; getStringExtra gives null when the extra is absent, and
     * that value is passed to the presenter unchanged.
     */
    private String studentId;

    @Override
    public ParentHomeWorkPresenter createPresenter() {
        // As an IModel, this activity is where the presenter's replies are delivered, through
        // handlePresenterCallback.
        return new ParentHomeWorkPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_save_home_work;
    }

    @Override
    public void initData() {
        studentId = getIntent().getStringExtra("student_id");
    }

    @Override
    public void initViews() {
        setCustomTitle("上传作业情况", true, true);
        //添加图片
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        // Four columns per row, matching the picker's imageSpanCount of 4.
        homeWorkImgRv.setLayoutManager(manager);
        gridImageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter keeps this list object, so a later reassignment of selectList must be passed
        // to it again.
        gridImageAdapter.setList(selectList);
        gridImageAdapter.setSelectMax(maxSelectNum);
        homeWorkImgRv.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The size check keeps get(position) off an empty list; position indexes
                // selectList directly.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // Per the branch comments, 1 means an image and 2 a video; any other value
                    // falls through the switch and nothing opens.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(SaveHomeWorkActivity.this).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(SaveHomeWorkActivity.this).externalPictureVideo(media.getPath());
                            break;
                    }
                }
            }
        });

        // 动态获取sd卡读写权限
        RxPermissions permissions = new RxPermissions(SaveHomeWorkActivity.this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                        // With permission granted, the picker's old cache files are removed; a
                        // refusal only shows a toast and the screen stays usable.
                        if (aBoolean) {
                            // 获取权限成功之后删除以前产生的缓存
                            PictureFileUtils.deleteCacheDirFile(SaveHomeWorkActivity.this);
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
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitHomeWork();
            }
        });
    }

    /**
     * 提交作业
     */
    private void submitHomeWork() {
        // Trimming makes a description of only spaces count as empty.
        String homeWorkDesc = homeWorkDescEt.getText().toString().trim();
        if (TextUtils.isEmpty(homeWorkDesc)) {
            ToastUtils.showToast("请填写小孩的作业情况");
            return;
        } else if (files == null || files.length == 0) {
            ToastUtils.showToast("请添加图片!");
            return;
        }
        // The class id and user id are read at submit time rather than when the screen opens.
        String studentClassId = CommentConstant.getSelectStudentClassId();
        String familyId = CommentConstant.getUserId();
        getPresenter().saveSchoolHomework(studentClassId, studentId, familyId, homeWorkDesc, files);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another code, which leaves the previous selection and files
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    if (null != files) {
                        files = null;
                    }
                    int size = selectList.size();
                    // The array is rebuilt at the new selection's size, so images removed in the
                    // picker drop out of the upload.
                    files = new String[size];
                    for (int i = 0; i < size; i++) {
                        LocalMedia media = selectList.get(i);
                        String path;
                        // Example: an item cut but not compressed uploads its cut path; any
                        // compressed item uses its compress path; an untouched item keeps its
                        // original path.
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
                        // The file name is the last segment after "/". For paths /a/x.jpg and
                        // /b/y.png, fileNames receives "x.jpg,y.png", with no comma after the last
                        // name.
                        String[] strings = path.split("/");
                        if (i == (size - 1)) {
                            fileNames.append(strings[strings.length - 1]);
                        } else {
                            fileNames.append(strings[strings.length - 1] + ",");
                        }
                    }
                    // Needed because selectList now refers to a new list that the adapter does not
                    // yet hold.
                    gridImageAdapter.setList(selectList);
                    gridImageAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void handlePresenterCallback(Message message) {
        // Replies that arrive while the activity is closing are ignored, so no toast or second
        // finish happens then.
        if (isFinishing()) return;
        switch (message.what) {
            case 2000:
                ToastUtils.showToast("添加成功!");
                // Result code 200 tells the launching screen that the upload succeeded; failure
                // (2004) keeps the screen open for a retry.
                setResult(200);
                finish();
                break;
            case 2004:
                ToastUtils.showToast("添加失败!");
                break;
        }
    }

    /**
     * Field initializers run at construction, before initViews, so this listener already exists
     * when it is handed to the adapter.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            // Opens an images-only gallery with camera, compression and no cropping. It preselects
            // selectList and returns 1 to maxSelectNum items to onActivityResult under request
            // code 188.
            PictureSelector.create(SaveHomeWorkActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(2)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                    .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .cropCompressQuality(70)// 裁剪压缩质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(188);//结果回调onActivityResult code
        }
    };
}
