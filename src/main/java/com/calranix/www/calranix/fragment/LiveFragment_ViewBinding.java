/*
 * Butter Knife binding for LiveFragment: the constructor finds the list and the refresh layout in
 * source and writes them into the fragment's fields, and unbind nulls them again. Both lookups are
 * required, so a layout missing either id fails at bind time.
 */
package com.calranix.www.calranix.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calranix.www.calranix.R;

public class LiveFragment_ViewBinding<T extends LiveFragment> implements Unbinder {
  protected T target;

  public LiveFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.swipe_refresh = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipe_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.swipe_refresh = null;

    // Dropping target makes any later unbind call throw instead of clearing twice.
    this.target = null;
  }
}
