/*
 * Connects AddWrongRecordActivity's annotated fields and click handler to the views of its layout,
 * and later disconnects them. The constructor looks up each required view by id and stores it in
 * the matching activity field. It then attaches debounced click listeners to the three section
 * title bars and the submit button, all forwarding to the activity's click method. The four
 * clickable views are kept so unbind can remove their listeners; unbind also nulls every bound
 * field and may run only once.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class AddWrongRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means unbind has already run.
     */
    private AddWrongRecordActivity target;

    /**
     * Clickable views kept only so that unbind can detach their listeners.
     */
    private View view2131296315;
    private View view2131296343;
    private View view2131296327;
    private View view2131296362;

    @UiThread
    public AddWrongRecordActivity_ViewBinding(AddWrongRecordActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddWrongRecordActivity_ViewBinding(final AddWrongRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id, or for the typed lookups a view of another class,
        // fails here with the quoted field name in the message.
        target.chineseContentView = Utils.findRequiredView(source, R.id.add_chinese_content_view, "field 'chineseContentView'");
        target.mathContentView = Utils.findRequiredView(source, R.id.add_math_content_view, "field 'mathContentView'");
        target.englishContentView = Utils.findRequiredView(source, R.id.add_english_content_view, "field 'englishContentView'");
        target.chineseTipsIcon = Utils.findRequiredViewAsType(source, R.id.add_chinese_tips_icon, "field 'chineseTipsIcon'", ImageView.class);
        target.mathTipsIcon = Utils.findRequiredViewAsType(source, R.id.add_math_tips_icon, "field 'mathTipsIcon'", ImageView.class);
        target.englishTipsIcon = Utils.findRequiredViewAsType(source, R.id.add_english_tips_icon, "field 'englishTipsIcon'", ImageView.class);
        target.chineseImgRv = Utils.findRequiredViewAsType(source, R.id.add_chinese_rv, "field 'chineseImgRv'", RecyclerView.class);
        target.mathImgRv = Utils.findRequiredViewAsType(source, R.id.add_math_rv, "field 'mathImgRv'", RecyclerView.class);
        target.englishImgRv = Utils.findRequiredViewAsType(source, R.id.add_english_rv, "field 'englishImgRv'", RecyclerView.class);
        target.chineseRecordCountEt = Utils.findRequiredViewAsType(source, R.id.add_chinese_record_count, "field 'chineseRecordCountEt'", EditText.class);
        target.mathRecordCountEt = Utils.findRequiredViewAsType(source, R.id.add_math_record_count, "field 'mathRecordCountEt'", EditText.class);
        target.englishRecordCountEt = Utils.findRequiredViewAsType(source, R.id.add_english_record_count, "field 'englishRecordCountEt'", EditText.class);
        target.chineseRemarkEt = Utils.findRequiredViewAsType(source, R.id.add_chinese_remark, "field 'chineseRemarkEt'", EditText.class);
        target.mathRemarkEt = Utils.findRequiredViewAsType(source, R.id.add_math_remark, "field 'mathRemarkEt'", EditText.class);
        target.englishRemarkEt = Utils.findRequiredViewAsType(source, R.id.add_english_remark, "field 'englishRemarkEt'", EditText.class);
        target.chineseTitleTv = Utils.findRequiredViewAsType(source, R.id.add_chinese_title, "field 'chineseTitleTv'", TextView.class);
        target.mathTitleTv = Utils.findRequiredViewAsType(source, R.id.add_math_title, "field 'mathTitleTv'", TextView.class);
        target.englishTitleTv = Utils.findRequiredViewAsType(source, R.id.add_english_title, "field 'englishTitleTv'", TextView.class);
        target.mAddChinesePicCount = Utils.findRequiredViewAsType(source, R.id.add_chinese_pic_count, "field 'mAddChinesePicCount'", TextView.class);
        target.mAddMathPicCount = Utils.findRequiredViewAsType(source, R.id.add_math_pic_count, "field 'mAddMathPicCount'", TextView.class);
        target.mAddEnglishPicCount = Utils.findRequiredViewAsType(source, R.id.add_english_pic_count, "field 'mAddEnglishPicCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_chinese_title_view, "method 'click'");
        view2131296315 = view;
        // DebouncingOnClickListener ignores taps that come too soon after the previous one. The
        // tapped view is passed on so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_math_title_view, "method 'click'");
        view2131296343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_english_title_view, "method 'click'");
        view2131296327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The submit button shares the same debounced forwarding, so a fast double tap reaches
        // submitRecord only once.
        view = Utils.findRequiredView(source, R.id.ahwa_submit_btn, "method 'click'");
        view2131296362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddWrongRecordActivity target = this.target;
        // A second call throws instead of silently doing nothing; target is cleared first, so this
        // check holds on any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, so the activity no longer holds these views.
        target.chineseContentView = null;
        target.mathContentView = null;
        target.englishContentView = null;
        target.chineseTipsIcon = null;
        target.mathTipsIcon = null;
        target.englishTipsIcon = null;
        target.chineseImgRv = null;
        target.mathImgRv = null;
        target.englishImgRv = null;
        target.chineseRecordCountEt = null;
        target.mathRecordCountEt = null;
        target.englishRecordCountEt = null;
        target.chineseRemarkEt = null;
        target.mathRemarkEt = null;
        target.englishRemarkEt = null;
        target.chineseTitleTv = null;
        target.mathTitleTv = null;
        target.englishTitleTv = null;
        target.mAddChinesePicCount = null;
        target.mAddMathPicCount = null;
        target.mAddEnglishPicCount = null;

        // Each listener is removed before its view is dropped, so the view stops pointing back at
        // the activity through the forwarding listener.
        view2131296315.setOnClickListener(null);
        view2131296315 = null;
        view2131296343.setOnClickListener(null);
        view2131296343 = null;
        view2131296327.setOnClickListener(null);
        view2131296327 = null;
        view2131296362.setOnClickListener(null);
        view2131296362 = null;
    }
}
