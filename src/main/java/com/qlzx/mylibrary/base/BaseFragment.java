package com.qlzx.mylibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.qizx.education.R;
import com.qlzx.mylibrary.widget.LoadingLayout;
import com.qlzx.mylibrary.widget.TitleBar;

/**
 * Template of the app's fragments: onCreateView builds the title bar and the loading layout and
 * puts {@link #getContentView(FrameLayout)} into it, so the content exists once super returns;
 * {@link #initView()} and {@link #getData()} run after the view is created. A subclass that builds
 * its own view without super.onCreateView calls them itself.
 */
public abstract class BaseFragment extends Fragment implements LoadingLayout.OnReloadListener {

    protected Context mContext;
    protected TitleBar titleBar;
    protected LoadingLayout loadingLayout;
    private View rootView;

    /**
     * Creates the content view for the given container (not attached yet); may return null.
     */
    public abstract View getContentView(FrameLayout container);

    public abstract void initView();

    public abstract void getData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.lib_base_layout, container, false);
        titleBar = rootView.findViewById(R.id.lib_title_bar);
        loadingLayout = rootView.findViewById(R.id.lib_loading_layout);
        loadingLayout.setOnReloadListener(this);
        View content = getContentView(loadingLayout);
        if (content != null) {
            loadingLayout.addView(content, 0);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view == rootView) {
            initView();
            getData();
        }
    }

    /**
     * Called when the empty/error view of the loading layout is tapped.
     */
    @Override
    public void onReload(View v) {
        loadingLayout.setStatus(LoadingLayout.SUCCESS);
        getData();
    }
}
