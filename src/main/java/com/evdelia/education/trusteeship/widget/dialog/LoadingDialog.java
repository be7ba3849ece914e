/*
 * A loading dialog fragment that shows a caption and turns an image in 30-degree steps while it is
 * visible. Creating the view applies the caption and a minimum size. Activity creation blocks
 * cancel by outside touch and starts the animator, and dismissal ends it. show and the static
 * dismiss share TAG, so a dismiss call through the same fragment manager finds the shown instance.
 * Cancelling only records a flag that callers can poll with isCancel.
 */
package com.evdelia.education.trusteeship.widget.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.utils.CommonUtils;

/**
 * loading 自定义dialog
 */
public class LoadingDialog extends DialogFragment {

    /**
     * Used by show to register the fragment and by the static dismiss to look it up again.
     */
    public static final String TAG = "LoadingDialogFragment";
    /**
     * Applied only in onCreateView, so setText must be called before the dialog is shown to change
     * the caption.
     */
    private String mText = "加载中...";
    private ImageView mIvLoading;
    private Matrix matrix;
    private ValueAnimator loadingAnim;
    private int width;
    private int height;
    private boolean cancel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.LoadingDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_loading, container, false);
        // The value 140 is passed through tran2PX and used as both the minimum width and the
        // minimum height, which gives a square box.
        int size = CommonUtils.tran2PX(140);
        view.setMinimumWidth(size);
        view.setMinimumHeight(size);
        TextView textView = (TextView) view.findViewById(R.id.dialog_loading_text);
        textView.setText(mText);
        mIvLoading = (ImageView) view.findViewById(R.id.dialog_loading_image);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        start();
    }

    private void start() {
        Drawable drawable = mIvLoading.getDrawable();
        // Half of the drawable's minimum size gives the rotation pivot, the centre of the image.
        width = drawable.getMinimumWidth() / 2;
        height = drawable.getMinimumHeight() / 2;
        // The animator and matrix are created once per fragment and reused if start runs again.
        // The running check below keeps a second call from restarting it mid-cycle.
        if (matrix == null || loadingAnim == null) {
            matrix = new Matrix();
            // The ints 0 to 12 over 960 ms step about every 80 ms. Value 3 gives 90 degrees, and
            // 12 gives 360, the same pose as 0, so each repeat joins the last one without a jump.
            loadingAnim = ValueAnimator.ofInt(0, 12);
            loadingAnim.setDuration(960);
            loadingAnim.setInterpolator(new LinearInterpolator());
            loadingAnim.setRepeatCount(ObjectAnimator.INFINITE);
            loadingAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    //每一步旋转30度
                    float degrees = 30 * (int) animation.getAnimatedValue();
                    //设置图片旋转角度
                    matrix.setRotate(degrees, width, height);
                    mIvLoading.setImageMatrix(matrix);
                }
            });
        }
        if (!loadingAnim.isRunning()) {
            loadingAnim.start();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        cancel();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Ending the infinite animator on dismiss keeps it from running after the dialog is gone;
        // end jumps it to its final value of 360 degrees.
        stopAnim();
    }

    public void show(FragmentManager manager) {
        super.show(manager, TAG);
    }

    public static void dismiss(FragmentManager manager) {
        // Does nothing when no fragment with TAG is attached to this manager.
        DialogFragment df = (DialogFragment) manager.findFragmentByTag(TAG);
        if (df != null) {
            df.dismiss();
        }
    }

    public void setText(String mText) {
        this.mText = mText;
    }

    private void stopAnim() {
        if (loadingAnim != null && loadingAnim.isRunning()) {
            loadingAnim.end();
        }
    }

    public void cancel() {
        // The flag is never cleared, so it stays true for the rest of this fragment's life.
        cancel = true;
    }

    public boolean isCancel() {
        return cancel;
    }
}
