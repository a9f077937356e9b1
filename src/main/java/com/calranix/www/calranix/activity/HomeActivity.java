/*
 * Hosts the app's three main tabs. MainFragment, LiveMainFragment and CenterFragment are added to
 * fragments in that order and handed to FragmentTabAdapter, together with the tabs_rg RadioGroup
 * and the tab_content container id. The extra checked-change listener only prints the reported
 * index.
 */
package com.calranix.www.calranix.activity;

import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.calranix.www.calranix.R;
import com.calranix.www.calranix.adapter.FragmentTabAdapter;
import com.calranix.www.calranix.base.BaseActivity;
import com.calranix.www.calranix.fragment.CenterFragment;
import com.calranix.www.calranix.fragment.LiveMainFragment;
import com.calranix.www.calranix.fragment.MainFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {
    @BindView(R.id.v2)
    RadioButton v2;

    @BindView(R.id.v3)
    RadioButton v3;

    @BindView(R.id.v4)
    RadioButton v4;

    @BindView(R.id.tabs_rg)
    RadioGroup tabsRg;

    @BindView(R.id.tab_content)
    FrameLayout tabContent;

    /**
     * Order of adds sets each fragment's position in the list given to the adapter.
     */
    public List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_v1_home;
    }

    @Override
    protected void onInitView() {
        MainFragment mainFragment = new MainFragment();
        LiveMainFragment liveMainFragment = new LiveMainFragment();
        CenterFragment centerFragment = new CenterFragment();
        fragments.add(mainFragment);
        fragments.add(liveMainFragment);
        fragments.add(centerFragment);

        // 以下操作使用工具类完成--------------------
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(mContext, fragments, R.id.tab_content, tabsRg);
        tabAdapter.setOnRgsExtraCheckedChangedListener(new FragmentTabAdapter.OnRgsExtraCheckedChangedListener() {
            @Override
            public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
                // Writes the index reported by the adapter to standard output, e.g. "Extra---- 2
                // checked!!! ".
                System.out.println("Extra---- " + index + " checked!!! ");
            }
        });
    }

    @Override
    protected void onInitData() {

    }

}
