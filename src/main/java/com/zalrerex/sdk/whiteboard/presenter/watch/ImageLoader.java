/*
 * Loads bitmaps with Glide by trying a list of URLs in order until one succeeds, and separately
 * wraps a thread pool for running tasks. loadImage builds the list from the image URL and fallback
 * lists with UrlBuilder. loadImageFromList then requests one URL at a time; each failure is logged
 * and reported through ReportHelper before the next URL is tried from inside the failure callback.
 * The listener hears onLoad for every request made, and onLoadFail when the URL is empty, the
 * context is dead, or the last URL fails.
 */
package com.zalrerex.sdk.whiteboard.presenter.watch;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.zalrerex.media.player.util.UrlBuilder;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.http.ReportHelper;
import com.zalrerex.sdk.log.ZalreRexLogger;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 图片加载，支持线程池处理
 */
public class ImageLoader {
    /**
     * 核心线程池大小
     */
    private int corePoolSize;
    /**
     * 最大线程池大小
     */
    private int maxPoolSize;
    /**
     * 超时时长
     */
    private long keepAliveTime;
    /**
     * 时间单位
     */
    private TimeUnit keepAliveUnit;
    /**
     * 线程池处理类
     */
    private ThreadPoolExecutor executor;

    public ImageLoader(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit keepAliveUnit) {
        this.corePoolSize = corePoolSize;
        // The maximum is fixed at 5 threads and keep-alive at 60 units of keepAliveUnit. With the
        // unbounded queue, work waits once corePoolSize threads are busy instead of starting extra
        // threads, and a corePoolSize above 5 makes the ThreadPoolExecutor constructor throw
        // IllegalArgumentException.
        this.maxPoolSize = 5;
        this.keepAliveTime = 60;
        this.keepAliveUnit = keepAliveUnit;

        LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();
        ThreadFactory threadFactory = Executors.defaultThreadFactory();
        RejectedExecutionHandler abortPolicy = new ThreadPoolExecutor.AbortPolicy();
        executor = new ThreadPoolExecutor(this.corePoolSize, this.maxPoolSize, this.keepAliveTime, this.keepAliveUnit, linkedBlockingQueue, threadFactory, abortPolicy);
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }

    public void remove(Runnable task) {
        // Removes the task only while it is still queued; a running task is unaffected.
        executor.remove(task);
    }

    /**
     * 加载图片
     *
     * @param context 上下文对象
     * @param imgUrl  图片地址
     */
    public static void loadImage(final Context context, final String imgUrl, List<List<String>> fallbackUrls, OnImageLoaderListener listener) {
        // The listener must not be null here: an empty or null URL calls onLoadFail with code
        // 10008 at once.
        if (TextUtils.isEmpty(imgUrl)) {
            listener.onLoadFail(10008, "load image url is null", null, null);
            return;
        }
        // A URL counts as HTTP if either scheme string appears anywhere in it.
        boolean isHttpUrl = imgUrl.contains("http://") || imgUrl.contains("https://");
        List<String> urls = UrlBuilder.build(imgUrl, fallbackUrls, isHttpUrl);

        loadImageFromList(context, urls, 0, listener);
    }

    public static void loadImageFromList(final Context context, final List<String> urls, final int index, final OnImageLoaderListener listener) {
        // Null or empty lists, a negative index and an index past the end all return without
        // calling the listener.
        if (urls == null || urls.size() == 0 || index < 0) {
            return;
        }
        if (index <= urls.size() - 1) {
            final String url = urls.get(index);

            // Checked before every attempt, so a chain that outlives its Activity ends in a
            // failure callback instead of a new Glide request.
            if (!isContextAlive(context)) {
                if (listener != null) {
                    listener.onLoadFail(10008, " activity is destroyed", url, null);
                }
                return;
            }

            SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    ZalreRexLogger.i(String.format("加载图片失败，url:%s", url));
                    String errcode = "";
                    ReportHelper.reportImageFail(url, errcode, MtConfig.cid, MtConfig.playType == 1 ? "4" : "5", MtConfig.pid, MtConfig.rid, MtConfig.xid, MtConfig.hostGroup);
                    // Retries only while a later URL exists: with three URLs, failures at 0 and 1
                    // move on, and a failure at 2 reaches the listener with Glide's error
                    // drawable.
                    if (index >= 0 && index < urls.size() - 1) {
                        loadImageFromList(context, urls, index + 1, listener);
                    } else {
                        if (listener != null) {
                            listener.onLoadFail(10008, "", url, errorDrawable);
                        }
                    }
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (listener != null) {
                        listener.onLoadSuccess(resource);
                    }
                }
            };

            ZalreRexLogger.i(String.format("加载图片，url:%s", url));

            RequestOptions requestOptions = new RequestOptions();
            // Each attempt gets its own 2500 ms Glide timeout.
            requestOptions.timeout(2500);

            Glide.with(context).asBitmap().load(url).apply(requestOptions).into(simpleTarget);

            // Sent after every request, retries included, so the listener holds the newest target
            // and can clear it.
            if (listener != null) {
                listener.onLoad(simpleTarget);
            }
        }
    }


    public static boolean isContextAlive(Context context) {
        // Non-Activity contexts count as alive; an Activity counts as alive only while it is
        // neither destroyed nor finishing.
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            }
        }
        return true;
    }


    public interface OnImageLoaderListener {
        void onLoad(Target target);

        /**
         * 加载失败
         */
        void onLoadFail(int errcode, String errmsg, String url, Drawable drawable);


        /**
         * 加载成功
         */
        void onLoadSuccess(Bitmap bitmap);

    }
}
