/*
 * Base RxJava observer that can show a loading dialog while a request runs and handles failures
 * the same way for every request. Subclasses supply onNext. A dialog is shown only when both a
 * FragmentManager and non-empty text are given. onComplete and onError both dismiss the dialog
 * through the same FragmentManager and dispose the stored subscription.
 */
package com.evdelia.education.trusteeship.network.retrofit;

import android.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;

import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.evdelia.education.trusteeship.widget.dialog.LoadingDialog;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Des：基础实体观察者 所有观察者继承此类
 */
public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * Stays null with the no-argument constructor, which turns off both showing and dismissing the
     * dialog.
     */
    private FragmentManager fm;
    private String content;
    /**
     * Public so subclasses can cancel the request early. It is set in onSubscribe and disposed
     * again on completion or error unless already disposed.
     */
    public Disposable disposable;

    public BaseObserver() {
    }

    public BaseObserver(FragmentManager fm, String content) {
        this.fm = fm;
        this.content = content;
    }

    @Override
    public void onComplete() {
        if (this.fm != null)
            LoadingDialog.dismiss(this.fm);
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();

    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        this.disposable = d;
        // Text is needed to show the dialog but not to dismiss it, so with empty text onComplete
        // and onError still call dismiss on fm.
        if (this.fm != null && !TextUtils.isEmpty(content)) {
            LoadingDialog ld = new LoadingDialog();
            ld.setText(content);
            ld.show(this.fm);
        }
    }

    //在onSubscribe方法执行完成以后，进行网络请求的时候发生错误执行
    @Override
    public void onError(@NonNull Throwable e) {
        if (this.fm != null)
            LoadingDialog.dismiss(this.fm);
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        // A Gson parse failure gets its own message about a bad response format; every other
        // throwable gets the generic network message. Both are also logged.
        if (e instanceof JsonSyntaxException) {
            ToastUtils.showToast("返回参数格式有误");
        } else {
            ToastUtils.showToast("网络不给力，请稍后再试...");
        }
        Log.e("OKHttp-onError:", e.toString());
    }
}
