/*
 * Profile screen showing the user's avatar, name, wealth, default bet and gift costs, and
 * favourites count. It also offers diamond purchase, gift settings, personal info, a language
 * label toggle and exit. User data is requested from CenterDataPresenter on every resume, and the
 * results arrive through two EventBus handlers: "ok" fills the whole profile, while "git"
 * refreshes only the bet, gift and wealth figures. A diamond row pick opens DiamondDialog and
 * sends the amount to DiamondDialogPresenter.wePay as a string. As DiamondDialogVIew, the fragment
 * hands that presenter its Context and the IWXAPI built in onInitData.
 */
package com.calranix.www.calranix.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calranix.www.calranix.R;
import com.calranix.www.calranix.activity.CenterPersonInfoActivity;
import com.calranix.www.calranix.activity.DefaultGitActivity;
import com.calranix.www.calranix.base.BaseFragment;
import com.calranix.www.calranix.base.view.DiamondDialog;
import com.calranix.www.calranix.base.view.DiamondDialogVIew;
import com.calranix.www.calranix.base.view.ExitDialog;
import com.calranix.www.calranix.presenter.CenterDataPresenter;
import com.calranix.www.calranix.presenter.DiamondDialogPresenter;
import com.calranix.www.calranix.utils.GlideCircleTransform;
import com.calranix.www.calranix.view.CenterDataView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import wss.www.ycode.cn.rxandroidlib.bean.DefaultGitBean;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

public class CenterFragment extends BaseFragment implements CenterDataView, DiamondDialogVIew {
    @BindView(R.id.image_icon_center)
    ImageView imageIconCenter;
    @BindView(R.id.textview_name_center)
    TextView textviewNameCenter;
    @BindView(R.id.textview_zan_center)
    TextView textviewZanCenter;
    @BindView(R.id.iamge_git)
    ImageView iamgeGit;
    @BindView(R.id.textview_git_center)
    TextView textviewGitCenter;
    @BindView(R.id.rll_diamond_center)
    RelativeLayout rllDiamondCenter;
    @BindView(R.id.textview_diamond_center)
    TextView textviewDiamondCenter;
    @BindView(R.id.rll_collect_center)
    RelativeLayout rllCollectCenter;
    @BindView(R.id.textview_collect_center)
    TextView textviewCollectCenter;
    @BindView(R.id.rll_lan_center)
    RelativeLayout rllLanCenter;
    @BindView(R.id.textview_lan_center)
    TextView textviewLanCenter;
    @BindView(R.id.rll_git_center)
    RelativeLayout rllGitCenter;
    @BindView(R.id.button_exit_center)
    Button buttonExitCenter;
    @BindView(R.id.right_text)
    ImageView rightText;
    @BindView(R.id.title)
    TextView title;
    private CenterDataPresenter centerDataPresenter;
    private IWXAPI weApi;
    private DiamondDialogPresenter diamondDialogPresenter;

    @Override
    protected void onInitView(View rootView) {
        title.setText(R.string.my_info);
        rightText.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_center;
    }

    /**
     * Reloads user data on every resume; this relies on centerDataPresenter having been created in
     * onInitData.
     */
    @Override
    public void onResume() {
        super.onResume();
        centerDataPresenter.getUserData();
    }

    @Override
    protected void onInitData() {
        centerDataPresenter = new CenterDataPresenter(this);
        // The API object is created with the app id and then registered under that same id; getApi
        // later hands it to DiamondDialogPresenter.
        weApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        weApi.registerApp("YOUR_WECHAT_APP_ID");
        // Created after weApi is set, so getApi returns a non-null instance from this point on.
        diamondDialogPresenter = new DiamondDialogPresenter(this);
    }

    /**
     * Ids bound here without a case below, such as the name, avatar and collect row, take no
     * action.
     */
    @OnClick({R.id.right_text, R.id.textview_diamond_center, R.id.rll_diamond_center, R.id.textview_name_center,
            R.id.textview_zan_center, R.id.iamge_git, R.id.image_icon_center, R.id.rll_collect_center,
            R.id.textview_git_center, R.id.rll_git_center, R.id.rll_lan_center, R.id.button_exit_center})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rll_diamond_center:
                showDialog();
                break;
            case R.id.rll_git_center:
                startActivity(new Intent(mContext, DefaultGitActivity.class));
                break;
            case R.id.rll_lan_center:
                // Flips the label between "中" and "En" and leaves any other text as it is; only
                // the label changes here.
                if (textviewLanCenter.getText().toString().equals("中")) {
                    textviewLanCenter.setText("En");
                } else if (textviewLanCenter.getText().toString().equals("En")) {
                    textviewLanCenter.setText("中");
                }
                break;
            case R.id.button_exit_center:
                // ExitDialog shows itself in its constructor, so the instance is not kept.
                new ExitDialog(getActivity());
                break;
            case R.id.right_text:
                startActivity(new Intent(mContext, CenterPersonInfoActivity.class));
                break;
        }
    }

    /**
     * Delegates to Fragment.getContext, which returns null while the fragment is not attached.
     */
    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public IWXAPI getApi() {
        return weApi;
    }

    /**
     * DiamondDialog is already visible once constructed; the listener is attached right after,
     * before the user can tap a row.
     */
    private void showDialog() {
        new DiamondDialog(mContext).setOnDiamondItemListener(new DiamondDialog.OnDiamondItemListener() {
            @Override
            public void onItemListener(int i, int menoy) {
                ToastUtil.showShort(mContext, "item--" + i + ",元--" + menoy);
                // The int amount becomes a string, e.g. 6 becomes "6".
                diamondDialogPresenter.wePay(menoy + "");
            }
        });
    }


    /**
     * ThreadMode.POST runs this on the posting thread, and it updates views, so "git" events must
     * be posted on the main thread. It reads result, default bet and default gift without null
     * checks, so all three must be present.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "git")
    private void upgitWithMode(DefaultGitBean userData) {
        textviewZanCenter.setText(userData.getResult().getDefault_bet().getCost() + "");
        textviewGitCenter.setText(userData.getResult().getDefault_gift().getCost() + "");
        textviewDiamondCenter.setText(userData.getResult().getWealth() + "");
    }

    /**
     * Follows the same threading rule as the "git" handler; a null result leaves every field
     * unchanged.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "ok")
    private void updateUserWithMode(DefaultGitBean userData) {
        DefaultGitBean.ResultBean result = userData.getResult();
        Log.i("===", "result---" + result);
        if (result != null) {
            // The avatar is centre-cropped, made circular by GlideCircleTransform, and shows
            // set_touxaing while loading. It is cached on disk as both the source and the
            // transformed result.
            Glide.with(this)
                    .load(result.getAvatar())
                    .centerCrop()
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.mipmap.set_touxaing)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageIconCenter);
            textviewNameCenter.setText(result.getUsername());
            textviewDiamondCenter.setText(result.getWealth() + "");
            // A missing default bet or gift shows "0" in place of a cost.
            if (result.getDefault_bet() == null) {
                textviewZanCenter.setText("0");
            } else {
                textviewZanCenter.setText(result.getDefault_bet().getCost() + "");
            }
            if (result.getDefault_gift() == null) {
                textviewGitCenter.setText("0");
            } else {
                textviewGitCenter.setText(result.getDefault_gift().getCost() + "");
            }
            textviewCollectCenter.setText(result.getFavorites_count());
        }

    }
}
