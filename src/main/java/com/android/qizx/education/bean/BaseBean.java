/*
 * Generic response envelope with a status code, message and typed payload. Reading the code can
 * also send the user to a logout dialog screen.
 */
package com.android.qizx.education.bean;

import android.content.Intent;

import com.android.qizx.education.activity.LoginOutDialogActivity;
import com.android.qizx.education.application.MyApplication;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.config.Config;

public class BaseBean<T> {
    private int code;
    public String message;
    public T data;

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Since && binds tighter than ||, code 6 opens the dialog even when logged out, while code 4
     * does so only when logged in. For example, code 4 with no user just returns 4. Each call
     * starts the activity again, and NEW_TASK is needed to start it from the application context.
     */
    public int getCode() {
        // 登录状态过期(仅登录时)或账号被禁用
        if (UserModel.isLogin() && code == Config.LOGIN_OUT || code == Config.LOGIN_DISABLE) {
            // 跳转到登录界面
            MyApplication.getApplication().startActivity(new Intent(MyApplication.getApplication(), LoginOutDialogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("message", message).putExtra("code", code));
        }
        return code;
    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
