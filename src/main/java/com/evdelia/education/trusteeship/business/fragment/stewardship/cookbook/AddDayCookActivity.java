/*
 * Screen for publishing a daily dish entry, made of a text description plus up to nine images
 * chosen through PictureSelector. The picked LocalMedia list backs a four-column GridImageAdapter.
 * onActivityResult turns that list into the files array of paths, choosing the compressed, cropped
 * or original path for each item. On submit, the text and files are checked and passed with the
 * class id to CookbookPresenter.addDayCookBook. The presenter answers through
 * handlePresenterCallback with 2000 on success, which sets RESULT_OK and finishes, or with 2004 on
 * failure.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.cookbook;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.db.ClassTable;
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

/**
 * 添加菜谱
 */
public class AddDayCookActivity extends BaseActivity<CookbookPresenter> implements IModel {

    /**
     * The dish description; submit refuses an empty value.
     */
    @BindView(R.id.aadc_cook_content)
    EditText cookContentEt;

    @BindView(R.id.add_day_cook_img_rv)
    RecyclerView dayCookImgRv;

    private GridImageAdapter gridImageAdapter;

    /**
     * One cap passed to both the gallery picker and the grid adapter, so both limit the selection
     * to 9 images.
     */
    private int maxSelectNum = 9;
    /**
     * Holds the current picks. Each picker result replaces it, and it is handed back to the picker
     * as the preselected items so that reopening starts from them.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Upload paths built from selectList in onActivityResult. It is null until the first pick, and
     * submit refuses a null or empty array.
     */
    private String[] files;
    private StringBuffer fileNames = new StringBuffer();

    @Override
    public CookbookPresenter createPresenter() {
        // The activity serves as both model and view for the presenter, so results come back to
        // handlePresenterCallback here.
        return new CookbookPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_add_day_cook;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        setCustomTitle("发布每日菜式", true, true);

        // Four columns, the same count as the picker's imageSpanCount of 4.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        dayCookImgRv.setLayoutManager(manager);
        gridImageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter gets this same list instance. onActivityResult replaces selectList with a
        // new list, so it calls setList again there.
        gridImageAdapter.setList(selectList);
        gridImageAdapter.setSelectMax(maxSelectNum);
        dayCookImgRv.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Ignores taps while nothing is selected; position indexes selectList directly.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // Type 1 opens an image preview of the whole list at position, type 2 plays
                    // the video at this item's path, and any other type does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(AddDayCookActivity.this).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(AddDayCookActivity.this).externalPictureVideo(media.getPath());
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        // Requests the external storage write permission when the views are set up. A denial only
        // shows a toast; a grant clears PictureSelector's cache directory.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            ToastUtils.showToast(R.string.picture_jurisdiction);
                        } else {
                            PictureFileUtils.deleteCacheDirFile(AddDayCookActivity.this);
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

    }

    @OnClick({R.id.aadc_submit_layout})
    public void click(View view) {
        // Only the submit layout is bound to this method, so only that case does any work.
        switch (view.getId()) {
            case R.id.aadc_submit_layout:
                addDayCookBook();
                break;
            default:
                break;
        }
    }

    private void addDayCookBook() {
        String cookContent = cookContentEt.getText().toString();
        // The checks run in order, empty text first and then missing images, so each tap shows at
        // most one toast.
        if (TextUtils.isEmpty(cookContent)) {
            ToastUtils.showToast("请填写菜式说明");
        } else if (files == null || files.length == 0) {
            ToastUtils.showToast("请添加菜式图片");
        } else {
            // The class id is read from ClassTable at submit time rather than cached.
            String classId = StringUtils.isStringEmptyInit(ClassTable.getClassId(this));
            // The result arrives asynchronously as message 2000 or 2004 in
            // handlePresenterCallback.
            getPresenter().addDayCookBook(cookContent, classId, files);
        }
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery for images only and passes selectList so that current picks show
            // as selected. Cropping is off and compression is on, which decides the path branch
            // taken later. The result returns to onActivityResult under CHOOSE_REQUEST.
            PictureSelector.create(AddDayCookActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .previewImage(true)
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(true) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
                    .isGif(false)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 是否传入已选图片   List<LocalMedia> list
                    .cropCompressQuality(70)// 裁剪压缩质量 int
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code


        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves both selectList and files unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    if (files != null) {
                        files = null;
                    }
                    // The array is rebuilt at the new size on every result, so images that were
                    // deselected do not linger.
                    int length = selectList.size();
                    files = new String[length];
                    for (int i = 0; i < length; i++) {
                        LocalMedia media = selectList.get(i);
                        String filePath = "";
                        // A cropped but uncompressed item uses its crop path, any compressed item
                        // uses its compress path, and anything else uses the original. For
                        // example, isCut=true with isCompressed=true falls to the second branch
                        // and sends the compressed file.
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
                        // files keeps the same order as selectList, so index i in both refers to
                        // the same image.
                        files[i] = filePath;
                        String[] strings = filePath.split("/");
                        if (i == length - 1) {
                            fileNames.append(strings[strings.length - 1]);
                        } else {
                            fileNames.append(strings[strings.length - 1] + ",");
                        }
                    }
                    // selectList now refers to a new list object, so the adapter is pointed at it
                    // again before it refreshes.
                    gridImageAdapter.setList(selectList);
                    gridImageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void handlePresenterCallback(Message message) {
        // Ignores callbacks that arrive after the screen has begun closing.
        if (isFinishing()) {
            return;
        }
        switch (message.what) {
            case 2000:
                // RESULT_OK tells the caller that a dish was published; CookbookActivity reloads
                // its daily list when it receives it.
                setResult(RESULT_OK);
                finish();
                ToastUtils.showToast("发布成功!");
                break;
            case 2004:
                // The screen stays open with its input intact, so the user can submit again.
                ToastUtils.showToast("发布失败!");
                break;
            default:
                break;
        }
    }
}
