/*
 * Sees every touch before the inherited layout handles it. Down and move record the raw y, and on
 * up canLoad decides whether the gesture was an upward drag at the list's end. A load calls
 * setLoading(true), which also shows the spinner, and then onLoad. No further load starts until
 * the caller calls setLoading(false). Mode picks which of the two gestures are live.
 */
package com.calranix.www.calranix.refresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

/**
 * The support SwipeRefreshLayout (pull down: OnRefreshListener, inherited) plus pull up to load:
 * dragging up when the list cannot scroll further down calls OnLoadListener.onLoad.
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    public enum Mode {
        BOTH, PULL_FROM_START, PULL_FROM_END
    }

    public interface OnLoadListener {
        void onLoad();
    }

    private int mTouchSlop;
    private float mYDown;
    private float mLastY;
    private boolean isLoading;
    private boolean mLoadNoFull;
    /**
     * BOTH allows refresh and load; PULL_FROM_START blocks load in canLoad; PULL_FROM_END disables
     * the layout so only load remains.
     */
    private Mode mMode = Mode.BOTH;
    private OnLoadListener mOnLoadListener;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mYDown = event.getRawY();
                mLastY = mYDown;
                break;
            case MotionEvent.ACTION_MOVE:
                mLastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                mLastY = event.getRawY();
                if (canLoad()) {
                    setLoading(true);
                    mOnLoadListener.onLoad();
                }
                break;
        }
        // Every event still reaches the parent class, so pull-down refresh keeps working alongside
        // load.
        return super.dispatchTouchEvent(event);
    }

    private boolean canLoad() {
        View list = getList();
        // Example with a slop of 16: down at 900 and up at 850 gives 50 > 16, so a load starts
        // when the list is at its bottom (canScrollVertically(1) false). Unless mLoadNoFull is
        // set, the list must also be able to scroll up, so a short list that fits on screen never
        // loads.
        return list != null && mOnLoadListener != null && !isLoading && mMode != Mode.PULL_FROM_START
                && mYDown - mLastY > mTouchSlop && !list.canScrollVertically(1)
                && (mLoadNoFull || list.canScrollVertically(-1));
    }

    private View getList() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RecyclerView || child instanceof AbsListView) {
                return child;
            }
        }
        return null;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        setRefreshing(loading);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    public void setMode(Mode mode) {
        mMode = mode;
        setEnabled(mode != Mode.PULL_FROM_END);
    }

    public void setColor(int... colorResIds) {
        setColorSchemeResources(colorResIds);
    }

    public void setLoadNoFull(boolean loadNoFull) {
        mLoadNoFull = loadNoFull;
    }
}
