/*
 * Inflates its layout, hides the base title bar and shows the loading state; getData starts no
 * request, so the layout stays in that state.
 */
package com.android.qizx.education.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.qlzx.mylibrary.base.BaseFragment;

public class InformationFragment extends BaseFragment {


    Unbinder unbinder;

    @Override
    public View getContentView(FrameLayout container) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.informationfragment, container, false);
        // The binder is kept in a field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        titleBar.setVisibility(View.GONE);
        // 0: loading state
        loadingLayout.setStatus(0);
    }

    @Override
    public void getData() {

    }

}
