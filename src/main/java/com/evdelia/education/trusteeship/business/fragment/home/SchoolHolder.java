/*
 * A RecyclerView row that shows one nearby school's name; its single TextView is bound by Butter
 * Knife before setData is called.
 */
package com.evdelia.education.trusteeship.business.fragment.home;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.model.NearSchoolModel;

public class SchoolHolder extends BaseHolder<NearSchoolModel.RowsBean> {
    @BindView(R.id.school_name_tv)
    TextView schoolNameTv;

    public SchoolHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(NearSchoolModel.RowsBean data, int position) {
        // This expects data to be non-null. Only the name is shown.
        schoolNameTv.setText(data.getName());
    }

    @Override
    public void onRelease() {

    }
}
