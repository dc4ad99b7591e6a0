package com.android.qizx.education.account;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.qizx.education.Host;
import com.android.qizx.education.R;
import com.android.qizx.education.adapter.AddressAdapter;
import com.android.qizx.education.application.MyApplication;
import com.android.qizx.education.bean.AddressBean;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.IdentityBean;
import com.android.qizx.education.bean.login.UserBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.config.Config;
import com.android.qizx.education.http.RemoteApi;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.SPUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Issue 3: the base library's rules that the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
    }

    @Test
    public void userModelReloadsTheStoredUser() throws Exception {
        UserModel.setUser(new Gson().fromJson("{\"token\":\"t1\"}", UserBean.class));
        assertTrue(UserModel.isLogin());
        UserModel.loginOut();
        assertNull(UserModel.getUser());
        assertFalse(UserModel.isLogin());
        // stored as setUser stores it: the user's JSON under Config.USERDATA
        SPUtils.put(MyApplication.getApplication(), Config.USERDATA, new JSONObject("{\"token\":\"t2\"}"));
        assertEquals("t2", UserModel.getUser().getToken());
        assertTrue(UserModel.isLogin());
    }

    @Test
    public void aFailingCallToastsAndShowsTheErrorStatus() {
        Activity screen = Host.follow(Host.launcher());
        View content = screen.findViewById(R.id.ed_account);
        server.stop();
        HttpHelp.getInstance().create(RemoteApi.class).identity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<IdentityBean>>>(screen, screen.findViewById(R.id.lib_loading_layout)));
        Host.settle();
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        TextView message = screen.findViewById(R.id.lib_loading_text);
        assertTrue(message.isShown());
        assertEquals("加载失败，点击重试", message.getText().toString());
        assertFalse(content.isShown());
        // tapping the message reloads and shows the content again
        ((View) message.getParent()).performClick();
        assertTrue(content.isShown());
        assertFalse(message.isShown());
    }

    @Test
    public void adapterRowsPassItemAndChildClicksToTheListeners() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        AddressAdapter adapter = new AddressAdapter(list);
        list.setAdapter(adapter);
        List<String> clicks = new ArrayList<>();
        adapter.setOnRVItemClickListener((parent, view, position) -> clicks.add("row " + position));
        adapter.setOnItemChildClickListener((parent, view, position) ->
                clicks.add(view.getId() == R.id.cb_default ? "default " + position : "other"));
        host.setContentView(list);
        adapter.setData(new Gson().<List<AddressBean>>fromJson("[{\"id\":\"1\",\"name\":\"张明\"},{\"id\":\"2\",\"name\":\"李雷\"}]",
                new TypeToken<List<AddressBean>>() { }.getType()));
        Host.settle();
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("李雷", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.performClick();
        row.findViewById(R.id.cb_default).performClick();
        assertEquals("[row 1, default 1]", clicks.toString());
    }
}
