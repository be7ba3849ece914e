/*
 * Binds one row of the add-child form in a RecyclerView: a label plus read-only text, a free-text
 * EditText, or a SpinnerView, chosen by the row's isModify and isSpinner flags. Spinner rows take
 * their choices from Constants by position: 1 sex, 2 school, 3 grade. Row 8 opens a date picker
 * instead. A spinner choice or picked date reaches the view as an ITEM_VALUE message, with the row
 * position in arg1 and the value in obj. Text edits go to the EditViewTextWatcher passed in by the
 * owner. Holders are reused, so setData resets text and listeners on every bind.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info.holder;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.business.fragment.me.info.AddChildrenModel;
import com.evdelia.education.trusteeship.constant.Constants;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerModel;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AddChildrenContentHolder extends BaseHolder<AddChildrenModel> {
  /**
   * One what code serves both spinner choices and picked dates, so the view tells rows apart by
   * arg1.
   */
  private static final int ITEM_VALUE=98;
  @BindView(R.id.parent_name)
  TextView parentName;
  @BindView(R.id.parent_name_et)
  EditText parentNameEt;
  @BindView(R.id.parent_name_tv)
  TextView parentNameTv;
  @BindView(R.id.parent_name_rl)
  RelativeLayout parentNameRl;
  @BindView(R.id.spinner_id)
  SpinnerView spinnerId;

  /**
   * Supplied by the owner; it is attached to the EditText on each bind and also stored as its tag,
   * so the next bind can find it and remove it.
   */
  public EditViewTextWatcher editViewTextWatcher;
  private int type;
  /**
   * Target of every ITEM_VALUE message this row sends.
   */
  private IView iView;


  public AddChildrenContentHolder(View itemView, int type, IView iView, EditViewTextWatcher editViewTextWatcher) {
    super(itemView);
    this.type = type;
    this.iView = iView;
    this.editViewTextWatcher = editViewTextWatcher;
  }

  @Override
  public void setData(AddChildrenModel data, final int position) {
    parentName.setText(data.key);
    if (data.isModify) {
      parentNameTv.setVisibility(View.GONE);
      if (data.isSpinner) {
        parentNameEt.setVisibility(View.GONE);
        spinnerId.setVisibility(View.VISIBLE);

      // An empty value shows the row's hint; otherwise the stored value is shown as the spinner's
      // text.
      if(TextUtils.isEmpty(data.value)){
        spinnerId.setHintTxt(data.hintValue);
      }else{
        spinnerId.setTxt(data.value);
      }


        // A holder recycled from row 8 still carries the date picker's click; only row 8 sets it
        // again below.
        spinnerId.setOnClickListener(null);
        // Positions other than 1, 2, 3 and 8 get no list here and keep whatever the SpinnerView
        // already holds.
        switch (position) {
          case 1://性别
            ArrayList<SpinnerModel> persons = Constants.sexList();
            spinnerId.setMyData(persons);
            break;
          case 2://学校
            ArrayList<SpinnerModel> schools = Constants.schoolList();
            spinnerId.setMyData(schools);
            break;
          case 3://年级
            ArrayList<SpinnerModel> grades = Constants.gradeList();
            spinnerId.setMyData(grades);
            break;
          case 8:
            // A new picker is built on each bind of row 8, against the activity on top at that
            // moment; the setType flags show only the first three fields.
            pvTime = new TimePickerView.Builder(AppManager.get().getTopActivity(),
                    new TimePickerView.OnTimeSelectListener() {
                      @Override
                      public void onTimeSelect(Date date, View v) {
                          spinnerId.setTxt(CommonUtils.getTime(date));
                          Message message = Message.obtain(iView);
                          message.arg1 = position;
                          message.what = ITEM_VALUE;
                          // The spinner shows the getTime text as is, while obj gets that text
                          // with every '-' removed.
                          message.obj =CommonUtils.getTime(date).replace("-","");
                          iView.handlePresenterCallback(message);
                      }
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setContentSize(16)
                    .build();
            // Each newly built picker opens at the current date.
            pvTime.setDate(Calendar.getInstance());
            spinnerId.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                pvTime.show();
              }
            });
            break;
        }

      } else {
        spinnerId.setVisibility(View.GONE);
        parentNameEt.setVisibility(View.VISIBLE);
        // The watcher still holds the row this holder showed before, so it is taken off while the
        // text is set; it goes back on below.
        parentNameEt.removeTextChangedListener(editViewTextWatcher);
        // Setting empty text clears text left by a previous row, because a hint does not show
        // while old text remains.
        if(TextUtils.isEmpty(data.value)){
          parentNameEt.setText("");
          parentNameEt.setHint(data.hintValue);
        }else{
          parentNameEt.setText(data.value);
        }
      }
    } else {
      spinnerId.setVisibility(View.GONE);
      parentNameEt.setVisibility(View.GONE);
      parentNameTv.setVisibility(View.VISIBLE);
      if(!TextUtils.isEmpty(data.value)){
        parentNameTv.setText(data.value);
      }else{
        parentNameTv.setText("");
        parentNameTv.setHint(data.hintValue);
      }
    }

    // The choice listener is replaced on every bind so that arg1 matches the row now shown; it is
    // registered even when the spinner is hidden.
    spinnerId.registerListener(new SpinnerView.ChoiceItem() {
      @Override
      public void itemListener(SpinnerModel value) {
        Message message = Message.obtain(iView);
        message.arg1 = position;
        message.what = ITEM_VALUE;
        message.obj = value.key;
        iView.handlePresenterCallback(message);
      }
    });

    // Finds the watcher added by the previous bind through the tag and removes it before adding it
    // again, so the EditText never carries it twice.
    if (parentNameEt.getTag() instanceof EditViewTextWatcher) {
      parentNameEt.removeTextChangedListener((TextWatcher) parentNameEt.getTag());
    }
    parentNameEt.addTextChangedListener(editViewTextWatcher);
    parentNameEt.setTag(editViewTextWatcher);
  }


  /**
   * Set only by row 8; the click listener reads this field, so a later row-8 bind on the same
   * holder changes which picker opens.
   */
  private TimePickerView pvTime;

  @Override
  public void onRelease() {

  }
}
