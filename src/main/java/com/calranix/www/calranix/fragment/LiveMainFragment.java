/*
 * Live section host with two tabs, "推荐" and "收藏", backed by a ViewPager that pages between a
 * LiveFragment and a CollectionFragment. The status view is shown on KitKat and later and hidden
 * on earlier versions. The adapter's getPageTitle indexes the same title array by page position,
 * so title and fragments must keep the same length and order.
 */
package com.calranix.www.calranix.fragment;

import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.calranix.www.calranix.R;
import com.calranix.www.calranix.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LiveMainFragment extends BaseFragment {

    @BindView(R.id.status)
    View status;
    @BindView(R.id.tab_layout_live)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_main_fragment_live)
    ViewPager viewpagerMainFragment;
    private String[] title;
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onInitView(View rootView) {
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            status.setVisibility(View.VISIBLE);
        } else {
            status.setVisibility(View.GONE);
        }
        title = new String[]{"推荐", "收藏"};
        for (int i = 0; i < title.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(title[i]));
        }
        fragments.add(new LiveFragment());
        fragments.add(new CollectionFragment());
        // getChildFragmentManager nests the pages under this fragment instead of the activity.
        viewpagerMainFragment.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        });
        // Links tabs and pager, so selecting a tab switches the page and swiping moves the tab
        // indicator; tab labels are taken from getPageTitle.
        tabLayout.setupWithViewPager(viewpagerMainFragment);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_live;
    }


    @Override
    protected void onInitData() {

    }
}
