/*
 * Shows two grids of goods for one shop category and opens a goods detail screen when an item is
 * tapped. getInstance stores the category id in the argument bundle. onCreateView binds the views,
 * and initView reads that id and attaches one adapter to each grid. Two requests then run with
 * type "2" and "3"; each fills its own grid on the main thread when the server returns code 0 and
 * a non-empty list. onDestroyView releases the bindings.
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
import com.android.qizx.education.adapter.GesYouLikeAdapter;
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

public class IndustyMalsFragment extends Fragment {
    @BindView(R.id.rl_shopkind)
    NoScrollGridView rlShopkind;
    @BindView(R.id.nslg_gussyoulike)
    NoScrollGridView nslgGussyoulike;
    Unbinder unbinder;
    /**
     * Both request callbacks overwrite this one list, so after both responses it holds whichever
     * result arrived last, not the items of a particular grid.
     */
    List<GesYouLikeBean> baseList = new ArrayList<>();
    /**
     * adapter serves the rlShopkind grid (type "2") and adapters serves the nslgGussyoulike grid
     * (type "3"); each click listener reads from its own adapter.
     */
    GesYouLikeAdapter adapter, adapters;
    /**
     * Starts empty and is replaced in initView with the id from the arguments, before any request
     * is built.
     */
    private String shopkindId = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_industyshop, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();

        // These calls must follow initView, which sets shopkindId and creates both adapters that
        // the callbacks fill.
        getShopKindData("2", shopkindId, "");
        getShopKindDatas("3", shopkindId, "");
        return view;
    }

    /**
     * The id is stored under the same key that initView reads back, so the fragment has to be
     * created through this factory for that lookup to find its arguments.
     */
    public static IndustyMalsFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("industyshopfragmentid", id);
        IndustyMalsFragment f = new IndustyMalsFragment();
        f.setArguments(bundle);
        return f;
    }

    public void initView() {
        shopkindId = getArguments().getString("industyshopfragmentid");
        // Focus is turned off on both grids, so they don't take focus when the layout is shown.
        adapter = new GesYouLikeAdapter(rlShopkind);
        rlShopkind.setFocusable(false);
        rlShopkind.setAdapter(adapter);
        rlShopkind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is resolved against the adapter of the tapped grid, and that item's
                // id is passed to the detail screen.
                ShopDetailActivity.startActivityWithParmeter(getActivity(),adapter.getItem(position).getId());
            }
        });
        adapters = new GesYouLikeAdapter(nslgGussyoulike);
        nslgGussyoulike.setFocusable(false);
        nslgGussyoulike.setAdapter(adapters);
        nslgGussyoulike.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShopDetailActivity.startActivityWithParmeter(getActivity(),adapters.getItem(position).getId());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound grids; a response that arrives after this would find null view fields.
        unbinder.unbind();
    }

    /**
     * 获取猜你喜欢的列表
     */
    public void getShopKindData(String type, String kindId, String keyword) {
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // onNext may touch the adapter directly.
        HttpHelp.getInstance().create(RemoteApi.class).getGetYouLikeList(type, kindId, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<GesYouLikeBean>>>(getActivity(), null) {
                    @Override
                    public void onNext(BaseBean<List<GesYouLikeBean>> bean) {
                        super.onNext(bean);
                        // Code 0 is the only case that updates the grid; any other code, or an
                        // empty list, leaves the grid showing what it had before.
                        if (bean.getCode() == 0) {
                            baseList = bean.data;
                            if (baseList.size() > 0) {
                                adapter.setData(baseList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Same flow as getShopKindData, but the result goes to the second grid via adapters; the
     * caller passes type "3".
     */
    public void getShopKindDatas(String type, String kindId, String keyword) {
        HttpHelp.getInstance().create(RemoteApi.class).getGetYouLikeList(type, kindId, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<GesYouLikeBean>>>(getActivity(), null) {
                    @Override
                    public void onNext(BaseBean<List<GesYouLikeBean>> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            baseList = bean.data;
                            if (baseList.size() > 0) {
                                adapters.setData(baseList);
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
