/*
 * Profile edit screen that implements PersonInfoView for PersonInfoPresenter. It shows an avatar
 * and phone number passed in as extras, and lets the user pick a new avatar from the camera or
 * from LocalImageActivity. A chosen avatar lands in mCurrentPhotoPath in onActivityResult and is
 * drawn as a circle. The presenter reads the phone, date and avatar path back through the getters.
 * It reports its outcome through the toast, dismissDialog, toHomeActivity and
 * finishPersonInfoActivity callbacks.
 */
package com.calranix.www.calranix.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calranix.www.calranix.R;
import com.calranix.www.calranix.base.BaseActivity;
import com.calranix.www.calranix.base.MyCallBack;
import com.calranix.www.calranix.base.view.TimePickUtils;
import com.calranix.www.calranix.presenter.PersonInfoPresenter;
import com.calranix.www.calranix.utils.GlideCircleTransform;
import com.calranix.www.calranix.utils.SDUtils;
import com.calranix.www.calranix.utils.TAkePhotos;
import com.calranix.www.calranix.view.PersonInfoView;

import java.util.ArrayList;

import wss.www.ycode.cn.rxandroidlib.bean.ResultBean;
import wss.www.ycode.cn.rxandroidlib.utils.DialogHelp;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

public class PersonInfoActivity extends BaseActivity implements PersonInfoView {


    @BindView(R.id.edittext_phoneNum_person_info)
    EditText edittextPhoneNumPersonInfo;
    @BindView(R.id.edittext_data_person_info)
    EditText edittextDataPersonInfo;
    @BindView(R.id.btn_start_person_info)
    Button btnStartPersonInfo;
    @BindView(R.id.image_icon_person_info)
    ImageView imageIconPersonInfo;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.status)
    View status;
    @BindView(R.id.ll_title)
    LinearLayout llTitleBg;
    /**
     * Wait dialog created by the start button. dismissDialog closes it, so that callback assumes
     * the button was pressed first.
     */
    private ProgressDialog dialogW;
    /**
     * Camera output URI, set through setUri. onActivityResult falls back to it when the camera
     * result carries no data URI.
     */
    private Uri sCurrentUri;
    /**
     * Path or URI of the newly chosen avatar, and what getPhotoPath hands to the presenter. It is
     * null until a picture is picked.
     */
    private String mCurrentPhotoPath;
    private String image;
    private Dialog dialog;
    PersonInfoPresenter personInfoPresenter;
    /**
     * onActivityResult uses these two request codes to tell a camera result from a gallery result,
     * so they must differ.
     */
    public static final int PHOTO_REQUEST_CAMERA5 = 1;// 拍照选择图片

    public static final int REQUEST_PICTURE_CODE = 2;//选择本地图片
    private ResultBean userbean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void onInitView() {
        llTitleBg.setBackgroundColor(getResources().getColor(R.color.transparent));
        title.setText("编辑个人资料");
        title.setTextSize(18f);
        title.setTextColor(getResources().getColor(R.color.white));
        back.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.back_white);
        status.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    @Override
    protected void onInitData() {
        personInfoPresenter = new PersonInfoPresenter(this);
        // Both extras are optional: without image the placeholder avatar stays, and without phone
        // the field is left empty.
        image = getIntent().getStringExtra("image");
        if (image != null) {
            Glide.with(this).load(image).centerCrop().transform(new GlideCircleTransform(mContext)).placeholder(R.mipmap.set_touxaing)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageIconPersonInfo);
        }
        String phone = getIntent().getStringExtra("phone");
        if(phone != null) {
            edittextPhoneNumPersonInfo.setText(phone);
        }
    }

    @OnClick({R.id.image_icon_person_info, R.id.edittext_data_person_info, R.id.edittext_phoneNum_person_info, R.id.btn_start_person_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_icon_person_info:
                showbgdialog();
                break;
            case R.id.edittext_data_person_info:
                // The picker receives the field itself; getTimeData reads whatever text the field
                // holds.
                new TimePickUtils().initTimeView(this, edittextDataPersonInfo);
                break;
            case R.id.btn_start_person_info:
                // Starts the presenter's update, then shows the wait dialog that dismissDialog
                // later closes.
                personInfoPresenter.startUserCalraNix();
                dialogW = DialogHelp.getWaitDialog(this, "编辑中...");
                dialogW.show();
                break;
        }
    }

    public void showbgdialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_select_image, null);
        TextView takephoto = view.findViewById(R.id.tv_teke_picture);
        TextView select = view.findViewById(R.id.tv_select_photo);
        TextView no = view.findViewById(R.id.tv_sendContentDialogFragment_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.mystyle);
        dialog.setCanceledOnTouchOutside(true);
        takephoto.setAlpha(0.85f);
        select.setAlpha(0.85f);
        no.setAlpha(0.85f);
        dialog.show();
        // The dialog is widened after show to the screen width divided by 1.05; for example, 1080
        // px gives 1028 px after the int cast truncates.
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (dm.widthPixels / 1.05);
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(view);
        takephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both options pass their action as a callback to perssionCheckAndDo, along with
                // the permissions it needs, then close the sheet straight away.
                perssionCheckAndDo(new MyCallBack() {
                    @Override
                    public void callback() {
                        // The camera result comes back in onActivityResult under
                        // PHOTO_REQUEST_CAMERA5.
                        new TAkePhotos(PersonInfoActivity.this).cameraphoto(PHOTO_REQUEST_CAMERA5);
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                dialog.dismiss();
            }
        });
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                perssionCheckAndDo(new MyCallBack() {
                    @Override
                    public void callback() {
                        Intent localPicture = new Intent(PersonInfoActivity.this, LocalImageActivity.class);
                        // LocalImageActivity replies under REQUEST_PICTURE_CODE with a one-entry
                        // SEND_IMAGE_URIS list.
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

    public void setUri(Uri uri) {
        sCurrentUri = uri;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing. Every OK result, whatever its code, reloads
        // the avatar from mCurrentPhotoPath.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO_REQUEST_CAMERA5:// 从相机返回的数据
                    if (SDUtils.hasSdcard()) {
                        // When the camera returns no data URI, the saved sCurrentUri is used; if
                        // setUri was never called, the string concatenation yields the text null.
                        // A result that does carry a data URI leaves mCurrentPhotoPath as it was.
                        if (data == null || data.getData() == null) {
                            mCurrentPhotoPath = sCurrentUri + "";
                        }
                    } else {
                        ToastUtil.showShort(mContext, R.string.no_sdcard);
                    }

                    break;
                case REQUEST_PICTURE_CODE://选择本地图片返回
                    if (data != null) {
                        ArrayList<String> treeList = data.getStringArrayListExtra(LocalImageActivity.SEND_IMAGE_URIS);
                        // Takes the last entry. LocalImageActivity only sends a list of exactly
                        // one, so this is that image.
                        mCurrentPhotoPath = treeList.get(treeList.size() - 1);
                    }
                    break;
            }
            Glide.with(this).load(mCurrentPhotoPath).centerCrop().transform(new GlideCircleTransform(mContext))
                    .placeholder(R.mipmap.set_touxaing).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageIconPersonInfo);
        }
    }

    @Override
    public String getPhoneNum() {
        // Both text getters trim surrounding whitespace, so a field holding only spaces reads as
        // an empty string.
        return edittextPhoneNumPersonInfo.getText().toString().trim();
    }

    @Override
    public String getPhotoPath() {
        return mCurrentPhotoPath;
    }

    @Override
    public String getTimeData() {
        return edittextDataPersonInfo.getText().toString().trim();
    }

    @Override
    public void toHomeActivity() {
        // Opens HomeActivity without finishing; closing this screen is left to
        // finishPersonInfoActivity.
        Intent intent = new Intent(PersonInfoActivity.this, HomeActivity.class);
        startActivity(intent);
    }

    @Override
    public void finishPersonInfoActivity() {
        finish();
    }

    @Override
    public void ToastF() {
        ToastUtil.showShort(PersonInfoActivity.this, "个人资料修改失败");
    }

    @Override
    public void ToastI() {
        ToastUtil.showShort(PersonInfoActivity.this, "头像上传失败");
    }

    @Override
    public void dismissDialog() {
        dialogW.dismiss();
    }
}
