/*
 * Shows and edits the signed-in user's profile. On load it fetches the profile with the user's
 * token and fills the fields, which all start read-only. Tapping edit unlocks signature, nickname
 * and name and wires up the gender and birthday pickers; tapping save locks them again and sends
 * the form through updateHeadPic. In edit mode the avatar opens a bottom sheet for camera or
 * gallery, and both routes pass through ClipImageActivity, whose cropped file is compressed by
 * LuBanUtils, stored in headPhoto and submitted at once with the current text fields. The field
 * sex holds the numeric gender code sent to the server and is kept in step with the label in
 * edGender.
 */
package com.android.qizx.education.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.PersonaldataBean;
import com.android.qizx.education.bean.login.UserModel;
import com.android.qizx.education.event.UpdateInformationEvent;
import com.android.qizx.education.http.RemoteApi;
import com.android.qizx.education.utils.LuBanUtils;
import com.android.qizx.education.view.ClipImageActivity;
import com.android.qizx.education.widget.PermissionUtil;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.EventBusUtil;
import com.qlzx.mylibrary.util.GlideUtil;
import com.qlzx.mylibrary.util.LogUtil;
import com.qlzx.mylibrary.util.TakePhotoUtils;
import com.qlzx.mylibrary.util.ToastUtil;
import com.qlzx.mylibrary.util.ToolUtil;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人资料界面
 */

public class PersonalActivity extends BaseActivity {
    /**
     * ButterKnife fills these views only when initView calls bind, so they are null before that
     * point.
     */
    @BindView(R.id.im_portrait)
    ImageView imPortrait;
    @BindView(R.id.ed_qianming)
    EditText edQianming;
    @BindView(R.id.ed_nickname)
    EditText edNickname;
    @BindView(R.id.ed_names)
    EditText edNames;
    /**
     * Shows the gender label; it is never typed into and changes only through showSexChooseDialog
     * or the loaded profile.
     */
    @BindView(R.id.ed_gender)
    TextView edGender;
    /**
     * Holds the birthday as text, either the server's string or "year-month-day" built by
     * onDateSetListener; save converts this text to a timestamp.
     */
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    @BindView(R.id.ed_mailbox)
    EditText edMailbox;
    @BindView(R.id.ed_mobile)
    EditText edMobile;
    @BindView(R.id.ed_organization)
    EditText edOrganization;
    @BindView(R.id.ed_Invitation)
    EditText edInvitation;
    @BindView(R.id.ed_site)
    EditText edSite;
    /**
     * The visibility of tvSave and tvCompile is the edit-mode flag: save visible means editing,
     * which updateHeadPhoto checks before opening the avatar sheet.
     */
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.im_let)
    ImageView imLet;
    @BindView(R.id.tv_compile)
    TextView tvCompile;

    /**
     * Request code given to AndPermission and checked again in permissionListener.onSucceed.
     */
    private final int REQUIRES_PERMISSION = 0;
    /**
     * Gender code sent to the server: "0" for 保密, "1" for 男, "2" for 女. It stays empty until the
     * profile or the dialog sets it, and an empty code is then sent as is.
     */
    private String sex = "";
    private Dialog mDialog;
    /**
     * Aliases of REQUEST_CAPTURE and REQUEST_PICK, so DialogPic's gallery result arrives in the
     * same onActivityResult case as gotoPhoto's.
     */
    private final int REQUEST_CODE_TAKE_PHOTO = REQUEST_CAPTURE;
    private final int REQUEST_CODE_CHOICE_PHOTO = REQUEST_PICK;
    /**
     * The order of labels fixes the index the dialog reports, and that index is not the code:
     * index 1 is 女, whose code is "2".
     */
    private String[] sexArry = new String[]{"保密", "女", "男"};
    private String se = "";
    /**
     * Paths of cropped avatar images in the order they were produced; updateHeadPic uploads only
     * the last entry, and nothing here clears the list.
     */
    private ArrayList<String> headPhoto = new ArrayList<>();
    String qianming = "";
    String nicheng = "";
    String xingming = "";
    /**
     * Copies of the server's profile values, cached by getUserName as it fills the views.
     */
    private PersonaldataBean data;
    private String content;
    private String nickname;
    private String name;
    private String school;
    private String email;
    private String mobile;
    private String address;
    private String bir;
    private String number;
    private String pic;
    /**
     * Must differ from REQUEST_CAPTURE (100) and REQUEST_PICK (200) so onActivityResult can tell
     * the crop result apart.
     */
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;


    @Override
    public void initView() {
        // Binding must happen before any bound view is touched; getData relies on it having run.
        ButterKnife.bind(this);
        loadingLayout.setStatus(0);
        titleBar.setVisibility(View.GONE);
        // Created here so the camera branch of uploadHeadImage can request permission through it.
        permissionUtil = new PermissionUtil(this);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 目录不存在时创建目录
     */
    private static String checkDirPath(String dirPath) {
        // A null or empty path returns "" without touching the file system; otherwise missing
        // directories are created and the same path is returned, with the mkdirs result not
        // checked.
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    @Override
    public void getData() {
        // Fields are locked before the request goes out, so nothing is editable while the profile
        // loads.
        getNoClickable();
        getUserName(UserModel.getUser().getToken());
    }

    @OnClick({R.id.im_let, R.id.tv_compile, R.id.tv_save})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.im_let:
                finish();
                break;
            // Enters edit mode by swapping the buttons, unlocking text fields and attaching
            // pickers.
            case R.id.tv_compile: //编辑
                tvSave.setVisibility(View.VISIBLE);
                tvCompile.setVisibility(View.GONE);
                // getClickable puts a toast listener on tvCalendar; the date-picker listener set
                // below replaces it, so reversing the order would leave the calendar showing only
                // a toast.
                getClickable();
                edGender.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSexChooseDialog();
                    }
                });
                tvCalendar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker opens at today's date, not at the stored birthday.
                        Calendar calendar = Calendar.getInstance();
                        int year = calendar.get(Calendar.YEAR);
                        int monthOfYear = calendar.get(Calendar.MONTH);
                        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                        DatePickerDialog dpd = new DatePickerDialog(PersonalActivity.this, onDateSetListener, year, monthOfYear, dayOfMonth);
                        dpd.show();
                    }
                });

                break;
            // Leaves edit mode and submits; if headPhoto already holds a cropped image, that image
            // is uploaded again with this save.
            case R.id.tv_save: //保存
                tvCompile.setVisibility(View.VISIBLE);
                tvSave.setVisibility(View.GONE);
                getNoClickable();
                se = edGender.getText().toString();
                // sex here is the code, not the label, and ToolUtil.getTimeStamp turns the
                // tvCalendar text into the long birthday using the pattern "yyyy-MM-dd".
                updateHeadPic(UserModel.getUser().getToken(), edQianming.getText().toString(), edNickname.getText().toString(), edNames.getText().toString(), sex, ToolUtil.getTimeStamp(tvCalendar.getText().toString(), "yyyy-MM-dd"));
                break;

        }
    }

    private void showSexChooseDialog() {
        // The list always opens with item 0 checked, whatever label is currently shown.
        android.app.AlertDialog.Builder chooseSex = new android.app.AlertDialog.Builder(this);
// 指定下拉列表的显示数据
// 设置一个下拉的列表选择项
        chooseSex.setSingleChoiceItems(sexArry, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The label is written first and the code is derived from it; for example tapping
                // the second item gives which = 1, label 女, and sex = "2".
                edGender.setText(sexArry[which]);
                if ("保密".equals(edGender.getText().toString())) {
                    sex = "0";
                } else if ("男".equals(edGender.getText().toString())) {
                    sex = "1";
                } else if ("女".equals(edGender.getText().toString())) {
                    sex = "2";
                }
                dialog.dismiss();

            }
        });
        chooseSex.show();
    }


    /**
     * @param num 最多可选择的图片数量
     */
    public void DialogPic(int num) {
        // Both storage write and camera must be held. If either is missing, the permission request
        // starts and the sheet is not shown, so the caller has to invoke this again after
        // granting.
        if (!AndPermission.hasPermission(PersonalActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            requestPermission();
        } else {
            mDialog = new Dialog(PersonalActivity.this, R.style.ActionSheetDialogStyle);
            final View view = LayoutInflater.from(PersonalActivity.this).inflate(R.layout.photo, null);
            mDialog.setContentView(view);
            Window window = mDialog.getWindow();
            window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
            WindowManager.LayoutParams params = window.getAttributes();
            params.windowAnimations = R.style.dialog_animation; // 添加动画
            params.width = WindowManager.LayoutParams.MATCH_PARENT; // 这句设置了dialog的宽度
            window.setAttributes(params);
            mDialog.show();
            TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
            TextView photo_select = (TextView) view.findViewById(R.id.photo_select);
            TextView pat_pic = (TextView) view.findViewById(R.id.pat_pic);
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });
            pat_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    try {
                        // The capture file is kept in takePhotoFile; an IOException from
                        // TakePhotoUtils only shows a toast.
                        takePhotoFile = TakePhotoUtils.takePhoto(PersonalActivity.this, "nongjiPhotos", REQUEST_CAPTURE);
                    } catch (IOException e) {
                        ToastUtil.showToast(PersonalActivity.this, "拍照失败");
                        e.printStackTrace();
                    }
                }
            });
            photo_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();

                    // num is passed to the picker as the maximum number of selectable images.
                    startActivityForResult(BGAPhotoPickerActivity.newIntent(PersonalActivity.this, null, num, null, false),
                            REQUEST_CODE_CHOICE_PHOTO);
                }
            });
        }

    }

    private void requestPermission() {
        // Asks for all three permissions in one request under REQUIRES_PERMISSION; the outcome
        // goes to permissionListener, and a repeated request after a refusal goes through
        // rationaleListener first.
        AndPermission.with(this)
                .requestCode(REQUIRES_PERMISSION)
                .permission(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .callback(permissionListener)
                // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权对话框；
                // 这样避免用户勾选不再提示，导致以后无法申请权限。
                .rationale(rationaleListener)
                .start();
    }


    /**
     * DatePicker months are zero-based, hence the +1, and no zero padding is added: 5 March 2000
     * arrives as month 2 and is shown as "2000-3-5".
     */
    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // Looks the view up by id again; it is the same view as the bound tvCalendar.
            TextView mDisplayDate = (TextView) findViewById(R.id.tv_calendar);
            mDisplayDate.setText(new StringBuffer().
                    append(year).
                    append("-").
                    append(month + 1).
                    append("-").
                    append(dayOfMonth).toString());

        }
    };


    /**
     * Runs when AndPermission asks for a rationale: the positive button resumes the request to the
     * system dialog, and the negative one cancels it.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // 这里使用自定义Dialog。
            AlertDialog.newBuilder(PersonalActivity.this)
                    .setTitle("友好提醒")
                    .setMessage("为保证APP的正常运行，需要以下权限:\n1.访问SD卡（选择图片等功能）\n2.调用摄像头（拍照功能）")
                    .setPositiveButton("好，给你", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("依然拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.cancel();
                        }
                    }).show();

        }
    };


    /**
     * Only a granted REQUIRES_PERMISSION request gives visible feedback, a toast; a refusal shows
     * nothing here.
     */
    PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermission) {
            // 权限申请成功回调。
            LogUtil.d("权限申请成功  onSucceed");

            // 这里的requestCode就是申请时设置的requestCode。
            // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
            if (requestCode == REQUIRES_PERMISSION) {
                ToastUtil.showToast(PersonalActivity.this, "权限申请成功");
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
        }
    };

    /**
     * Only the signature, nickname and name fields are unlocked. Gender and birthday change
     * through click listeners installed by onclick, and mail, mobile, organization, site and
     * invitation stay read-only.
     */
    private void getClickable() {
        edQianming.setFocusableInTouchMode(true);
        edNickname.setFocusableInTouchMode(true);
        edNames.setFocusableInTouchMode(true);
        tvCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast(PersonalActivity.this, "点击了日历");
            }
        });
    }


    /**
     * Turns off touch focus for all nine text fields, including those getClickable never unlocks.
     * Only focus changes here, so click listeners already set on edGender and tvCalendar remain
     * attached.
     */
    private void getNoClickable() {
        edQianming.setFocusableInTouchMode(false);
        edNickname.setFocusableInTouchMode(false);
        edNames.setFocusableInTouchMode(false);
        edGender.setFocusableInTouchMode(false);
        edMailbox.setFocusableInTouchMode(false);
        edMobile.setFocusableInTouchMode(false);
        edOrganization.setFocusableInTouchMode(false);
        edSite.setFocusableInTouchMode(false);
        edInvitation.setFocusableInTouchMode(false);
    }


    /**
     * Toggles the same three fields as getClickable, with the state given by the argument.
     */
    private void getClickableStatus(boolean b) {
        edQianming.setFocusableInTouchMode(b);
        edNickname.setFocusableInTouchMode(b);
        edNames.setFocusableInTouchMode(b);
    }


    /**
     * Sends the text fields as separate arguments to getsaveperson. A success code triggers
     * nothing beyond BaseSubscriber's handling, and a transport error shows the network-failure
     * toast.
     */
    private void getUpdateName(String s, String content, String nickname, String name, String sex, long bir) {
        HttpHelp.getInstance().create(RemoteApi.class).getsaveperson(s, content,
                nickname, name, sex, bir)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(PersonalActivity.this, null) {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(PersonalActivity.this, "网络连接失败");
                    }
                });
    }

    /**
     * Sends the avatar value pic to getheadPortrait and confirms with a toast when the code is 0.
     */
    private void getUpdateName(String s, String pic) {
        HttpHelp.getInstance().create(RemoteApi.class).getheadPortrait(s, pic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(PersonalActivity.this, null) {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            ToastUtil.showToast(PersonalActivity.this, "头像修改成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(PersonalActivity.this, "网络连接失败");
                    }
                });
    }

    /**
     * Fetches the profile for the token. Only code 0 updates the cache and views; other codes
     * leave the screen as it was.
     */
    private void getUserName(String s) {
        HttpHelp.getInstance().create(RemoteApi.class).getpersonaldata(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<PersonaldataBean>>(PersonalActivity.this, null) {
                    @Override
                    public void onNext(BaseBean<PersonaldataBean> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            data = bean.data;
                            pic = data.getPic();
                            // The server returns the avatar as a path that is appended to a fixed
                            // host before being handed to GlideUtil.
                            GlideUtil.displayAvatar(PersonalActivity.this.context, "http://www.app-host.example" + pic, imPortrait);
                            content = data.getContent();
                            edQianming.setText(content);
                            nickname = data.getNickname();
                            edNickname.setText(nickname);
                            name = data.getName();
                            edNames.setText(name);
                            String sex = data.getSex();
                            sex = data.getSex();
                            edGender.setText(sex);
                            // The server reports gender as a label, which is mapped to the code
                            // used on save. An unknown label leaves the previous code in place,
                            // initially "", and that code is what save then sends.
                            if ("保密".equals(sex)) {
                                PersonalActivity.this.sex = "0";
                            } else if ("男".equals(sex)) {
                                PersonalActivity.this.sex = "1";
                            } else if ("女".equals(sex)) {
                                PersonalActivity.this.sex = "2";
                            }
                            // The birthday string is shown exactly as received; it must later
                            // parse under "yyyy-MM-dd" when saved.
                            bir = data.getBir();
                            tvCalendar.setText(bir);
                            email = data.getEmail();
                            edMailbox.setText(email);
                            mobile = data.getMobile();
                            edMobile.setText(mobile);
                            school = data.getSchool();
                            edOrganization.setText(school);
                            address = data.getAddress();
                            edSite.setText(address);
                            number = data.getNumber();
                            edInvitation.setText(number);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(PersonalActivity.this, "网络连接失败");
                    }
                });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_personal;
    }


    private static final int REQUEST_CAPTURE = 100;//照相机
    private static final int REQUEST_PICK = 200;//图库
    private static final int REQUEST_CODE_SETTING = 300;//权限
    PermissionUtil permissionUtil;
    private File takePhotoFile;
    private File tempFile;

    /**
     * Taps outside edit mode do nothing, because the avatar sheet opens only while tvSave is
     * visible.
     */
    @OnClick(R.id.im_portrait)
    public void updateHeadPhoto() {
        if (tvSave.getVisibility() == View.VISIBLE) {
            uploadHeadImage();
        }
    }


    private void uploadHeadImage() {
        // A new sheet is built on every call and replaces the mDialog reference, which the button
        // handlers below dismiss.
        mDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_phone_picture, null);
        mDialog.setContentView(inflate);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.PopUpBottomAnimation; // 添加动画
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 这句设置了dialog的宽度
        window.setAttributes(params);
        mDialog.show();
        TextView tv_close = (TextView) inflate.findViewById(R.id.tv_close);
        TextView photo_select = (TextView) inflate.findViewById(R.id.photo_select);
        TextView pat_pic = (TextView) inflate.findViewById(R.id.pat_pic);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();

            }
        });

        //拍照
        pat_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mDialog.dismiss();

                // With camera permission already held, capture starts at once through gotoCarema;
                // otherwise permissionUtil requests it, and a refusal ends with a toast pointing
                // to settings.
                if(ContextCompat.checkSelfPermission(PersonalActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    permissionUtil.requestPermissions(new String[] { Manifest.permission.CAMERA }, new com.android.qizx.education.widget.PermissionListener() {
                        @Override
                        public void onGranted() {
                            gotoCarema();
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            Toast.makeText(context, "相机权限已被拒绝，请在设置中给于权限", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onShouldShowRationale(List<String> permissions) {
                            Toast.makeText(context, "相机权限已被拒绝，请在设置中给于权限", Toast.LENGTH_LONG).show();
                        }
                    });
                } else {
                    gotoCarema();
                }


            }
        });


        //相册
        photo_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mDialog.dismiss();

                // Gallery access needs read-storage permission, requested through a fresh
                // PermissionUtil instance rather than the permissionUtil field.
                if (ContextCompat.checkSelfPermission(PersonalActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
                    PermissionUtil permission = new PermissionUtil(PersonalActivity.this);
                    permission.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new com.android.qizx.education.widget.PermissionListener() {
                        @Override
                        public void onGranted() {
                            gotoPhoto();
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            Toast.makeText(context, "储存空间权限已被拒绝，请在设置中给于权限", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onShouldShowRationale(List<String> permissions) {
                            Toast.makeText(context, "储存空间权限已被拒绝，请在设置中给于权限", Toast.LENGTH_LONG).show();
                        }
                    });
                } else {
                    gotoPhoto();
                }


            }
        });

}

    private void gotoCarema() {
        try {
            // tempFile is what onActivityResult reads after REQUEST_CAPTURE. On an IOException it
            // keeps its previous value, and only a toast is shown.
            tempFile = TakePhotoUtils.takePhoto(this, "tempFile", REQUEST_CAPTURE);
        } catch (IOException e) {
            ToastUtil.showToast(PersonalActivity.this, "拍照失败");
            e.printStackTrace();
        }
    }

    /**
     * 选择本地图片
     */
    private void gotoPhoto() {
        // Limits the picker to one image; onActivityResult uses only the first path anyway.
        startActivityForResult(BGAPhotoPickerActivity.newIntent(PersonalActivity.this, null, 1, null, false), REQUEST_PICK);
    }

    /**
     * The cases form a chain: capture or pick leads to cropping, and a crop result leads to
     * upload. Any result other than RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CAPTURE: //调用相机拍照
                if (resultCode == RESULT_OK) {

                    // Builds a file Uri from the tempFile written by gotoCarema and sends it to
                    // cropping.
                    gotoClipActivity(Uri.fromFile(tempFile));
                }
                break;

            case REQUEST_CROP_PHOTO: //剪切图片返回
                if (resultCode == RESULT_OK) {
                    // The cropped image comes back as the intent's data Uri; without one, nothing
                    // further happens.
                    final Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    // Converted to a path because GlideUtil, headPhoto and the multipart upload
                    // all take file paths.
                    String filePath = getRealFilePathFromUri(getApplicationContext(), uri);
                    GlideUtil.displayAvatar(this, filePath, imPortrait);
                    // The cropped file is compressed first; the compressed one is kept and sent.
                    Map<ImageView, File> fileMap = new HashMap<>();
                    fileMap.put(imPortrait, new File(filePath));
                    new LuBanUtils().getFileList(this, fileMap, new LuBanUtils.OnCompressSuccessListener() {
                        @Override
                        public void onSuccess(Map<ImageView, File> fileList) {
                            headPhoto.add(fileList.get(imPortrait).getPath());
                            // Cropping submits at once with whatever text is currently in the fields, and
                            // a successful response closes the screen through updateHeadPic.
                            updateHeadPic(UserModel.getUser().getToken(), edQianming.getText().toString(), edNickname.getText().toString(), edNames.getText().toString(), sex, ToolUtil.getTimeStamp(tvCalendar.getText().toString(), "yyyy-MM-dd"));
                        }
                    });
                }
                break;

            case REQUEST_PICK:  //调用图库
                if (resultCode == RESULT_OK) {
                    List<String> pathList = BGAPhotoPickerActivity.getSelectedImages(data);
                    // Only the first selected image is cropped; an empty selection does nothing.
                    if(pathList.size() >0) {
                        Uri mSaveUri = Uri.parse(pathList.get(0));
                        gotoClipActivity(mSaveUri);
                    }
                }
                break;
        }
    }

    /**
     * 打开截图界面
     */
    public void gotoClipActivity(Uri uri) {
        // A null Uri is ignored. ClipImageActivity receives the image as intent data, and its
        // result returns under REQUEST_CROP_PHOTO.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    /**
     * uri转path
     */
    public static String getRealFilePathFromUri(final Context context, final Uri uri) {
        // A Uri with no scheme or the file scheme yields its path directly. A content Uri is
        // looked up in the MediaStore DATA column, and any other scheme returns null.
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // An empty cursor or a missing DATA column (index -1) leaves the result null; the
            // cursor is closed whenever it was obtained.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    //上传头像、更新昵称、签名等
    public void updateHeadPic(String s, String content, String nickname, String name, String sex, long bir) {
        // With at least one cropped image, the last path becomes the "pic" file part; for example
        // headPhoto [a, b] uploads b.
        if (headPhoto.size() >= 1) {

            File file = new File(headPhoto.get(headPhoto.size() - 1));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                    file);

            MultipartBody.Builder requestBody2 = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("token", s)
                    .addFormDataPart("content", content)
                    .addFormDataPart("nickname", nickname)
                    .addFormDataPart("name", name)
                    .addFormDataPart("sex", sex)
                    .addFormDataPart("bir", String.valueOf(bir))
                    .addFormDataPart("pic", file.getName(), requestBody);
            Log.e("updateHeadPic+" + file, file.getName() + ":" + requestBody.toString());
            //提交个人信息
            BaseSubscriber<BaseBean<Object>> subscriber = new BaseSubscriber<BaseBean<Object>>(PersonalActivity.this, null) {
                @Override
                public void onNext(BaseBean<Object> bean) {
                    super.onNext(bean);
                    // Code 0 posts UpdateInformationEvent and finishes the activity. The server's
                    // message is shown as a toast for every response, whether it succeeded or not.
                    if (bean.getCode() == 0) {
                        EventBusUtil.post(new UpdateInformationEvent());
                        PersonalActivity.this.finish();
                    }
                    ToastUtil.showToast(PersonalActivity.this, bean.message);
                }

                @Override
                public void onError(Throwable e) {
                    // Errors go only to BaseSubscriber; this method adds no toast of its own,
                    // unlike getUserName.
                    super.onError(e);
                }
            };
            HttpHelp.getInstance()
                    .create(RemoteApi.class)
                    .updateUserMessage(requestBody2.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);

        } else {
            String file = new String();
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                    file);

            // With no cropped image, the same form parts are sent without a "pic" part.
            MultipartBody.Builder requestBody1 = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("token", s)
                    .addFormDataPart("content", content)
                    .addFormDataPart("nickname", nickname)
                    .addFormDataPart("name", name)
                    .addFormDataPart("sex", sex)
                    .addFormDataPart("bir", String.valueOf(bir));
            //提交个人信息
            BaseSubscriber<BaseBean<Object>> subscriber = new BaseSubscriber<BaseBean<Object>>(PersonalActivity.this, null) {
                @Override
                public void onNext(BaseBean<Object> bean) {
                    super.onNext(bean);
                    if (bean.getCode() == 0) {
                        EventBusUtil.post(new UpdateInformationEvent());
                        PersonalActivity.this.finish();
                    }
                    ToastUtil.showToast(PersonalActivity.this, bean.message);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            };
            // Both branches post to the same updateUserMessage endpoint with identical response
            // handling.
            HttpHelp.getInstance()
                    .create(RemoteApi.class)
                    .updateUserMessage(requestBody1.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);

        }
    }
}
