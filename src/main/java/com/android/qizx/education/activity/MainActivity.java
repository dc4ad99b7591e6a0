/*
 * Hosts the home screen's bottom tabs: a RadioGroup picks which of five fragments fills
 * R.id.main_content, and each fragment is created on its first selection and afterwards only
 * hidden or shown, so it keeps its state across tab switches. Every switch follows the same order,
 * whether it comes from onCheckedChanged or from the OnStatelistener callbacks registered on
 * BigEducationFragment: begin a transaction, hide every known fragment, add or show the target,
 * then commit. The fragment fields are the shared state, and onAttachFragment refills them for
 * fragments the manager attaches. initView also sends a logged-out user to LoginActivity, and the
 * back key needs two presses within two seconds to exit.
 */
package com.android.qizx.education.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.OnStatelistener;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.fragment.BigEducationFragment;
import com.android.qizx.education.fragment.EducationFragment;
import com.android.qizx.education.fragment.HappyFragment;
import com.android.qizx.education.fragment.MyFragment;
import com.android.qizx.education.fragment.ShoppingFragment;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.util.PreferencesHelper;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, OnStatelistener {

    @BindView(R.id.rb_shopping)
    RadioButton rbShopping;
    @BindView(R.id.rg_bottom_nav)
    RadioGroup rgBottomNav;
    @BindView(R.id.rb_education)
    RadioButton rbEducation;
    @BindView(R.id.rb_happy)
    RadioButton rbHappy;
    /**
     * Each field stays null until its fragment is first created or attached; null means it was
     * never added, so the switch adds it instead of showing it.
     */
    private Fragment educationFragment, shoppingFragment, bigEducationFragment, myFragment;
    private FragmentManager fragmentManager;
    private PreferencesHelper helper;
    /**
     * Declared with the concrete type so onStateHappys can call the fragment's own onStateHappys
     * method without a cast.
     */
    private HappyFragment happyFragment;

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        helper = new PreferencesHelper(this);
        hideTitleBar();
        rgBottomNav.setOnCheckedChangeListener(this);
        bigEducationFragment = new BigEducationFragment();
        ((BigEducationFragment) bigEducationFragment).setOnStateLisener(this);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The first tab is added and committed directly because no radio check event happens at
        // startup to run onCheckedChanged.
        transaction.add(R.id.main_content, bigEducationFragment).commit();
        helper.saveToken(new PreferencesHelper(this).getToken());
        // The login check runs after the commit; with no logged-in user it opens LoginActivity and
        // finishes this activity.
        onToue();
    }

    private void onToue() {
        if (!UserModel.isLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void getData() {
    }

    /**
     * Only queues hide operations on the caller's transaction, and nothing changes on screen until
     * that transaction is committed. Null fields are skipped because a fragment that was never
     * added cannot be hidden.
     */
    public void hideAllFragment(FragmentTransaction transaction) {
        if (educationFragment != null) {
            transaction.hide(educationFragment);
        }
        if (shoppingFragment != null) {
            transaction.hide(shoppingFragment);
        }
        if (bigEducationFragment != null) {
            transaction.hide(bigEducationFragment);
        }
        if (happyFragment != null) {
            transaction.hide(happyFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }

    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int viewId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Hiding everything first leaves exactly one fragment visible, since the show or add below
        // undoes the hide for the target within the same transaction.
        hideAllFragment(transaction);
        switch (viewId) {
            case R.id.rb_bigeducation:
                if (bigEducationFragment == null) {
                    bigEducationFragment = new BigEducationFragment();
                    transaction.add(R.id.main_content, bigEducationFragment);
                    ((BigEducationFragment) bigEducationFragment).setOnStateLisener(this);
                } else {
                    transaction.show(bigEducationFragment);
                }
                break;
            case R.id.rb_education:
                if (educationFragment == null) {
                    educationFragment = new EducationFragment();
                    transaction.add(R.id.main_content, educationFragment);
                } else {
                    transaction.show(educationFragment);
                }
                break;
            case R.id.rb_shopping:
                if (shoppingFragment == null) {
                    shoppingFragment = new ShoppingFragment();
                    transaction.add(R.id.main_content, shoppingFragment);
                } else {
                    transaction.show(shoppingFragment);
                }
                break;
            case R.id.rb_happy:
                if (happyFragment == null) {
                    happyFragment = new HappyFragment();
                    transaction.add(R.id.main_content, happyFragment);
                } else {
                    transaction.show(happyFragment);
                }
                break;
            case R.id.rb_my:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.main_content, myFragment);
                } else {
                    transaction.show(myFragment);
                }
                break;
            // An unknown id still commits the hides, so no fragment is visible afterwards.
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it. Example: a press
     * at time t shows the toast and sets exitTime to t; a press at t+1500 finishes the activity,
     * while one at t+2500 shows the toast again and resets the timer.
     */
    private double exitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the key, which stops the default back handling from closing
            // the activity on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Matches fragments by type and fills only fields that are still null, so an existing
     * reference is never replaced. This keeps fragments attached by the manager visible to
     * hideAllFragment and stops the tab switch from adding a second instance of them.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        if (educationFragment == null && fragment instanceof EducationFragment) {
            educationFragment = fragment;
        }
        if (shoppingFragment == null && fragment instanceof ShoppingFragment) {
            shoppingFragment = fragment;
        }
        if (bigEducationFragment == null && fragment instanceof BigEducationFragment) {
            bigEducationFragment = fragment;
        }
        if (happyFragment == null && fragment instanceof HappyFragment) {
            happyFragment = (HappyFragment) fragment;
        }
        if (myFragment == null && fragment instanceof MyFragment) {
            myFragment = fragment;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onReload(View v) {
        // getData is empty, so a reload here does nothing.
        getData();
    }

    @Override
    public void onStateEducation() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragment(transaction);
        // Checking the button keeps the bottom bar in step with the shown fragment. If the button
        // belongs to rgBottomNav and was not already checked, the RadioGroup runs onCheckedChanged
        // right away, and that method commits its own transaction for the same tab before the null
        // check below.
        rbEducation.setChecked(true);
        if (educationFragment == null) {
            educationFragment = new EducationFragment();
            transaction.add(R.id.main_content, educationFragment);
        } else {
            transaction.show(educationFragment);
        }
        transaction.commit();
    }

    @Override
    public void onStateHappy() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragment(transaction);
        // Same pattern as onStateEducation, for the happy tab.
        rbHappy.setChecked(true);
        if (happyFragment == null) {
            happyFragment = new HappyFragment();
            transaction.add(R.id.main_content, happyFragment);
        } else {
            transaction.show(happyFragment);
        }
        transaction.commit();
    }

    public void onStateShopping() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragment(transaction);
        // Same pattern as onStateEducation, for the shopping tab.
        rbShopping.setChecked(true);
        if (shoppingFragment == null) {
            shoppingFragment = new ShoppingFragment();
            transaction.add(R.id.main_content, shoppingFragment);
        } else {
            transaction.show(shoppingFragment);
        }
        transaction.commit();
    }


    /**
     * Works like onStateHappy but also passes id to the fragment. The fragment receives it before
     * the transaction commits, so a newly created fragment gets the id before it is attached.
     */
    public void onStateHappys(String id) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragment(transaction);
        rbHappy.setChecked(true);
        if (happyFragment == null) {
            happyFragment = new HappyFragment();
            transaction.add(R.id.main_content, happyFragment);
        } else {
            transaction.show(happyFragment);
        }
        happyFragment.onStateHappys(id);
        transaction.commit();
    }
}
