/*
 * Butter Knife factory that binds a CenterPersonInfoActivity by creating its
 * CenterPersonInfoActivity_ViewBinding from the given finder and source.
 */
package com.calranix.www.calranix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CenterPersonInfoActivity_ViewBinder implements ViewBinder<CenterPersonInfoActivity> {
  @Override public Unbinder bind(Finder finder, CenterPersonInfoActivity target, Object source) {
    return new CenterPersonInfoActivity_ViewBinding<>(target, finder, source);
  }
}
