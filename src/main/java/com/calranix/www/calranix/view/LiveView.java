/*
 * Gives presenters the list adapter and the refresh layout, typed as the support library class.
 */
package com.calranix.www.calranix.view;

import android.support.v4.widget.SwipeRefreshLayout;

import com.calranix.www.calranix.adapter.LiveAdapter;

public interface LiveView extends BaseView {
    LiveAdapter getAdapter();

    SwipeRefreshLayout getSwipe();
}
