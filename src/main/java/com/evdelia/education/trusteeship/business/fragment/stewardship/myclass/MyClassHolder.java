/*
 * Fills one student row with the arrow icon, the student's name and a line of school, grade and
 * class names. It also loads the student's card photo into the image view through ImageUtils.
 * onRelease has nothing to free.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.myclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;
import com.evdelia.education.trusteeship.utils.StringUtils;

public class MyClassHolder extends BaseHolder<FamilyInfoModel.StudentListRowsBean> {
    @BindView(R.id.teacher_img)
    ImageView teacherImg;

    @BindView(R.id.teacher_type_tv)
    TextView classNameTv;

    @BindView(R.id.del_img)
    ImageView delImg;

    @BindView(R.id.teacher_name_tv)
    TextView teacherNameTv;

    public MyClassHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(FamilyInfoModel.StudentListRowsBean data, int position) {
        delImg.setImageResource(R.mipmap.ic_arrow_righta);
        teacherNameTv.setText(data.getName());
        // The three parts are joined with no separator, and each is first passed through
        // isStringEmptyInit.
        classNameTv.setText(StringUtils.isStringEmptyInit(data.getSchoolname()) + StringUtils.isStringEmptyInit(data.getGradename()) + StringUtils.isStringEmptyInit(data.getClassX()));
        ImageUtils.loadImgWithTrans(data.getJobcard_pic(), teacherImg);
    }

    @Override
    public void onRelease() {

    }

}
