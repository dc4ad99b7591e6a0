/*
 * Hosts two tabbed screens, one showing InformFragment and one InformationFragment, in the
 * main_container area, switched by two buttons. initView starts with InformFragment added and its
 * button styled as selected. click restyles both buttons and calls changeFragment, which removes
 * any existing fragments and replaces the container with a freshly created one. Every switch
 * therefore builds a new fragment instance, so no fragment state survives a tab change.
 */
package com.android.qizx.education.activity;

import android.graphics.Color;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qizx.education.R;
import com.android.qizx.education.fragment.InformFragment;
import com.android.qizx.education.fragment.InformationFragment;
import com.qlzx.mylibrary.base.BaseActivity;

public class NewsActivity extends BaseActivity {
    @BindView(R.id.im_let)
    ImageView imLet;
    @BindView(R.id.bu_inform)
    Button buInform;
    @BindView(R.id.bu_information)
    Button buInformation;
    private InformFragment informFragment;
    private InformationFragment informationFragment;
    private int bu_inform;
    private int bu_information;


    @Override
    public int getContentView() {
        return R.layout.activity_news;
    }



    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setVisibility(View.GONE);
        informFragment = new InformFragment();
        // The first tab's fragment is added directly here; later switches go through
        // changeFragment.
        getSupportFragmentManager().beginTransaction().add(R.id.main_container,informFragment).show(informFragment).commit();
        // Only the first button is restyled at start-up; the second keeps whatever style the
        // layout gives it.
        buInform.setBackgroundResource(R.drawable.select_red);
        buInform.setTextColor(Color.parseColor("#ffffff"));
        bu_inform = R.id.bu_inform;
    }

    @Override
    public void getData() {

    }

    @OnClick({R.id.im_let, R.id.bu_inform, R.id.bu_information})
    public void click(View view) {
        // One transaction is opened per click and handed to changeFragment, which is the one that
        // commits it.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.im_let:
                this.finish();
                break;
            case R.id.bu_inform:
                //通知
                buInform.setBackgroundResource(R.drawable.select_red);
                buInform.setTextColor(Color.parseColor("#ffffff"));
                buInformation.setBackgroundResource(R.drawable.select_borders);
                buInformation.setTextColor(Color.parseColor("#F02B43"));
                changeFragment(R.id.bu_inform,ft);
                bu_inform= R.id.bu_inform;
                break;
            case R.id.bu_information:
                //咨询
                buInformation.setBackgroundResource(R.drawable.select_reds);
                buInformation.setTextColor(Color.parseColor("#ffffff"));
                buInform.setBackgroundResource(R.drawable.select_border);
                buInform.setTextColor(Color.parseColor("#F02B43"));
                changeFragment(R.id.bu_information,ft);
                bu_information = R.id.bu_information;
                break;
        }
    }
  /*以下是与fragment相关的方法*/

    private void changeFragment(int tabId, FragmentTransaction ft) {
        hideFragments(ft);
        if (tabId == R.id.bu_inform) {
            // The field is replaced by the new instance, so the next hideFragments call removes
            // this one.
            informFragment = new InformFragment();
            ft.replace(R.id.main_container, informFragment);
        } else if (tabId == R.id.bu_information) {
           informationFragment = new InformationFragment();
            ft.replace(R.id.main_container, informationFragment);
        }
        ft.commit();
    }

    /**
     * Removes only the fragments that have been created; a reference stays non-null after removal,
     * so later calls remove it again.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (informFragment != null) {
            ft.remove(informFragment);
        }
        if (informationFragment != null) {
            ft.remove(informationFragment);
        }
    }
}
