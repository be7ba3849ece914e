/*
 * Connects SaveHomeWorkScoreActivity to its layout. The constructor looks up each annotated view
 * by id, stores it in the activity's field, and wires the three section title rows and the submit
 * button to the activity's click method. Lookups go through Butterknife's required-view helpers;
 * their description strings name the field or method in the error raised when an id is missing
 * from the layout. unbind reverses this once, clearing the activity's view fields and the four
 * click listeners.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework.parent;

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

public class SaveHomeWorkScoreActivity_ViewBinding implements Unbinder {

    private SaveHomeWorkScoreActivity target;

    /**
     * With no explicit root, lookups search the activity window's decor view, which contains the
     * whole content layout.
     */
    @UiThread
    public SaveHomeWorkScoreActivity_ViewBinding(SaveHomeWorkScoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is final so the anonymous listeners can call back into it. Each listener is a
     * DebouncingOnClickListener, which ignores further clicks until the current one has been
     * handled on the main thread. A quick double tap on submit therefore reaches click only once.
     */
    @UiThread
    public SaveHomeWorkScoreActivity_ViewBinding(final SaveHomeWorkScoreActivity target, View source) {
        this.target = target;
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
        target.chineseScoreEt = Utils.findRequiredViewAsType(source, R.id.add_chinese_score, "field 'chineseScoreEt'", EditText.class);
        target.mathScoreEt = Utils.findRequiredViewAsType(source, R.id.add_math_score, "field 'mathScoreEt'", EditText.class);
        target.englishScoreEt = Utils.findRequiredViewAsType(source, R.id.add_english_score, "field 'englishScoreEt'", EditText.class);
        target.chineseTitleTv = Utils.findRequiredViewAsType(source, R.id.add_chinese_title, "field 'chineseTitleTv'", TextView.class);
        target.mathTitleTv = Utils.findRequiredViewAsType(source, R.id.add_math_title, "field 'mathTitleTv'", TextView.class);
        target.englishTitleTv = Utils.findRequiredViewAsType(source, R.id.add_english_title, "field 'englishTitleTv'", TextView.class);
        target.mAddChinesePicCount = Utils.findRequiredViewAsType(source, R.id.add_chinese_pic_count, "field 'mAddChinesePicCount'", TextView.class);
        target.mAddMathPicCount = Utils.findRequiredViewAsType(source, R.id.add_math_pic_count, "field 'mAddMathPicCount'", TextView.class);
        target.mAddEnglishPicCount = Utils.findRequiredViewAsType(source, R.id.add_english_pic_count, "field 'mAddEnglishPicCount'", TextView.class);
        // The clickable views are also kept in this object's own fields so unbind can later detach
        // their listeners.
        View view;
        view = Utils.findRequiredView(source, R.id.add_chinese_title_view, "method 'click'");
        chineseTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_math_title_view, "method 'click'");
        mathTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_english_title_view, "method 'click'");
        englishTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ahwa_submit_btn, "method 'click'");
        submitBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Must run only once. The target reference is cleared first, so a second call finds null and
     * throws IllegalStateException. Afterwards the activity's view fields are null, so no activity
     * code that touches them may run after unbinding.
     */
    @Override
    @CallSuper
    public void unbind() {
        SaveHomeWorkScoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.chineseScoreEt = null;
        target.mathScoreEt = null;
        target.englishScoreEt = null;
        target.chineseTitleTv = null;
        target.mathTitleTv = null;
        target.englishTitleTv = null;
        target.mAddChinesePicCount = null;
        target.mAddMathPicCount = null;
        target.mAddEnglishPicCount = null;

        // Removing the listeners drops the references they hold to the target activity, so the
        // views no longer call back into it.
        chineseTitleView.setOnClickListener(null);
        chineseTitleView = null;
        mathTitleView.setOnClickListener(null);
        mathTitleView = null;
        englishTitleView.setOnClickListener(null);
        englishTitleView = null;
        submitBtn.setOnClickListener(null);
        submitBtn = null;
    }

    /**
     * Only the four click sources are kept here; all other views are reached through the target's
     * fields until unbind clears them.
     */
    private View chineseTitleView;
    private View mathTitleView;
    private View englishTitleView;
    private View submitBtn;
}
