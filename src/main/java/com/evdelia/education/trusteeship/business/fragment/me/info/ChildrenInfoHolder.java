/*
 * Shows one child row in a list: photo, name, and a school, grade and class line. When the delete
 * icon is tapped, it asks for confirmation before telling the view which child to remove. The
 * holder deletes nothing itself; it sends a Message carrying the child's fid to the IView passed
 * in at construction.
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
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;
import com.evdelia.education.trusteeship.utils.StringUtils;

import me.drakeet.materialdialog.MaterialDialog;

public class ChildrenInfoHolder extends BaseHolder<FamilyInfoModel.StudentListRowsBean> {
    /**
     * Message.what code the view receives for a confirmed delete request.
     */
    private static final int DEL_CHILD=82; //删除孩子
    @BindView(R.id.teacher_img)
    ImageView teacherImg;
    @BindView(R.id.teacher_name_tv)
    TextView teacherNameTv;
    @BindView(R.id.teacher_type_tv)
    TextView teacherTypeTv;
    @BindView(R.id.del_img)
    ImageView delImg;

    private IView iView;

    public ChildrenInfoHolder(View itemView, IView iView) {
        super(itemView);
        this.iView = iView;
    }

    /**
     * Runs for each bound row and sets the click listener anew every time, so a reused holder
     * deletes the child it currently shows.
     */
    @Override
    public void setData(final FamilyInfoModel.StudentListRowsBean data, int position) {
        //孩子头像
        ImageUtils.loadImgWithTrans(data.getJobcard_pic(),teacherImg);
        //孩子姓名
        teacherNameTv.setText(data.getName());
        //学校、年级、班级
        teacherTypeTv.setText(StringUtils.isStringEmptyInit(data.getSchoolname())+" "+StringUtils.isStringEmptyInit(data.getGradename())+StringUtils.isStringEmptyInit(data.getClassX()));

        delImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteChildrenDialog(data);
            }
        });
    }

    /**
     * Builds a new dialog on the current top activity on each tap. The positive button sends the
     * delete request and then dismisses the dialog. The negative button or a touch outside only
     * closes it.
     */
    private void deleteChildrenDialog(final FamilyInfoModel.StudentListRowsBean data) {
        final MaterialDialog mMaterialDialog=new MaterialDialog(AppManager.get().getTopActivity());
        mMaterialDialog.setTitle("温馨提示");
        mMaterialDialog.setCanceledOnTouchOutside(true);
        mMaterialDialog.setMessage("您确认要删除该孩子信息吗？");
        mMaterialDialog.setPositiveButton("是的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message=Message.obtain(iView);
                message.what=DEL_CHILD;
                // The child's fid is what identifies the record to the view.
                message.obj=data.getFid();
                iView.handlePresenterCallback(message);
                mMaterialDialog.dismiss();
            }
        });
        mMaterialDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.dismiss();
            }
        });
        mMaterialDialog.show();
    }

    @Override
    public void onRelease() {

    }
}
