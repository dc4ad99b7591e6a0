package com.android.qizx.education;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.login.UserBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.PopwindowUtils;
import com.qlzx.mylibrary.util.StringUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import rx.plugins.RxJavaHooks;
import standin.StandInServer;

/**
 * Plays Android's part for the tests and the start command: runs the stand-in server, starts
 * activities and follows the ones they start, lets RxJava's io work finish and the main looper
 * run what it posted, and reads what a screen shows.
 */
public final class Host {
    private static final AtomicInteger running = new AtomicInteger();
    /** While set, the app's background work waits for it before it runs. */
    private static volatile CountDownLatch held;
    private static StandInServer server;

    private Host() {
    }

    /**
     * Starts a fresh stand-in server (seed state) on a free port, points HttpHelp at it and
     * forgets any user that an earlier test left logged in.
     */
    public static synchronized StandInServer server() throws Exception {
        // ButterKnife ignores a click until the one before it has been handled on the main looper;
        // a test that ended right after a click would leave that gate shut for the next test
        Field gate = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        gate.setAccessible(true);
        gate.setBoolean(null, true);
        // FileProvider keeps the folders it read first for the whole run, but each test has its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        if (server != null) server.stop();
        server = StandInServer.startOnFreePort();
        UserModel.loginOut();
        RxJavaHooks.setOnScheduleAction(action -> {
            running.incrementAndGet();
            return () -> {
                try {
                    CountDownLatch wait = held;
                    if (wait != null) wait.await();
                    action.call();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                } finally {
                    running.decrementAndGet();
                }
            };
        });
        return server;
    }

    /** Logs in through the app's own Login/login call and stores the user as LoginActivity does. */
    public static UserBean logIn(String mobile, String password) {
        BaseBean<UserBean> reply = HttpHelp.getInstance().create(RemoteApi.class)
                .login(mobile, StringUtil.getMD5(password)).toBlocking().first();
        if (reply.getCode() != 0) throw new AssertionError(reply.message);
        UserModel.setUser(reply.data);
        return reply.data;
    }

    /** Logs in as the seeded user of the stand-in's data file. */
    public static UserBean logIn() {
        return logIn("13800000001", "123456");
    }

    /** The launcher intent, as the home screen starts the app. */
    public static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Runs the main looper until no RxJava work is running and nothing is left to run. */
    public static void settle() {
        long end = System.currentTimeMillis() + 15000;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (running.get() == 0) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (running.get() == 0) return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("the app's background work did not finish");
    }

    /** Starts the activity of the intent, as the launcher or another screen would, and settles. */
    public static Activity start(Intent intent) {
        ActivityController<Activity> controller;
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            controller = Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
        return controller.get();
    }

    /**
     * Starts the activity, does the last step on it and leaves it while the requests that these
     * sent still wait to run, then lets them run and settles; returns how many toasts the late
     * replies showed.
     */
    public static int leftWhileLoading(Intent intent, Consumer<Activity> last) throws ClassNotFoundException {
        int shown = ShadowToast.shownToastCount();
        CountDownLatch gate = new CountDownLatch(1);
        held = gate;
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            last.accept(controller.get());
            controller.pause().stop().destroy();
        } finally {
            held = null;
            gate.countDown();
        }
        settle();
        return ShadowToast.shownToastCount() - shown;
    }

    /** The activity that the given one started last, started in its turn; null if none. */
    public static Activity next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = Shadows.shadowOf(from.getApplication()).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** Starts the activity and follows every screen it opens in turn, as Android shows them; returns the one on top. */
    public static Activity follow(Intent intent) {
        Activity top = start(intent);
        for (Activity next = next(top); next != null; next = next(top)) {
            top = next;
        }
        return top;
    }

    /** Taps the entry with the title in the drop-down list shown last, and settles. */
    public static void choose(String title) {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (!popup.isShowing()) throw new AssertionError("no drop-down list is showing");
        ListView items = popup.getContentView().findViewById(R.id.lv_pull_down);
        for (int i = 0; i < items.getCount(); i++) {
            if (title.contentEquals(((PopwindowUtils.ActionItem) items.getItemAtPosition(i)).mTitle)) {
                items.performItemClick(null, i, i);
                settle();
                return;
            }
        }
        throw new AssertionError("no entry " + title);
    }

    /** Measures and lays the list out on a 1080 x 4000 screen, so that its rows exist. */
    public static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The row at the position, laid out first when the list has not been. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            layOut(list);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    /** Scrolls the scroll view to the end of its content, as a finger does, and settles. */
    public static void scrollToEnd(View scroll) {
        scroll.scrollTo(0, ((ViewGroup) scroll).getChildAt(0).getHeight());
        settle();
    }

    /** Scrolls the list to its end and pulls it further up, as a finger does to load more. */
    public static void pullUp(View refresh) {
        refresh.findViewById(R.id.can_content_view).scrollBy(0, 100000);
        drag(refresh, refresh.getHeight() - 10, 10);
    }

    /** Scrolls the list to its top and pulls it further down, as a finger does to refresh. */
    public static void pullDown(View refresh) {
        refresh.findViewById(R.id.can_content_view).scrollBy(0, -100000);
        drag(refresh, 10, refresh.getHeight() - 10);
    }

    /** A finger put down at one height of the view, moved to another in ten steps and lifted; settles. */
    public static void drag(View view, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int step = 1; step <= 10; step++) {
            float y = fromY + (toY - fromY) * step / 10;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 240, MotionEvent.ACTION_UP, x, toY, 0));
        settle();
    }

    /** The texts that the activity's window shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
