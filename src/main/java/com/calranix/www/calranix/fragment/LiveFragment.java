/*
 * Live list tab: a RecyclerView inside a SwipeRefreshLayout, where LivePresenter loads data both
 * on a pull-down refresh and when scrolling stops with the last item in view. The presenter,
 * layout manager and adapter are built in onInitView, and onInitData starts the first load, so
 * onInitView must run first. The presenter then reaches the adapter and the refresh layout through
 * getAdapter and getSwipe. mList is the list object handed to the adapter.
 */
package com.calranix.www.calranix.fragment;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.calranix.www.calranix.R;
import com.calranix.www.calranix.adapter.LiveAdapter;
import com.calranix.www.calranix.base.BaseFragment;
import com.calranix.www.calranix.presenter.LivePresenter;
import com.calranix.www.calranix.view.LiveView;

import java.util.ArrayList;
import java.util.List;

import wss.www.ycode.cn.rxandroidlib.bean.LiveData;

public class LiveFragment extends BaseFragment implements LiveView {


    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipe_refresh;
    //RecyclerView的布局管理
    private LinearLayoutManager mLayoutManager;
    //RecyclerView当前适配器
    private LiveAdapter adapter;
    //滑动最后一个Item的位置
    private int lastVisibleItem;
    private LivePresenter livePresenter;
    List<LiveData.ResultBean.ItemsBean> mList = new ArrayList<>();

    @Override
    protected void onInitView(View rootView) {
        livePresenter = new LivePresenter(this);
        swipe_refresh.setColorSchemeColors(Color.YELLOW, Color.LTGRAY, Color.RED, Color.GREEN);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Toast.makeText(mContext, "我正在刷新，我喜欢粉色", Toast.LENGTH_SHORT).show();
                livePresenter.getLiveData();
            }
        });
        //SwipeRefreshView的背景颜色
        swipe_refresh.setProgressBackgroundColorSchemeColor(Color.WHITE);
        // Registered before mLayoutManager and adapter are assigned below; its callbacks only run
        // on later scrolling, by which time both are set.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The check below fires when scrolling settles on the final item: with 10 items,
                // lastVisibleItem 9 gives 9 + 1 == 10, so the spinner is shown and data is
                // requested again.
                super.onScrollStateChanged(recyclerView, newState);
                //下拉到底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount()) {
                    //加载数据,或者滑动刷新，根据自己的需求
                    swipe_refresh.setRefreshing(true);
                    livePresenter.getLiveData();
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll step so the idle check sees the latest last-visible
                // position.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
        //设置RecyclerView样式
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        //设置RecyclerView渲染视图
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new LiveAdapter(mContext, mList);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    /**
     * First load; it uses the presenter built in onInitView.
     */
    @Override
    protected void onInitData() {
        livePresenter.getLiveData();
    }

    /**
     * Together with getSwipe, this lets LivePresenter reach the list adapter and the refresh
     * layout.
     */
    @Override
    public LiveAdapter getAdapter() {
        return adapter;
    }

    @Override
    public SwipeRefreshLayout getSwipe() {
        return swipe_refresh;
    }
}
