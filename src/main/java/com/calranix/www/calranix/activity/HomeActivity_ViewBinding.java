/*
 * Finds the HomeActivity views when constructed, writes them into the activity's fields, and
 * clears those fields on unbind. The binding holds its target only until unbind, so it can be
 * unbound once.
 */
package com.calranix.www.calranix.activity;

import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calranix.www.calranix.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  public HomeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, fails here with the
    // quoted field name in the error.
    target.tabContent = finder.findRequiredViewAsType(source, R.id.tab_content, "field 'tabContent'", FrameLayout.class);
    target.v2 = finder.findRequiredViewAsType(source, R.id.v2, "field 'v2'", RadioButton.class);
    target.v3 = finder.findRequiredViewAsType(source, R.id.v3, "field 'v3'", RadioButton.class);
    target.v4 = finder.findRequiredViewAsType(source, R.id.v4, "field 'v4'", RadioButton.class);
    target.tabsRg = finder.findRequiredViewAsType(source, R.id.tabs_rg, "field 'tabsRg'", RadioGroup.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabContent = null;
    target.v2 = null;
    target.v3 = null;
    target.v4 = null;
    target.tabsRg = null;

    // Clearing the target is what makes a later unbind call hit the exception above.
    this.target = null;
  }
}
