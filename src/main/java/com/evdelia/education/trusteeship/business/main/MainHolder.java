/*
 * Binds one child record to a drawer row: picture, name, and a subtitle of school, a space, then
 * grade and class joined, in the same format as the header MainActivity builds.
 */
package com.evdelia.education.trusteeship.business.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;
import com.evdelia.education.trusteeship.utils.StringUtils;

public class MainHolder extends BaseHolder<FamilyInfoModel.StudentListRowsBean> {

    @BindView(R.id.item_child_img)
    ImageView itemChildImg;
    @BindView(R.id.item_child_name_tv)
    TextView itemChildNameTv;
    @BindView(R.id.item_child_grade)
    TextView itemChildGrade;

    public MainHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(FamilyInfoModel.StudentListRowsBean data, int position) {
        ImageUtils.loadImgWithTrans(data.getJobcard_pic(),itemChildImg);
        itemChildNameTv.setText(data.getName());
        itemChildGrade.setText(StringUtils.isStringEmptyInit(data.getSchoolname())
                + " " + StringUtils.isStringEmptyInit(data.getGradename())
                + StringUtils.isStringEmptyInit(data.getClassX()));
    }

    @Override
    public void onRelease() {

    }
}
