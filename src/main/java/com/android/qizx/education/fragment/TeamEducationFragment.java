/*
 * Shows one of three home sections, chosen by the "id" argument: a title, a picture and a
 * horizontal row of items loaded from the server. initView sets the title, starts the request for
 * its section and creates the adapter. Each reply loads the picture and passes the list to
 * setDataView, which fills the adapter and sets what a tap on an item opens. The "more" text and
 * item taps branch on the same id, so the three sections share one layout. onDestroyView cancels
 * the expert-team request and unbinds the views.
 */
package com.android.qizx.education.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.activity.ExpertApplyActivity;
import com.android.qizx.education.activity.MainActivity;
import com.android.qizx.education.activity.TeamDetailsListActivity;
import com.android.qizx.education.activity.WisdomDetailsActivity;
import com.android.qizx.education.activity.WsdomListActivity;
import com.android.qizx.education.adapter.TeamEducationAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.BigTeamExpertsBean;
import com.android.qizx.education.bean.TeamExpertsBean;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.base.OnRVItemClickListener;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.GlideUtil;
import com.qlzx.mylibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamEducationFragment extends Fragment {
    /**
     * Root of the inflated layout, kept so a reply can hide the whole section.
     */
    View view;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_team)
    ImageView ivTeam;
    @BindView(R.id.iv_information_pic)
    ImageView ivInformationPic;
    @BindView(R.id.tv_information_more)
    TextView tvInformationMore;
    @BindView(R.id.rv_information)
    RecyclerView rvInformation;
    Unbinder unbinder;
    TeamEducationAdapter adapter;
    String id;
    private ArrayList<String> titleList = new ArrayList<>();
    /**
     * Only the expert-team request is kept here; the other two requests are not stored.
     */
    private Subscription teamSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_team_education, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {
        // Set by getInstance. Any value other than "1", "2" or "3" starts no request and leaves
        // the title as the layout has it.
        id = getArguments().getString("id");
        switch (id) {
            case "1":
                tvTitle.setText("专家团队");
                // The team button is made visible only in section 1, where a tap on it opens the
                // expert application screen.
                ivTeam.setVisibility(View.VISIBLE);
                getTeamData();
                break;
            case "2":
                tvTitle.setText("快乐假期");
                getVacationData();
                break;
            case "3":
                tvTitle.setText("智制汇");
                getWisdomData();
                break;
        }
        // The adapter can be created after the request starts because the reply is posted to the
        // main thread. It cannot run before this method returns, so setDataView finds the adapter
        // set.
        adapter = new TeamEducationAdapter(rvInformation);
        // Items scroll horizontally.
        rvInformation.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvInformation.setAdapter(adapter);


    }

    /**
     * 专家团队数据
     */
    private void getTeamData() {
        // Kept in teamSubscription so onDestroyView can cancel it.
        teamSubscription = HttpHelp.getInstance().create(RemoteApi.class)
                .teamExperts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<BigTeamExpertsBean>>(getActivity(), null) {
                    @Override
                    public void onNext(BaseBean<BigTeamExpertsBean> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            BigTeamExpertsBean tb = bean.data;
                            List<TeamExpertsBean> teamExpertsBeans = tb.getList();
                            // The picture path from the reply is joined to a fixed host prefix to
                            // form the image address.
                            GlideUtil.display(getActivity(), "http://www.edu-portal.example" + tb.getPic(), ivInformationPic);
                            // An empty list hides the whole section rather than showing an empty
                            // row.
                            if (teamExpertsBeans.size() != 0) {
                                setDataView(teamExpertsBeans);
                            } else {
                                view.setVisibility(View.GONE);
                            }
                        } else {

                            // A non-zero code shows the server's message and leaves the view as it
                            // is.
                            ToastUtil.showToast(getActivity(), bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request hides the whole section too.
                        view.setVisibility(View.GONE);
                    }

                });
    }

    /**
     * 假期数据
     */
    private void getVacationData() {
        HttpHelp.getInstance().create(RemoteApi.class)
                .vacation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<BigTeamExpertsBean>>(getActivity(), null) {
                    @Override
                    public void onNext(BaseBean<BigTeamExpertsBean> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            BigTeamExpertsBean tb = bean.data;
                            List<TeamExpertsBean> teamExpertsBeans = tb.getList();
                            GlideUtil.display(getActivity(), "http://www.edu-portal.example" + tb.getPic(), ivInformationPic);
                            // Unlike the other two sections, an empty list is still passed to the
                            // adapter and the section stays visible, also after an error.
                            setDataView(teamExpertsBeans);
                        } else {
                            ToastUtil.showToast(getActivity(), bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }

    /**
     * 智制汇数据
     */
    private void getWisdomData() {
        HttpHelp.getInstance().create(RemoteApi.class)
                .wit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<BigTeamExpertsBean>>(getActivity(), null) {
                    @Override
                    public void onNext(BaseBean<BigTeamExpertsBean> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            BigTeamExpertsBean tb = bean.data;
                            List<TeamExpertsBean> teamExpertsBeans = tb.getList();
                            GlideUtil.display(getActivity(), "http://www.edu-portal.example" + tb.getPic(), ivInformationPic);
                            // Same handling as the team section: an empty list, or an error below,
                            // hides the whole section.
                            if (teamExpertsBeans.size() != 0) {
                                setDataView(teamExpertsBeans);
                            } else {
                                view.setVisibility(View.GONE);
                            }
                        } else {

                            ToastUtil.showToast(getActivity(), bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.setVisibility(View.GONE);
                    }

                });
    }

    /**
     * Factory that carries the section id in the arguments, which initView reads.
     */
    public static TeamEducationFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        TeamEducationFragment teamEducationFragment = new TeamEducationFragment();
        teamEducationFragment.setArguments(bundle);
        return teamEducationFragment;
    }


    @OnClick({R.id.iv_information_pic, R.id.iv_team, R.id.tv_information_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_information_pic:
                // Tapping the picture does nothing.
                break;
            case R.id.iv_team:
                Intent teamIntent = new Intent(getActivity(), ExpertApplyActivity.class);
                startActivity(teamIntent);
                break;
            case R.id.tv_information_more:
                // The "more" link opens the full list for the section. For section 2 it calls the
                // host activity instead, so the host must be a MainActivity or the cast throws.
                switch (id) {
                    case "1":
                        Intent intent = new Intent(getActivity(), TeamDetailsListActivity.class);
                        startActivity(intent);
                        break;
                    case "2":
                        MainActivity mainActivity = (MainActivity) getActivity();
                        mainActivity.onStateHappy();

                        break;
                    case "3":
                        Intent wisdomIntent = new Intent(getActivity(), WsdomListActivity.class);
                        startActivity(wisdomIntent);
                        break;
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null unless the fragment shows section 1.
        if (teamSubscription != null) {
            teamSubscription.unsubscribe();
        }
        unbinder.unbind();
    }

    public void setDataView(final List<TeamExpertsBean> teamExpertsBeans) {

        // The click listener captures this same list, so a position indexes the rows the adapter
        // was given here.
        adapter.setData(teamExpertsBeans);
        adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                switch (id) {
                    case "1":
                        Intent intent = new Intent(getActivity(), TeamDetailsListActivity.class);
                        // Section 1 passes the tapped position as "ID", e.g. the third item sends
                        // 2.
                        intent.putExtra("ID", position);
                        startActivity(intent);
                        break;
                    case "2":
                        MainActivity mainActivity = (MainActivity) getActivity();
                        // Section 2 hands the item's title to the host activity, which must be a
                        // MainActivity.
                        mainActivity.onStateHappys(teamExpertsBeans.get(position).getTitle());
                        break;
                    case "3":
                        // Section 3 sends the item id as text, e.g. 42 becomes "42".
                        Intent wisdomintent = new Intent(getActivity(), WisdomDetailsActivity.class).putExtra("mid", teamExpertsBeans.get(position).getId() + "");
                        startActivity(wisdomintent);
                        break;
                }
            }
        });
    }
}
