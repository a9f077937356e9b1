/*
 * Shows a vertical list of SelectBean items with pull-down refresh and pull-up load. BaseFragment
 * calls onInitView, which wires the swipe layout, the RecyclerView and an adapter over the shared
 * mList, then asks SelectPresenter for data. The presenter reaches the list through getAdapter,
 * the SelectView callback. Both swipe gestures clear the swipe indicators right after the request
 * starts, not when data returns.
 */
package com.calranix.www.calranix.fragment;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calranix.www.calranix.R;
import com.calranix.www.calranix.adapter.SelectAdapter;
import com.calranix.www.calranix.base.BaseFragment;
import com.calranix.www.calranix.presenter.SelectPresenter;
import com.calranix.www.calranix.refresh.SwipeRefreshLayout;
import com.calranix.www.calranix.view.SelectView;

import java.util.ArrayList;
import java.util.List;

import wss.www.ycode.cn.rxandroidlib.bean.SelectBean;

public class SelectFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        SwipeRefreshLayout.OnLoadListener,SelectView {
    private SelectAdapter  mAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeLayout;
    private SelectPresenter selectPresenter;

    @Override
    protected void onInitView(View view) {
        initView(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select;
    }

    @Override
    protected void onInitData() {

    }


    /**
     * The adapter is built over this same list instance in initView.
     */
    List<SelectBean.ResultBean.ItemsBean> mList = new ArrayList<>();

    private void initView(View view) {
        // The presenter must exist before the request at the end of initView and before any
        // refresh gesture calls it.
        selectPresenter = new SelectPresenter(this);
        mSwipeLayout = view.findViewById(R.id.swipe_container);
        mRecyclerView = view.findViewById(R.id.recyclerview_select);
        // initSwipe dereferences mSwipeLayout without a null check, so it has to run after the
        // findViewById above.
        initSwipe();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new SelectAdapter(getActivity(),mList);
        mRecyclerView.setAdapter(mAdapter);
        selectPresenter.getSelectData();
        // The request above is asynchronous, so this clears both indicators at once rather than
        // when the data arrives.
        closeSwipe();
    }

    /**
     * The null guard lets this run even when the layout was not found.
     */
    private void closeSwipe() {
        if (mSwipeLayout != null) {
            mSwipeLayout.setLoading(false);
            mSwipeLayout.setRefreshing(false);
        }
    }

    private void initSwipe() {
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setOnLoadListener(this);
        mSwipeLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // BOTH enables pull-down and pull-up, so onRefresh and onLoad can each be triggered.
        mSwipeLayout.setMode(SwipeRefreshLayout.Mode.BOTH);
        mSwipeLayout.setLoadNoFull(true);
    }

    Handler handler = new Handler();
    /**
     * Clears the refreshing and then the loading indicator, each behind its own null check.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mSwipeLayout != null)
                mSwipeLayout.setRefreshing(false);

            if (mSwipeLayout != null)
                mSwipeLayout.setLoading(false);

        }
    };


    /**
     * 上拉加载
     */
    @Override
    public void onLoad() {
        // Pull-up only resets the indicators; it requests no further data.
        closeSwipe();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Pull-down repeats the same presenter request made in initView.
        selectPresenter.getSelectData();
        closeSwipe();
    }

    /**
     * Lets the presenter put fetched items into the list shown here.
     */
    @Override
    public SelectAdapter getAdapter() {
        return mAdapter;

    }
}
