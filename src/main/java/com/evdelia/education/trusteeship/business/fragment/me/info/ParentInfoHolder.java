/*
 * Fills one row of the other-parents list with avatar, name and relationship label, and handles
 * its delete icon. A tap asks for confirmation in a dialog; only the positive button builds a
 * DEL_OTHER_PARENT message carrying the row's bean and passes it straight to the IView, which
 * starts the delete. Cancelling, or tapping outside, just closes the dialog.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.constant.Constants;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;

import me.drakeet.materialdialog.MaterialDialog;

public class ParentInfoHolder extends BaseHolder<FamilyInfoModel.OtherFamilyInfoBean> {


    @BindView(R.id.teacher_img)
    ImageView teacherImg;
    @BindView(R.id.teacher_name_tv)
    TextView teacherNameTv;
    @BindView(R.id.teacher_type_tv)
    TextView teacherTypeTv;
    @BindView(R.id.del_img)
    ImageView delImg;

    /**
     * Must equal ParentInfoActivity's DEL_OTHER_PARENT (83), or the activity's switch ignores the
     * request.
     */
    private static final int DEL_OTHER_PARENT = 83; // 删除家长

    private IView iView;

    public ParentInfoHolder(View itemView, IView iView) {
        super(itemView);
        this.iView = iView;
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void setData(final FamilyInfoModel.OtherFamilyInfoBean data, int position) {
        ImageUtils.loadImgWithTrans(data.getV_head_portrait(), teacherImg);
        teacherNameTv.setText(data.getV_name());
        // Shows the label from Constants.getRelate, not the raw relationship code.
        teacherTypeTv.setText(Constants.getRelate(data.getV_relationship()));
        // The listener is set again on every bind, so a recycled row always deletes the bean it
        // currently shows.
        delImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteParentDialog(data);
            }
        });
    }

    /**
     * 删除家长的确认框
     */
    private void deleteParentDialog(final FamilyInfoModel.OtherFamilyInfoBean data) {
        // The dialog is built on the top activity from AppManager rather than on the row view's
        // context.
        final MaterialDialog mMaterialDialog = new MaterialDialog(AppManager.get().getTopActivity());
        mMaterialDialog.setTitle("温馨提示");
        mMaterialDialog.setCanceledOnTouchOutside(true);
        mMaterialDialog.setMessage("您确认要删除该家长信息吗？");
        mMaterialDialog.setPositiveButton("是的", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delivered by a direct call, not posted, so the activity handles it on this click
                // before the dialog is dismissed.
                Message message = Message.obtain(iView);
                message.what = DEL_OTHER_PARENT;
                message.obj = data;
                iView.handlePresenterCallback(message);
                mMaterialDialog.dismiss();
            }
        });
        mMaterialDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMaterialDialog.dismiss();
            }
        });
        mMaterialDialog.show();
    }
}
