package com.qlzx.mylibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.android.qizx.education.R;
import com.qlzx.mylibrary.collector.ActivityCollector;
import com.qlzx.mylibrary.widget.LoadingLayout;
import com.qlzx.mylibrary.widget.TitleBar;

/**
 * Template of the app's screens: onCreate puts the title bar and the loading layout on screen,
 * inflates {@link #getContentView()} into the loading layout, then calls {@link #initView()} and
 * {@link #getData()}.
 */
public abstract class BaseActivity extends AppCompatActivity implements LoadingLayout.OnReloadListener {

    protected Context context;
    protected TitleBar titleBar;
    protected LoadingLayout loadingLayout;

    /**
     * The layout of this screen's content.
     */
    public abstract int getContentView();

    /**
     * Sets up the views; runs once the content is inflated.
     */
    public abstract void initView();

    /**
     * Loads the screen's data; runs after {@link #initView()} and on a reload.
     */
    public abstract void getData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityCollector.addActivity(this);
        if (!isNeedLoadStatusBar()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.lib_base_layout);
        titleBar = findViewById(R.id.lib_title_bar);
        loadingLayout = findViewById(R.id.lib_loading_layout);
        loadingLayout.setOnReloadListener(this);
        getLayoutInflater().inflate(getContentView(), loadingLayout, true);
        initView();
        getData();
    }

    /**
     * Whether the screen keeps the system status bar; false makes it full screen.
     */
    protected boolean isNeedLoadStatusBar() {
        return true;
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    /**
     * Called when the empty/error view of the loading layout is tapped: shows the content again
     * and loads the data anew.
     */
    @Override
    public void onReload(View v) {
        loadingLayout.setStatus(LoadingLayout.SUCCESS);
        getData();
    }

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }
}
