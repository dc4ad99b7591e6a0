/*
 * Lets the user fill in invoice details on one of two tabs, an enterprise form and a personal
 * form, each a fragment placed in main_container. initView picks the starting tab from the bean
 * that InvoiceActivity passes under "INVOICEACTIVITY": type "2" (as EnterpriseFragment saves it) or
 * no bean gives the enterprise tab, and type "1" (as PersonageFragment saves it) the personal tab.
 * Tapping a tab button restyles both buttons and swaps in a new instance of that tab's fragment.
 * getListBean exposes the passed bean, or null when none was sent.
 */
package com.android.qizx.education.activity;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.InvoiceBean;
import com.android.qizx.education.fragment.EnterpriseFragment;
import com.android.qizx.education.fragment.PersonageFragment;
import com.qlzx.mylibrary.base.BaseActivity;

public class InvoiceDetailsActivity extends BaseActivity {
    private EnterpriseFragment enterprisefragment;
    private PersonageFragment personagefragment;


    @BindView(R.id.bu_inform)
    Button buInform;
    @BindView(R.id.bu_information)
    Button buInformation;
    /**
     * Null when the screen was opened from the title-bar action, which sends no extra.
     */
    private InvoiceBean.ListBean listBean;
    private int bu_inform;
    private int bu_information;

    @Override
    public int getContentView() {
       return R.layout.activity_invoice_details;
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setTitleText("发票管理");
        // getSerializableExtra returns null when no extra was set, which selects the else branch
        // below.
        listBean = (InvoiceBean.ListBean) getIntent().getSerializableExtra("INVOICEACTIVITY");
        if(listBean!=null){
            // A bean whose type is neither "1" nor "2" adds no fragment and leaves both buttons in
            // their layout style.
            if("2".equals(listBean.getType())){
                enterprisefragment = new EnterpriseFragment();
                // The fragment is added rather than replaced because main_container starts empty.
                // The field keeps the instance so hideFragments can remove it later.
                getSupportFragmentManager().beginTransaction().add(R.id.main_container, enterprisefragment).show(enterprisefragment).commit();
                buInform.setBackgroundResource(R.drawable.select_red);
                buInform.setTextColor(Color.parseColor("#ffffff"));
                bu_inform = R.id.bu_inform;
            }else if("1".equals(listBean.getType())){
                personagefragment = new PersonageFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.main_container, personagefragment).show(personagefragment).commit();
                buInformation.setBackgroundResource(R.drawable.select_reds);
                buInformation.setTextColor(Color.parseColor("#ffffff"));
                bu_information = R.id.bu_information;
            }
        }else {
            enterprisefragment = new EnterpriseFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, enterprisefragment).show(enterprisefragment).commit();
            buInform.setBackgroundResource(R.drawable.select_red);
            buInform.setTextColor(Color.parseColor("#ffffff"));
            bu_inform = R.id.bu_inform;
        }
    }

    /**
     * Returns the bean passed in, or null when none was sent.
     */
    public InvoiceBean.ListBean getListBean() {
        if(listBean!=null){
            return listBean;
        }
        return null;
    }

    /**
     * Both buttons reach this method through the listeners set in
     * InvoiceDetailsActivity_ViewBinding.
     */
    @OnClick({R.id.bu_inform, R.id.bu_information})
    public void click(View view){
        FragmentManager fm = getSupportFragmentManager();
        // A single transaction carries both the removals and the replace, so changeFragment
        // commits the whole swap at once.
        FragmentTransaction transaction = fm.beginTransaction();
        switch (view.getId()) {
            case R.id.bu_inform:
                buInform.setBackgroundResource(R.drawable.select_red);
                buInform.setTextColor(Color.parseColor("#ffffff"));
                buInformation.setBackgroundResource(R.drawable.select_borders);
                buInformation.setTextColor(Color.parseColor("#F02B43"));
                // Every tap builds a fresh fragment, even on the tab already shown, so anything
                // typed in the old fragment is lost.
                changeFragment(R.id.bu_inform,transaction);
                bu_inform = R.id.bu_inform;
                break;

            case R.id.bu_information:
                buInformation.setBackgroundResource(R.drawable.select_reds);
                buInformation.setTextColor(Color.parseColor("#ffffff"));
                buInform.setBackgroundResource(R.drawable.select_border);
                buInform.setTextColor(Color.parseColor("#F02B43"));
                changeFragment(R.id.bu_information,transaction);
                bu_information = R.id.bu_information;
                break;
        }
    }
    /**
     * 选择指定的选项卡
     *
     */

    private void changeFragment(int indext, FragmentTransaction transaction) {
        // Removes whichever fragments this activity has recorded before putting the new one in.
        hideFragments(transaction);

        // Any other id only removes the old fragments and leaves the container empty.
        if (indext == R.id.bu_inform) {
            enterprisefragment = new EnterpriseFragment();
            transaction.replace(R.id.main_container, enterprisefragment);
        } else if (indext == R.id.bu_information) {
            personagefragment = new PersonageFragment();
            transaction.replace(R.id.main_container, personagefragment);
        }

        // The commit happens here, so the caller must not commit the transaction it passed in.
        transaction.commit();

    }

    private void hideFragments(FragmentTransaction transaction) {
        if (enterprisefragment != null) {
            transaction.remove(enterprisefragment);
        }
        if(personagefragment!=null){
            transaction.remove(personagefragment);
        }
    }

}
