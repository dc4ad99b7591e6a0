package com.android.qizx.education.application;

import android.app.Application;

/**
 * The application object; beans and models reach the application context through getApplication.
 */
public class MyApplication extends Application {
    private static MyApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static MyApplication getApplication() {
        return application;
    }
}
