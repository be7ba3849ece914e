/*
 * Row holder that shows one course package's name and amount and mirrors its checked flag in the
 * checkbox. The adapter calls setData on each bind. initData builds a Message with code 145 for a
 * check or 146 for a removal, puts the row position in arg1, and passes it straight to the IView
 * rather than through a presenter.
 */
package com.evdelia.education.trusteeship.business.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.model.CourseModel;

public class CoursePackageHolder extends BaseHolder<CourseModel> {

    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.course_name_tv)
    TextView courseNameTv;
    @BindView(R.id.course_tv)
    TextView courseTv;
    @BindView(R.id.cpi_item)
    View itemView;

    private IView iView;

    private static final int GET_CHOICE_COURSE = 145;
    private static final int REMOVE_ONE = 146;

    public CoursePackageHolder(View itemView, IView iView) {
        super(itemView);
        this.iView = iView;
    }

    @Override
    public void setData(CourseModel data, int position) {
        courseNameTv.setText(data.getV_name());
        courseTv.setText(data.getV_amount() + "");

        // The checkbox is set from the model on every bind, so the redraw that follows a toggle in
        // the activity updates it.
        checkbox.setChecked(data.isChecked());
    }

    @Override
    public void onRelease() {

    }

    private void initData(int position, boolean isChecked) {
        Message message = Message.obtain(iView);
        if (isChecked) {
            message.what = GET_CHOICE_COURSE;
        } else {
            message.what = REMOVE_ONE;
        }
        message.arg1 = position;
        iView.handlePresenterCallback(message);
    }
}
