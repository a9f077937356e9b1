/*
 * Binds LiveMainFragment's status view, tab layout and pager from the source when constructed, and
 * sets those fields back to null on unbind.
 */
package com.calranix.www.calranix.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calranix.www.calranix.R;

public class LiveMainFragment_ViewBinding<T extends LiveMainFragment> implements Unbinder {
    protected T target;

    public LiveMainFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The required lookups throw, naming the field, when the id is not found; the typed
        // lookups also throw when the view has another type.
        target.status = finder.findRequiredView(source, R.id.status, "field 'status'");
        target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout_live, "field 'tabLayout'", TabLayout.class);
        target.viewpagerMainFragment = finder.findRequiredViewAsType(source, R.id.viewpager_main_fragment_live, "field 'viewpagerMainFragment'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.status = null;
        target.tabLayout = null;
        target.viewpagerMainFragment = null;

        this.target = null;
    }
}
