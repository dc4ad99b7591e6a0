package com.android.qizx.education.demo.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Screen changes of the live-class pages.
 */
public class ActivityUtil {

    /**
     * Starts target with extras (null for none). A context that is not an activity gets
     * FLAG_ACTIVITY_NEW_TASK, which startActivity needs outside an activity.
     */
    public static void jump(Context context, Class<?> target, Bundle extras) {
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
