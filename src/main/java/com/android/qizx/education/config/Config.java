/*
 * Shared app constants: the preference key, storage paths, server status codes and third-party app
 * ids.
 */
package com.android.qizx.education.config;

import android.os.Environment;

public interface Config {
    public static final String USERDATA ="user_data";//用户数据缓存
    /**
     * Computed once, when the interface is first initialized.
     */
    public static final String SDCARD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String DEFAULT_CACHE_DIR_PATH = SDCARD_DIR + "/PLDroidPlayer";

    /**
     * Checked by BaseBean.getCode; 4 opens the logout dialog only for a logged-in user.
     */
    int LOGIN_OUT = 4;//登录状态过期
    int LOGIN_DISABLE = 6;//登录状态禁用
    int FORGETResult = 100;
    String APP_ID_WX = "YOUR_WX_APP_ID";//微信Appid

    String APP_ID_QQ = "YOUR_QQ_APP_ID";
    String App_AppSecret="YOUR_APP_SECRET";
    String Appidqq = "YOUR_QQ_APP_ID";

}
