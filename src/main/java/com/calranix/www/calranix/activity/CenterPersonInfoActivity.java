/*
 * Lets the user edit their profile: avatar, username and birthday. onInitData asks
 * DefaultGitPresenter to load the user data, and upDefaultWithMode fills the form when a
 * DefaultGitBean is posted with tag "default". Tapping the avatar opens a bottom dialog for the
 * camera or the local image picker. onActivityResult stores the picked image in mCurrentPhotoPath
 * and shows it as a circle. Submitting calls CenterPresenter.updataPhone and shows a wait dialog.
 * The CenterView getters supply the entered name, birthday and photo path, and its callbacks
 * dismiss the wait dialog, show failure toasts or close the screen.
 */
package com.calranix.www.calranix.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calranix.www.calranix.R;
import com.calranix.www.calranix.base.BaseActivity;
import com.calranix.www.calranix.base.MyCallBack;
import com.calranix.www.calranix.base.view.TimePickUtils;
import com.calranix.www.calranix.presenter.CenterPresenter;
import com.calranix.www.calranix.presenter.DefaultGitPresenter;
import com.calranix.www.calranix.utils.GlideCircleTransform;
import com.calranix.www.calranix.utils.SDUtils;
import com.calranix.www.calranix.utils.TAkePhotos;
import com.calranix.www.calranix.view.CenterView;
import com.calranix.www.calranix.view.DefaultGitView;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import wss.www.ycode.cn.rxandroidlib.bean.DefaultGitBean;
import wss.www.ycode.cn.rxandroidlib.utils.DialogHelp;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

public class CenterPersonInfoActivity extends BaseActivity implements CenterView, DefaultGitView {

    @BindView(R.id.image_icon_person_info_center)
    ImageView imageIconPersonInfoCenter;
    @BindView(R.id.edittext_phoneNum_person_info_center)
    EditText edittextPhoneNumPersonInfoCenter;
    @BindView(R.id.edittext_data_person_info_center)
    EditText edittextDataPersonInfoCenter;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.finsh)
    TextView finsh;
    /**
     * 拍照的requestCode
     */
    public static final int PHOTO_REQUEST_CAMERA5 = 3;
    /**
     * Path or uri string of the newly picked avatar; null until a camera or picker result arrives,
     * and returned as-is by getCenterPhotoPath.
     */
    private String mCurrentPhotoPath;
    /**
     * Image-source dialog, kept in a field so each of its three click listeners can dismiss it.
     */
    private Dialog dialog;
    /**
     * Uri given through setUri, read back only when the camera result Intent carries no data uri.
     */
    private Uri sCurrentUri;
    private CenterPresenter centerPresenter;
    /**
     * Wait dialog created on submit and closed through dismissDialog.
     */
    private ProgressDialog dialogW;
    /**
     * Last user data delivered by upDefaultWithMode.
     */
    private DefaultGitBean myUserData;
    @BindView(R.id.status)
    View status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_center_person_info;
    }

    private DefaultGitPresenter defaultGitPresenter;

    @Override
    protected void onInitView() {
        // The status view is shown from API 19 (KITKAT) upward and set to GONE below that, so it
        // takes no layout space there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            status.setVisibility(View.VISIBLE);
        } else {
            status.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onInitData() {
        // Both presenters get this activity as their view, since it implements both CenterView and
        // DefaultGitView.
        centerPresenter = new CenterPresenter(this);
        defaultGitPresenter = new DefaultGitPresenter(this);
        // The form is not filled here; it fills when upDefaultWithMode receives the posted user
        // data.
        defaultGitPresenter.setDefaultData();
    }


    /**
     * The phone-number field is bound here but has no case below, so taps on it do nothing.
     */
    @OnClick({R.id.finsh, R.id.cancel, R.id.image_icon_person_info_center, R.id.edittext_phoneNum_person_info_center, R.id.edittext_data_person_info_center})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finsh://提交编辑
                // The wait dialog is built right after the update request is made and stays up
                // until dismissDialog runs.
                centerPresenter.updataPhone();
                dialogW = DialogHelp.getWaitDialog(this, "编辑中...");
                dialogW.show();
                break;
            case R.id.cancel: //取消编辑
                finish();
                break;
            case R.id.image_icon_person_info_center: //头像
                showbgdialog();
                break;
            case R.id.edittext_data_person_info_center: //时间
                // The birthday EditText is handed to TimePickUtils together with this activity.
                new TimePickUtils().initTimeView(this, edittextDataPersonInfoCenter);
                break;
        }

    }

    /**
     * Runs on the posting thread (ThreadMode.POST). Avatar, username and birthday are each applied
     * only when non-null, so a missing value leaves that view unchanged.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "default")
    private void upDefaultWithMode(DefaultGitBean userData) {
        myUserData = userData;
        if (userData.getResult().getAvatar() != null) {
            // Loads the avatar URL center-cropped and circle-transformed, shows set_touxaing until
            // it arrives, and caches with DiskCacheStrategy.ALL.
            Glide.with(this)
                    .load(userData.getResult().getAvatar())
                    .centerCrop()
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.mipmap.set_touxaing)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageIconPersonInfoCenter);
        }
        if (userData.getResult().getUsername() != null) {
            edittextPhoneNumPersonInfoCenter.setText(userData.getResult().getUsername());
        }
        if (userData.getResult().getBirthday() != null) {
            edittextDataPersonInfoCenter.setText(userData.getResult().getBirthday());
        }
    }


    public void showbgdialog() {
        // The content view is inflated with no parent and attached to the dialog later through
        // setContentView.
        final View view = getLayoutInflater().inflate(R.layout.dialog_select_image, null);
        TextView takephoto = view.findViewById(R.id.tv_teke_picture);
        TextView select = view.findViewById(R.id.tv_select_photo);
        TextView no = view.findViewById(R.id.tv_sendContentDialogFragment_cancel);
        //dialog参数设置
        AlertDialog.Builder builder = new AlertDialog.Builder(this);  //先得到构造器
        dialog = builder.create(); //创建dialog
        // Transparent background, bottom gravity and the mystyle animation are set on the window
        // before show.
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg); //设置窗口背景
        dialog.getWindow().setGravity(Gravity.BOTTOM);//显示在底部
        dialog.getWindow().setWindowAnimations(R.style.mystyle);
        dialog.setCanceledOnTouchOutside(true); //外部点击消失
        takephoto.setAlpha(0.85f);
        select.setAlpha(0.85f);
        no.setAlpha(0.85f);
        dialog.show();//对话框显示
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Dialog width is the screen width divided by 1.05 and cast to int, e.g. 1080 px gives
        // 1028 px.
        lp.width = (int) (dm.widthPixels / 1.05);
        dialog.getWindow().setAttributes(lp);
        // The inflated layout is set only after show and the width change, replacing the builder's
        // empty content.
        dialog.setContentView(view);

        takephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //相机 先检查权限
                perssionCheckAndDo(new MyCallBack() {
                    @Override
                    public void callback() {
                        // TAkePhotos is given request code PHOTO_REQUEST_CAMERA5 (3), which
                        // onActivityResult matches to handle the camera result.
                        new TAkePhotos(CenterPersonInfoActivity.this).
                                cameraphoto(PHOTO_REQUEST_CAMERA5);
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // The dialog closes as soon as the permission check is requested, whatever its
                // outcome.
                dialog.dismiss();
            }
        });

        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //相册 先检查权限

                perssionCheckAndDo(new MyCallBack() {
                    @Override
                    public void callback() {
                        Intent localPicture = new Intent(CenterPersonInfoActivity.this, LocalImageActivity.class);
                        // LocalImageActivity answers under REQUEST_PICTURE_CODE (4) with a list of
                        // paths in SEND_IMAGE_URIS.
                        startActivityForResult(localPicture, REQUEST_PICTURE_CODE);
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE);

                dialog.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
    }

    /**
     * 存储拍照后得到的图片的URI
     *
     * @param uri uri
     */
    public void setUri(Uri uri) {
        // Stored so the camera result can be read when the returned Intent is null or has no uri.
        this.sCurrentUri = uri;
    }

    /**
     * 相片的requestCode
     */
    public static final int REQUEST_PICTURE_CODE = 4;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancel, are ignored, so the current avatar and
        // path stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PHOTO_REQUEST_CAMERA5:// 得到我们拍摄后的缓存图片
                    if (SDUtils.hasSdcard()) {
                        if (data == null || data.getData() == null) {
                            // Without a data uri, the uri stored by setUri is used in its string
                            // form as the photo path.
                            mCurrentPhotoPath = sCurrentUri + "";
                        }
                    } else {
                        // Without an SD card, only a toast is shown.
                        ToastUtil.showShort(mContext, R.string.no_sdcard);
                    }
                    break;
                case REQUEST_PICTURE_CODE: //得到我们选择的一张照片
                    if (data != null) {
                        ArrayList<String> paths = data.getStringArrayListExtra(LocalImageActivity.SEND_IMAGE_URIS);
                        // Only the last path in the returned list is kept, e.g. ["a.jpg", "b.jpg"]
                        // gives "b.jpg".
                        mCurrentPhotoPath = paths.get(paths.size() - 1);
                    }
                    break;
                default:
                    break;
            }
            // Every RESULT_OK result redraws the avatar from mCurrentPhotoPath with the same
            // circle styling as the loaded one.
            Glide.with(this)
                    .load(mCurrentPhotoPath)
                    .centerCrop()
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.mipmap.set_touxaing)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageIconPersonInfoCenter);
        }
    }

    /**
     * This screen has no bet or gift selection, so both DefaultGitView getters report 0.
     */
    @Override
    public int getDefaultMoney() {
        return 0;
    }

    @Override
    public int getDefaultGit() {
        return 0;
    }

    @Override
    public void finshDefaultGitActivity() {

    }

    @Override
    public void finidhCenterActivity() {
        finish();
    }

    /**
     * Returns the trimmed username, or null after a toast when it has fewer than 3 characters,
     * e.g. " ab " becomes "ab" (2 characters) and yields null.
     */
    @Override
    public String getCenterPhoneNum() {
        String edittextPhoneNum = edittextPhoneNumPersonInfoCenter.getText().toString().trim();
        if (edittextPhoneNum.length()<3){
            ToastUtil.showShort(this,"用户名不能少于3位");
            edittextPhoneNum=null;
        }
        return edittextPhoneNum;
    }

    @Override
    public String getCenterPhotoPath() {
        return mCurrentPhotoPath;
    }

    @Override
    public String getCenterTimeData() {
        return edittextDataPersonInfoCenter.getText().toString().trim();
    }

    @Override
    public DefaultGitBean getUserData() {
        return null;
    }

    @Override
    public void ToastF() {
        ToastUtil.showShort(this,"个人资料修改失败");
    }

    @Override
    public void ToastI() {
        ToastUtil.showShort(this,"头像上传失败");
    }

    @Override
    public void dismissDialog() {
        dialogW.dismiss();
    }
}
