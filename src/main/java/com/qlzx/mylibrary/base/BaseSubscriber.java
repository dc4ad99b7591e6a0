package com.qlzx.mylibrary.base;

import android.content.Context;
import android.util.Log;

import com.qlzx.mylibrary.util.ToastUtil;
import com.qlzx.mylibrary.widget.LoadingLayout;

import java.io.IOException;

import rx.Subscriber;

/**
 * Subscriber for the app's requests. A reply puts the given loading layout (may be null) into its
 * content status; an error is shown as a toast and puts the loading layout into its error status.
 */
public class BaseSubscriber<T> extends Subscriber<T> {

    private final Context context;
    private final LoadingLayout loadingLayout;

    public BaseSubscriber(Context context, LoadingLayout loadingLayout) {
        this.context = context;
        this.loadingLayout = loadingLayout;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("BaseSubscriber", "request failed", e);
        ToastUtil.showToast(context, e instanceof IOException ? "网络连接失败，请检查网络" : "请求失败，请稍后重试");
        if (loadingLayout != null) {
            loadingLayout.setStatus(LoadingLayout.ERROR);
        }
    }

    @Override
    public void onNext(T t) {
        if (loadingLayout != null) {
            loadingLayout.setStatus(LoadingLayout.SUCCESS);
        }
    }
}
