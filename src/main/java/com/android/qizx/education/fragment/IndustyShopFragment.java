/*
 * Shows one grid of goods for the shop category passed to getInstance, and opens the detail screen
 * for a tapped item. onCreateView binds the view, initView reads the category id and sets up the
 * adapter, and then a type "2" request fills the grid. When the server returns code 0 and a
 * non-empty list, the result is shown on the main thread. onDestroyView releases the binding.
 */
package com.android.qizx.education.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.activity.ShopDetailActivity;
import com.android.qizx.education.adapter.ShopGetsYouLikeAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.GesYouLikeBean;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IndustyShopFragment extends Fragment {
    ShopGetsYouLikeAdapter shopGetsYouLikeAdapter;

    @BindView(R.id.rl_shopkind)
    NoScrollGridView rlShopkind;
    Unbinder unbinder;
    List<GesYouLikeBean> baseList = new ArrayList<>();
    /**
     * Replaced by the argument value in initView, which runs before getShopKindData uses it.
     */
    private String shopkindId="";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_industyshop, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // Must come after initView, which both sets shopkindId and creates the adapter the
        // callback fills.
        getShopKindData("2",shopkindId,"");
        return view;
    }

    /**
     * The key written here is the one initView reads, so instances need this factory to carry a
     * category id.
     */
    public static IndustyShopFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("industyshopfragmentid", id);
        IndustyShopFragment f = new IndustyShopFragment();
        f.setArguments(bundle);
        return f;
    }
    public void initView() {
        shopkindId=getArguments().getString("industyshopfragmentid");
        shopGetsYouLikeAdapter = new ShopGetsYouLikeAdapter(rlShopkind);
        rlShopkind.setFocusable(false);
        rlShopkind.setAdapter(shopGetsYouLikeAdapter);
        rlShopkind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes the adapter, and the item's id is handed to the
                // detail screen.
                ShopDetailActivity.startActivityWithParmeter(getActivity(),shopGetsYouLikeAdapter.getItem(position).getId());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 获取猜你喜欢的列表
     */
    public void getShopKindData(String type, String kindId, String keyword) {
        // The network call runs on the IO scheduler and the callbacks on the main thread, so the
        // adapter can be updated in onNext.
        HttpHelp.getInstance().create(RemoteApi.class).getGetYouLikeList(type, kindId, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<GesYouLikeBean>>>(getActivity(), null) {
                    @Override
                    public void onNext(BaseBean<List<GesYouLikeBean>> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            baseList = bean.data;
                            // An empty list, or a code other than 0, leaves the grid unchanged.
                            if (baseList.size() > 0) {
                                shopGetsYouLikeAdapter.setData(baseList);

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


}
