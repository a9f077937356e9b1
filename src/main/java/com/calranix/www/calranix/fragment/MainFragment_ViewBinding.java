/*
 * Butter Knife binding for MainFragment: the constructor fills the fragment's status view, tab
 * layout and view pager from source, all three required, and unbind nulls them and drops target.
 * status is bound as a plain View with no type check, while the other two are cast to their widget
 * classes.
 */
package com.calranix.www.calranix.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calranix.www.calranix.R;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  public MainFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.status = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpagerMainFragment = finder.findRequiredViewAsType(source, R.id.viewpager_main_fragment, "field 'viewpagerMainFragment'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.status = null;
    target.tabLayout = null;
    target.viewpagerMainFragment = null;

    this.target = null;
  }
}
