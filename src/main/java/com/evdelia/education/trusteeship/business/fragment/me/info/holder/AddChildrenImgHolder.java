/*
 * Binds one image row of the add-child form. The row's key becomes the hint, and the stored value
 * is loaded from disk when a file exists at that path, otherwise through ImageUtils.loadImg. Taps
 * are passed to the IView as Message objects. The image sends SELECT_IMG with the row position,
 * but only while the row is editable. The confirm area sends UPDATE when type is 1 and SUBMIT
 * otherwise. The view fields are filled by AddChildrenImgHolder_ViewBinding and must be set before
 * setData touches them.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.business.fragment.me.info.AddChildrenModel;
import com.evdelia.education.trusteeship.image.ImageUtils;

import java.io.File;

public class AddChildrenImgHolder extends BaseHolder<AddChildrenModel> {
    /**
     * Only read by the confirm tap: 1 sends UPDATE and any other value sends SUBMIT.
     */
    private int type;
    private IView iView;
    /**
     * The IView tells these taps apart only by these what values, so its handler has to switch on
     * the same numbers.
     */
    private static final int SUBMIT = 97;
    private static final int UPDATE = 99;
    private static final int SELECT_IMG = 6;
    @BindView(R.id.parent_name)
    TextView parentName;
    @BindView(R.id.parent_name_tv)
    TextView parentNameTv;
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.parent_name_rl)
    RelativeLayout parentNameRl;
    @BindView(R.id.confirm_rl)
    RelativeLayout confirmRl;

    public AddChildrenImgHolder(View itemView, final int type, IView iView) {
        super(itemView);
        this.type = type;
        this.iView = iView;
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void setData(AddChildrenModel data, final int position) {
        parentName.setHint(data.key);
        final boolean isModify = data.isModify;
        confirmRl.setVisibility(isModify ? View.VISIBLE : View.GONE);
        String path = data.value;
        // With a null or empty value no load is started and addImg keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            // A value that names an existing file goes to loadLocalImg; every other value,
            // including a path whose file is gone, goes to loadImg.
            if (file.exists()) {
                ImageUtils.loadLocalImg(data.value, addImg);
            } else {
                ImageUtils.loadImg(data.value, addImg);
            }
        }
        // The listener is set or cleared on every bind because the holder is reused, and clearing
        // it stops a read-only row from reacting to a listener left by an earlier editable row.
        if (isModify) {
            addImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message message = Message.obtain(iView);
                    message.what = SELECT_IMG;
                    // The position from this bind tells the receiver which row was tapped.
                    message.arg1 = position;
                    iView.handlePresenterCallback(message);
                }
            });
        }else{
            addImg.setOnClickListener(null);
        }
        // This is attached even when confirmRl is GONE; a GONE view takes no clicks, so only
        // editable rows can send the message.
        confirmRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = Message.obtain(iView);
                message.what = type == 1 ? UPDATE : SUBMIT;
                iView.handlePresenterCallback(message);
            }
        });
    }
}
