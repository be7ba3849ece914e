/*
 * Binds one text row of the add-child form. The key is the label, and the value appears in an
 * EditText when the row is editable or in a plain TextView otherwise. When the value is empty,
 * hintValue is shown as the hint instead. One EditViewTextWatcher, given to the constructor, is
 * attached to the EditText only after its text is set, so filling the row does not reach the
 * watcher. The watcher is also stored as the view's tag so a later bind can find and remove it.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info.holder;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.business.fragment.me.info.AddChildrenModel;

public class AddChildrenOtherHolder extends BaseHolder<AddChildrenModel> {
    private int type;
    private static final int ITEM_VALUE = 98;
    /**
     * One watcher per holder, reused across every row this holder binds.
     */
    public EditViewTextWatcher editViewTextWatcher;
    @BindView(R.id.other_parent_name)
    TextView otherParentName;
    @BindView(R.id.other_parent_name_et)
    EditText otherParentNameEt;
    @BindView(R.id.other_parent_name_tv)
    TextView otherParentNameTv;

    public AddChildrenOtherHolder(View itemView,final int type,
                                  EditViewTextWatcher editViewTextWatcher) {
        super(itemView);
        this.type = type;
        this.editViewTextWatcher = editViewTextWatcher;
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void setData(AddChildrenModel data, int position) {
        otherParentName.setText(data.key);
        String value = data.value;
        final boolean isModify = data.isModify;
        // The two views swap visibility, so only one of them is ever seen for a row.
        if (isModify) {
            otherParentNameTv.setVisibility(View.GONE);
            otherParentNameEt.setVisibility(View.VISIBLE);
            // An empty value clears the text and shows hintValue as a hint. The watcher still
            // holds the row this holder showed before, so it is taken off while the text is set.
            otherParentNameEt.removeTextChangedListener(editViewTextWatcher);
            if (TextUtils.isEmpty(value)) {
                otherParentNameEt.setText("");
                otherParentNameEt.setHint(data.hintValue);
            } else {
                otherParentNameEt.setText(value);
            }
        } else {
            // Read-only rows never set the EditText's text, so the watcher is not removed on this
            // branch.
            otherParentNameEt.setVisibility(View.GONE);
            otherParentNameTv.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(value)) {
                otherParentNameTv.setText("");
                otherParentNameTv.setHint(data.hintValue);
            } else {
                otherParentNameTv.setText(value);
            }
        }
        // The tag holds the watcher added by the previous bind. Removing it before adding keeps
        // the watcher from being attached twice, which would make it run twice per edit; on the
        // first bind the tag is not a watcher and nothing is removed.
        if (otherParentNameEt.getTag() instanceof EditViewTextWatcher) {
            otherParentNameEt.removeTextChangedListener((TextWatcher) otherParentNameEt.getTag());
        }
        // Added after every setText above, so those calls do not reach the watcher.
        otherParentNameEt.addTextChangedListener(editViewTextWatcher);
        otherParentNameEt.setTag(editViewTextWatcher);
    }
}
