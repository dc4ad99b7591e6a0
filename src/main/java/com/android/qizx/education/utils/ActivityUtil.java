/*
 * Static helpers that read and change an Activity's fullscreen window flag, check whether the
 * current configuration is portrait, and start an Activity by class with optional extras. Each
 * method works only on the Context or Activity passed in and keeps no state of its own.
 */
package com.android.qizx.education.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class ActivityUtil {
    /**
     * 是否全屏
     */
    public static boolean isFullScreen(Activity activity) {
        // Masking the window flags with the fullscreen bit leaves either 0 or that flag's value,
        // 1024, so the comparison is true only when the bit is set.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 1024;
    }

    /**
     * 设置是否为全屏
     *
     * @param activity     需要设置的activity
     * @param isFullScreen 是否为全屏
     */
    public static void setFullScreen(Activity activity, boolean isFullScreen) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // The window's attributes are changed and then handed back through setAttributes on the
        // last line, which makes the window apply them.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        if (isFullScreen) {
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            //解决软键盘顶起布局
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        } else {
            // Only the fullscreen bit is cleared, so the soft input mode set when entering
            // fullscreen stays as it was.
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        window.setAttributes(params);
    }
    /**
     * 判断是否为竖屏
     */
    public static boolean isPortrait(Activity activity) {
        return activity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }

    public static void jump(Context context, Class target) {
        jump(context, target, null);
    }

    /**
     * 封装页面跳转
     */
    public static void jump(Context context, Class target, Bundle extras) {
        Intent intent = new Intent(context, target);
        // A null bundle starts the target with no extras, which is how the two-argument overload
        // works.
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }
}
