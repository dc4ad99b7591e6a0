/* Stand-in for the unserved UnionPay payment control (com.unionpay.UPPayAssistEx): billing isn't
   rebuilt, so no payment screen opens and nothing is ever paid. startPay answers at once, the way
   the real control answers: a result intent whose "pay_result" extra is "fail" reaches the
   calling activity's onActivityResult (delivered on the main thread after startPay returns). */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UPPayAssistEx {

    /** Request code the payment result comes back with. */
    private static final int REQUEST_CODE = 10;

    private UPPayAssistEx() {
    }

    /**
     * Would pay the order with transaction number {@code tn} in {@code mode} ("00" live, "01"
     * test). Here the payment always fails: the caller gets pay_result "fail".
     */
    public static void startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        if (!(context instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) context;
        final Intent data = new Intent();
        data.putExtra("pay_result", "fail");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliverResult(activity, data);
            }
        });
    }

    /**
     * Calls the activity's onActivityResult, as the framework does when a started screen
     * finishes. With no payment screen to start, the (protected) method is reached by reflection.
     */
    private static void deliverResult(Activity activity, Intent data) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod(
                    "onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
        } catch (InvocationTargetException e) {
            // the activity's own code threw: let that surface as it would from the framework
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't deliver the payment result", e);
        }
    }
}
