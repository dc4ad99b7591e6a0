/*
 * Drives the "my" tab of the app under Robolectric the way a user would. Each test opens the
 * launcher's main screen, switches to that tab and taps its entries, then checks texts, started
 * intents, toasts, dialogs and the data the server stored. setUp takes the shared server from Host
 * and logs in before every test, so each test starts as the seeded user. The helpers at the bottom
 * find views by id under an activity's decor view or a fragment's view. The click helper always
 * calls Host.settle afterwards, so posted work and server replies have run before anything is
 * asserted; pages handed to web screens are fetched with read so their content can be checked.
 */
package com.android.qizx.education.my;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.qizx.education.Host;
import com.android.qizx.education.R;
import com.android.qizx.education.activity.AboutActivity;
import com.android.qizx.education.activity.AttentionActivity;
import com.android.qizx.education.activity.CertificateActivity;
import com.android.qizx.education.activity.CollectActivity;
import com.android.qizx.education.activity.ComplaintActivity;
import com.android.qizx.education.activity.CourseActivity;
import com.android.qizx.education.activity.FeedBackActivity;
import com.android.qizx.education.activity.InstructionsActivity;
import com.android.qizx.education.activity.InvoiceActivity;
import com.android.qizx.education.activity.ModificationLoginActivity;
import com.android.qizx.education.activity.NewsActivity;
import com.android.qizx.education.activity.OrderActivity;
import com.android.qizx.education.activity.PaymentActivity;
import com.android.qizx.education.activity.PersonalActivity;
import com.android.qizx.education.activity.QueryActivity;
import com.android.qizx.education.activity.SetTingActivity;
import com.android.qizx.education.activity.ShopCarActivity;
import com.android.qizx.education.activity.VoucherActivity;
import com.android.qizx.education.activity.WalletActivity;
import com.android.qizx.education.activity.WebActivity;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.fragment.InformationFragment;
import com.android.qizx.education.fragment.MyFragment;
import com.android.qizx.education.http.RemoteApi;
import com.qlzx.mylibrary.http.HttpHelp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Scanner;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The my tab: each job from the launcher, logged in as the seeded user, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTest {
    /**
     * Kept so the settings test can ask which verification code the server last sent to the user's
     * phone.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
        Host.logIn();
    }

    @Test
    public void myTabShowsTheUserAndOpensEachEntry() throws IOException {
        Activity main = myTab();
        View my = myView(main);
        assertEquals("张明", text(my, R.id.tv_name));

        // The hours entry opens a web screen; its url extra is fetched directly below rather than
        // loaded in a web view.
        click(my, R.id.ln_period);
        Activity hours = Host.next(main);
        assertTrue(hours instanceof WebActivity);
        assertEquals("我的学时", hours.getIntent().getStringExtra("title"));
        assertTrue(read(hours.getIntent().getStringExtra("url")).contains("累计学时：36 小时"));

        // Taps and expected screens pair by index: both arrays hold 16 items, and im_personal and
        // ll_editmessage both lead to PersonalActivity.
        int[] entries = {R.id.tv_attention, R.id.ln_course, R.id.ln_order, R.id.ln_shopping, R.id.ln_wallet,
                R.id.ln_voucher, R.id.ln_invoice, R.id.ln_collect, R.id.ln_query, R.id.ln_complaint,
                R.id.ln_instructions, R.id.ln_about, R.id.im_personal, R.id.ll_editmessage, R.id.im_news, R.id.im_setting};
        Class<?>[] screens = {AttentionActivity.class, CourseActivity.class, OrderActivity.class, ShopCarActivity.class,
                WalletActivity.class, VoucherActivity.class, InvoiceActivity.class, CollectActivity.class, QueryActivity.class,
                ComplaintActivity.class, InstructionsActivity.class, AboutActivity.class, PersonalActivity.class,
                PersonalActivity.class, NewsActivity.class, SetTingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            View entry = my.findViewById(entries[i]);
            // isShown is true only if the view and every ancestor are visible, so an entry hidden
            // by the layout fails here before its click is tried.
            assertTrue(entry.isShown());
            entry.performClick();
            Host.settle();
            // Only the recorded intent is compared and the screen is not started, so main stays
            // the current screen for the next tap.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Popping a second time also empties the queue, so a tap that started two screens
            // fails, and the next iteration sees only its own intent.
            assertNull("one tap opens one screen", shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void personalDataIsSavedAndShownAgain() {
        Activity main = myTab();
        View my = myView(main);
        click(my, R.id.ll_editmessage);
        Activity personal = Host.next(main);
        // These come prefilled from the seeded user's profile, before anything is edited.
        assertEquals("小明", text(personal, R.id.ed_nickname));
        assertEquals("保密", text(personal, R.id.ed_gender));
        assertEquals("13800000001", text(personal, R.id.ed_mobile));
        assertEquals("朝阳实验小学", text(personal, R.id.ed_organization));

        click(personal, R.id.tv_compile);
        type(personal, R.id.ed_qianming, "天天向上");
        type(personal, R.id.ed_nickname, "明明");
        type(personal, R.id.ed_names, "张小明");
        click(personal, R.id.ed_gender);
        // The gender picker is an alert dialog with a list; item 1 is its second entry, which
        // reads back as the stored gender further down.
        AlertDialog sexes = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(sexes).clickOnItem(1);
        click(personal, R.id.tv_calendar);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Date picker months count from zero, so 4 is May. The field shows 2010-5-6, and after
        // saving and reopening it shows 2010-05-06, with month and day padded.
        date.updateDate(2010, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertEquals("2010-5-6", text(personal, R.id.tv_calendar));
        click(personal, R.id.tv_save);
        // Saving closes the personal screen; the checks that follow read the my tab view kept from
        // before.
        assertTrue(personal.isFinishing());
        // the my tab heard of the change and shows the new name
        assertEquals("张小明", text(my, R.id.tv_name));
        assertEquals("天天向上", text(my, R.id.tv_signature));

        // Opening the screen again reloads every field, which shows the edits reached the server
        // and were not just left in the old views.
        click(my, R.id.ll_editmessage);
        Activity again = Host.next(main);
        assertEquals("天天向上", text(again, R.id.ed_qianming));
        assertEquals("明明", text(again, R.id.ed_nickname));
        assertEquals("张小明", text(again, R.id.ed_names));
        assertEquals("女", text(again, R.id.ed_gender));
        assertEquals("2010-05-06", text(again, R.id.tv_calendar));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxhdpi")
    public void aChosenAvatarIsCroppedCompressedAndStored() throws Exception {
        // Granted before the personal screen opens, so the picture routes later run with storage
        // read access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The photo's length is compared later with the file handed to cropping.
        File photo = galleryPhoto();
        Activity main = myTab();
        click(myView(main), R.id.ll_editmessage);
        Activity personal = Host.next(main);
        click(personal, R.id.tv_compile);
        // a camera app writes the photo through the app's file provider into the file that is cropped
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // An activity in package camera.app, registered with a filter for the capture action and
        // the default category, lets the capture intent resolve on the shadow package manager.
        ComponentName camera = new ComponentName("camera.app", "camera.app.Shoot");
        IntentFilter shoots = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        shoots.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(personal.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(personal.getPackageManager()).addIntentFilterForActivity(camera, shoots);
        click(personal, R.id.ll_updatehead);
        // The pat_pic entry of the head dialog starts capture for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.pat_pic).performClick();
        Intent shot = shadowOf(personal).getNextStartedActivityForResult().intent;
        // The output extra names where the camera is to write; it must be a content uri, not a
        // file path.
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The camera runs in another app, so the intent must carry the write grant for the uri it
        // is given.
        assertTrue((shot.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // Writing the photo's bytes through the content resolver plays the camera's part and lands
        // them in the file behind the uri.
        try (OutputStream out = personal.getContentResolver().openOutputStream(output)) {
            out.write(Files.readAllBytes(photo.toPath()));
        }
        // The camera's result carries no data, so the app must read the photo from the output uri
        // it passed.
        shadowOf(personal).receiveResult(shot, Activity.RESULT_OK, null);
        Intent cropShot = shadowOf(personal).getNextStartedActivityForResult().intent;
        // The crop request's data path must be a file of exactly the photo's length, so the bytes
        // written through the provider are the ones being cropped.
        assertEquals(photo.length(), new File(cropShot.getData().getPath()).length());

        click(personal, R.id.ll_updatehead);
        // Second route: the head dialog's photo_select entry opens the photo picker activity for a
        // result.
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_select).performClick();
        Host.settle();
        ShadowActivity.IntentForResult gallery = shadowOf(personal).getNextStartedActivityForResult();
        assertEquals(BGAPhotoPickerActivity.class.getName(), gallery.intent.getComponent().getClassName());
        // the gallery answers with the photo the user picked
        Intent picked = new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES",
                new ArrayList<>(Collections.singletonList(photo.getPath())));
        shadowOf(personal).receiveResult(gallery.intent, Activity.RESULT_OK, picked);

        ShadowActivity.IntentForResult crop = shadowOf(personal).getNextStartedActivityForResult();
        // Unlike the camera, the crop screen is really started from the requested intent, so its
        // own ok button produces the result relayed below.
        Activity clip = Host.start(crop.intent);
        click(clip, R.id.bt_ok);
        assertTrue(clip.isFinishing());
        // Robolectric does not deliver results between activities by itself, so the crop screen's
        // code and intent are handed to the personal screen here.
        shadowOf(personal).receiveResult(crop.intent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        // Saving continues off the main looper, so this polls up to 1000 times, 10 ms apart (about
        // ten seconds), settling the looper each time until the screen finishes.
        for (int i = 0; i < 1000 && !personal.isFinishing(); i++) {
            Thread.sleep(10);
            Host.settle();
        }
        assertTrue(personal.isFinishing());
        // The stored picture path is read from the server through the app's own API with the
        // current token; the path also serves as the failure message.
        String pic = HttpHelp.getInstance().create(RemoteApi.class).getpersonaldata(UserModel.getUser().getToken())
                .toBlocking().first().data.getPic();
        assertTrue(pic, pic.startsWith("/uploads/luban_"));
    }

    @Test
    public void settings() throws IOException {
        // 3072 zero bytes, three kilobytes, go into the cache directory so the settings screen has
        // a nonzero cache to show and clear.
        try (FileOutputStream cached = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.cache"))) {
            cached.write(new byte[3072]);
        }
        Activity main = myTab();
        click(myView(main), R.id.im_setting);
        Activity settings = Host.next(main);

        // the cache: its size, cleared after confirming, and nothing left to clear
        assertNotEquals("0k", text(settings, R.id.tv_cache));
        click(settings, R.id.ln_cache);
        // but_coms is the confirm button of the dialog the cache row opens; clearing resets the
        // shown size to 0k.
        ShadowDialog.getLatestDialog().findViewById(R.id.but_coms).performClick();
        assertEquals("0k", text(settings, R.id.tv_cache));
        Dialog cleared = ShadowDialog.getLatestDialog();
        click(settings, R.id.ln_cache);
        // Tapping the row with nothing cached opens no new dialog, so the latest dialog is still
        // the same object as before.
        assertTrue(cleared == ShadowDialog.getLatestDialog());

        // the service phone, dialled after confirming
        assertEquals("400-800-1234", text(settings, R.id.tv_phone));
        click(settings, R.id.ln_service);
        ShadowDialog.getLatestDialog().findViewById(R.id.but_coms).performClick();
        // Confirming starts a dial intent with a tel: uri built from the shown number; the intent
        // is only recorded, not run.
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        click(settings, R.id.ln_feedback);
        Activity feedback = Host.next(settings);
        assertTrue(feedback instanceof FeedBackActivity);
        assertTrue(Host.texts(feedback).contains("如何修改支付密码？"));

        // This entry's screen is only checked by class name, from the recorded intent.
        click(settings, R.id.ln_login);
        assertEquals(ModificationLoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // the pay password, changed with a verification code
        click(settings, R.id.ln_payment);
        Activity payment = Host.next(settings);
        assertTrue(payment instanceof PaymentActivity);
        // The old password goes in, then the new one twice. The code field is still empty, so the
        // first confirm is refused with a toast.
        type(payment, R.id.ed_original, "654321");
        type(payment, R.id.ed_news, "112233");
        type(payment, R.id.ed_newspwd, "112233");
        click(payment, R.id.tv_affirm);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        click(payment, R.id.tv_codes);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        // lastCode gives the code the server sent to the seeded user's phone after the send tap
        // above.
        String code = server.lastCode("13800000001");
        // Picks whichever of 111111 and 222222 differs from the real code, so this attempt is
        // certain to be wrong.
        type(payment, R.id.ed_code, code.equals("111111") ? "222222" : "111111");
        click(payment, R.id.tv_affirm);
        assertFalse("a wrong code changes nothing", payment.isFinishing());
        type(payment, R.id.ed_code, code);
        click(payment, R.id.tv_affirm);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(payment.isFinishing());
    }

    @Test
    public void messages() throws IOException {
        Activity main = myTab();
        click(myView(main), R.id.im_news);
        Activity news = Host.next(main);
        assertTrue(news instanceof NewsActivity);
        RecyclerView list = news.findViewById(R.id.can_content_view);
        // The first page holds 5 messages. The first pull loads the 2 that remain, making 7; the
        // second pull finds none and shows the no-more toast.
        assertEquals(5, list.getAdapter().getItemCount());
        pullUp(news.findViewById(R.id.refresh), list);
        assertEquals(7, list.getAdapter().getItemCount());
        pullUp(news.findViewById(R.id.refresh), list);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());

        // Position 5 is the first row of the second page. Scrolling there first makes its view
        // holder exist, since the lookup returns null for rows that are not laid out.
        list.scrollToPosition(5);
        Host.settle();
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        Host.settle();
        Activity notice = Host.next(news);
        assertEquals("证书发放通知", notice.getIntent().getStringExtra("title"));
        // The tapped notice opens a web screen whose url is fetched to check the notice text.
        assertTrue(read(notice.getIntent().getStringExtra("url")).contains("春季培训证书已可查询。"));

        click(news, R.id.bu_information);
        // bu_information swaps the fragment in main_container; the check reads what the fragment
        // manager now holds there.
        Fragment shown = ((FragmentActivity) news).getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(shown instanceof InformationFragment);
    }

    @Test
    public void certificates() {
        Activity main = myTab();
        click(myView(main), R.id.ln_query);
        Activity query = Host.next(main);
        // The query screen lists the user's 2 certificates before any search.
        assertEquals(2, ((RecyclerView) query.findViewById(R.id.rv_view)).getAdapter().getItemCount());

        click(query, R.id.but_comm);
        // An empty code is refused with a toast; an unknown code gets another toast and starts no
        // screen.
        assertEquals("证书编码不能为空", ShadowToast.getTextOfLatestToast());
        type(query, R.id.ed_coding, "ZS2099999");
        click(query, R.id.but_comm);
        assertEquals("未找到证书", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(query).getNextStartedActivity());

        type(query, R.id.ed_coding, "ZS2018003");
        click(query, R.id.but_comm);
        Activity certificate = Host.next(query);
        assertTrue(certificate instanceof CertificateActivity);
        // A known code opens the certificate screen and passes the certificate image path as the
        // XINXI extra.
        assertEquals("/uploads/cert3.jpg", certificate.getIntent().getStringExtra("XINXI"));
    }

    @Test
    public void aboutAndAContribution() throws IOException {
        Activity main = myTab();
        click(myView(main), R.id.ln_about);
        Activity about = Host.next(main);
        // The about screen loads a url into its web view; the last url the shadow saw is fetched
        // to check the page.
        String page = shadowOf((WebView) about.findViewById(R.id.wb_view)).getLastLoadedUrl();
        assertTrue(read(page).contains("关于我们"));

        click(myView(main), R.id.ln_instructions);
        Activity form = Host.next(main);
        assertTrue(form instanceof InstructionsActivity);
        // The download entry opens a web screen for the manuscript template page.
        click(form, R.id.download);
        Activity template = Host.next(form);
        assertTrue(read(template.getIntent().getStringExtra("url")).contains("标准稿件模板"));

        click(form, R.id.but_uploading);
        // The empty form fails at its first check, the name.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.ed_name, "张明");
        type(form, R.id.ed_mobile, "13800000001");
        type(form, R.id.ed_email, "zhangming@example.com");
        type(form, R.id.ed_numbers, "370102201001010011");
        // a second province pick: the city list holds only its cities
        pick(form, R.id.ln_Province, "广东省");
        // After the second province, the city list must offer only that province's cities for the
        // next pick to find the named one.
        pick(form, R.id.ln_Province, "山东省");
        pick(form, R.id.ll_City, "济南市");
        pick(form, R.id.ll_District, "历下区");
        // Joined in order, the three region fields give province, city and district.
        assertEquals("山东省济南市历下区", text(form, R.id.ed_saveid) + text(form, R.id.ed_districtid) + text(form, R.id.ed_countyid));
        type(form, R.id.ed_company, "历下实验中学");
        type(form, R.id.ed_file, "/稿件/家校共育.docx");
        type(form, R.id.ed_verification, "1234");
        click(form, R.id.but_uploading);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aComplaint() {
        Activity main = myTab();
        click(myView(main), R.id.ln_complaint);
        Activity complaint = Host.next(main);
        click(complaint, R.id.but_commit);
        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast());
        assertFalse(complaint.isFinishing());
        type(complaint, R.id.ed_email, "zhangming@example.com");
        type(complaint, R.id.ed_content, "课程视频无法播放");
        click(complaint, R.id.but_commit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(complaint.isFinishing());
    }

    /** The launcher's screen with the fifth tab chosen. */
    private static Activity myTab() {
        // Host.follow on the launcher yields the main screen that the tests tap into.
        Activity main = Host.follow(Host.launcher());
        main.findViewById(R.id.rb_my).performClick();
        Host.settle();
        return main;
    }

    private static View myView(Activity main) {
        // The main screen's fragment manager holds several tab fragments; only the MyFragment one
        // gives the view the tests read.
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) return fragment.getView();
        }
        throw new AssertionError("the my tab is not shown");
    }

    private static void click(Activity activity, int id) {
        // Searching from the decor view also reaches views inside fragments attached to the
        // activity's window.
        click(activity.getWindow().getDecorView(), id);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Settling after every click runs posted work and server replies, so callers assert on the
        // state the click led to.
        Host.settle();
    }

    /**
     * Text is set directly, with no key events and no settle, so nothing waits on work a change
     * listener posts.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens a region drop-down and picks its item at the position. */
    private static void pick(Activity activity, int id, String name) {
        click(activity, id);
        // Host.choose selects the drop-down entry with that name, not one at a fixed index.
        Host.choose(name);
    }

    /** Scrolls the list to its end, then drags the refresh layout up past its footer and lets go. */
    private static void pullUp(View layout, RecyclerView list) {
        // Scrolling to the last row first lets the refresh layout treat the drag as a pull for
        // more, not as a scroll of the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.settle();
        long now = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        // The drag starts at the layout's middle, moves up 50 pixels, then a full height. For a
        // layout 1000 high that is y 500, then 450, then -500.
        float[] path = {y, y - 50, y - layout.getHeight()};
        // All events share the same down time, and their event times are 10 ms apart, as the
        // events of one gesture must be.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, path[0], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, path[1], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x, path[2], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, x, path[2], 0));
        Host.settle();
    }

    /** The page at the address, as the web view would load it. */
    private static String read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter matches only the start of input, so next returns the whole page as
            // one token; an empty page throws NoSuchElementException.
            return scanner.useDelimiter("\\A").next();
        }
    }

    /** A photo of the size a phone camera takes, in the gallery's folder. */
    private static File galleryPhoto() throws IOException {
        // 1200 by 900 is 1,080,000 ARGB pixels.
        int[] pixels = new int[1200 * 900];
        Random random = new Random(13);
        // Seed 13 makes the noise the same on every run, and the 0xFF000000 mask makes every pixel
        // opaque. Random noise keeps the JPEG from compressing small.
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
        Bitmap bitmap = Bitmap.createBitmap(pixels, 1200, 900, Bitmap.Config.ARGB_8888);
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM"), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Written as a JPEG at quality 90 into the app's external DCIM folder.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }
}
