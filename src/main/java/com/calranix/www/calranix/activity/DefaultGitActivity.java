/*
 * Lets the user pick a default bet level and a default gift. A SeekBar snaps on release to 0, 10,
 * 20, 30 or 40, which getDefaultMoney turns into levels 1 to 5. Three rows (ma, car, ji) act as
 * exclusive choices for gift ids 1, 2 and 3. onInitData asks DefaultGitPresenter for the user
 * data, and upDefaultWithMode applies the wealth, bet and gift when a DefaultGitBean is posted
 * with tag "default". Back asks the presenter to save through setDefaultGit; getDefaultMoney and
 * getDefaultGit report the current choices, and finshDefaultGitActivity closes the screen.
 */
package com.calranix.www.calranix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calranix.www.calranix.R;
import com.calranix.www.calranix.base.BaseActivity;
import com.calranix.www.calranix.base.view.DiamondDialog;
import com.calranix.www.calranix.presenter.DefaultGitPresenter;
import com.calranix.www.calranix.view.DefaultGitView;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import wss.www.ycode.cn.rxandroidlib.bean.DefaultGitBean;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

public class DefaultGitActivity extends BaseActivity implements DefaultGitView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.seekbar_money_git)
    SeekBar seekbarMoneyGit;
    @BindView(R.id.textview_diamond_center)
    TextView textviewDiamondCenter;
    @BindView(R.id.rll_diamond_center)
    RelativeLayout rllDiamondCenter;
    @BindView(R.id.rll_ma_go)
    RelativeLayout rllMaGo;
    @BindView(R.id.rrl_ma)
    RelativeLayout rrlMa;
    @BindView(R.id.rll_car_go)
    RelativeLayout rllCarGo;
    @BindView(R.id.rll_car)
    RelativeLayout rllCar;
    @BindView(R.id.rll_ji_go)
    RelativeLayout rllJiGo;
    @BindView(R.id.rll_ji)
    RelativeLayout rllJi;
    /**
     * Latest progress reported by the listener, read when the thumb is released.
     */
    private int currentProgress;
    /**
     * Bet level 1 to 5 reported by getDefaultMoney; it keeps its last value when the progress is
     * not one of the snap points.
     */
    private int defaultMoney=0;
    private DefaultGitPresenter defaultGitPresenter;
    /**
     * Selected gift: 1 ma, 2 car, 3 ji; 0 until a row is tapped or user data arrives.
     */
    private int defaultGit=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_default_git;
    }

    @Override
    protected void onInitView() {
        title.setText(getString(R.string.default_git));
        back.setVisibility(View.VISIBLE);
        //seekbar进度条监听
        seekbarMoneyGit.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                currentProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (currentProgress > 34) {
                    seekBar.setProgress(40);
                }
                if (currentProgress >= 25 && currentProgress <= 34) {
                    seekBar.setProgress(30);
                }
                if (currentProgress >= 15 && currentProgress < 25) {
                    seekBar.setProgress(20);
                }
                if (currentProgress > 5 && currentProgress < 15) {
                    seekBar.setProgress(10);
                }
                if (currentProgress >= 0 && currentProgress <= 5) {
                    seekBar.setProgress(0);
                }

            }
        });
    }

    @Override
    protected void onInitData() {
        // Read before any user data arrives; getDefaultMoney recomputes it from the SeekBar when
        // asked.
        defaultMoney=seekbarMoneyGit.getProgress();
        defaultGitPresenter=new DefaultGitPresenter(this);
        defaultGitPresenter.setDefaultData();
    }



    @OnClick({R.id.rll_diamond_center, R.id.rrl_ma, R.id.rll_car, R.id.rll_ji, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rll_diamond_center:
                DiamondDialog diamondDialog = new DiamondDialog(mContext);
                // Item clicks only show a toast with the position and amount.
                diamondDialog.setOnDiamondItemListener(new DiamondDialog.OnDiamondItemListener() {
                    @Override
                    public void onItemListener(int position, int money) {
                        ToastUtil.showShort(mContext,"item--"+position+",元--"+money);
                    }
                });
                break;
            case R.id.rrl_ma:
                // A row is selected only when its marker is hidden, so tapping the current row
                // does nothing; selecting one hides the other two markers, keeping exactly one
                // visible.
                if (rllMaGo.getVisibility() == View.GONE) {
                    rllMaGo.setVisibility(View.VISIBLE);
                    rllCarGo.setVisibility(View.GONE);
                    rllJiGo.setVisibility(View.GONE);
                    defaultGit=1;
                }
                break;
            case R.id.rll_car:
                if (rllCarGo.getVisibility() == View.GONE) {
                    rllCarGo.setVisibility(View.VISIBLE);
                    rllMaGo.setVisibility(View.GONE);
                    rllJiGo.setVisibility(View.GONE);
                    defaultGit=2;
                }
                break;
            case R.id.rll_ji:
                if (rllJiGo.getVisibility() == View.GONE) {
                    rllJiGo.setVisibility(View.VISIBLE);
                    rllMaGo.setVisibility(View.GONE);
                    rllCarGo.setVisibility(View.GONE);
                    defaultGit=3;
                }
                break;
            case R.id.back://返回调用上传默认礼物方法
                // Back does not call finish here; closing happens in finshDefaultGitActivity.
                defaultGitPresenter.setDefaultGit();
                break;
        }
    }

    @Override
    public void finshDefaultGitActivity() {
        finish();
    }

    @Override
    public int getDefaultMoney() {
        if (seekbarMoneyGit.getProgress()==0){
            defaultMoney=1;
        }else if (seekbarMoneyGit.getProgress()==10){
            defaultMoney=2;
        }else if (seekbarMoneyGit.getProgress()==20){
            defaultMoney=3;
        }else if (seekbarMoneyGit.getProgress()==30){
            defaultMoney=4;
        }else if (seekbarMoneyGit.getProgress()==40){
            defaultMoney=5;
        }
        return defaultMoney;
    }

    @Subscriber(mode = ThreadMode.POST,tag = "default")
    private void upDefaultWithMode(DefaultGitBean userData){
        textviewDiamondCenter.setText(userData.getResult().getWealth()+"");
        if (userData.getResult().getDefault_bet().getId()==2){
            seekbarMoneyGit.setProgress(10);
        }else if (userData.getResult().getDefault_bet().getId()==3){
            seekbarMoneyGit.setProgress(20);
        }else if (userData.getResult().getDefault_bet().getId()==4){
            seekbarMoneyGit.setProgress(30);
        }else if (userData.getResult().getDefault_bet().getId()==5){
            seekbarMoneyGit.setProgress(40);
        }else{
            seekbarMoneyGit.setProgress(0);
        }
        // Gift id 2 selects car, 3 selects ji, and anything else selects ma. defaultGit follows the
        // selected row, so an untouched gift is saved back unchanged.
        if (userData.getResult().getDefault_gift().getId()==2){
            rllCarGo.setVisibility(View.VISIBLE);
            rllMaGo.setVisibility(View.GONE);
            rllJiGo.setVisibility(View.GONE);
            defaultGit=2;
        }else if (userData.getResult().getDefault_gift().getId()==3){
            rllJiGo.setVisibility(View.VISIBLE);
            rllMaGo.setVisibility(View.GONE);
            rllCarGo.setVisibility(View.GONE);
            defaultGit=3;
        }else {
            rllMaGo.setVisibility(View.VISIBLE);
            rllCarGo.setVisibility(View.GONE);
            rllJiGo.setVisibility(View.GONE);
            defaultGit=1;
        }
    }

    @Override
    public int getDefaultGit() {
        return defaultGit;
    }


}
