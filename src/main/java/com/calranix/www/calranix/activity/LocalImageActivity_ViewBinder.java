/*
 * Butter Knife binder for LocalImageActivity: bind creates a LocalImageActivity_ViewBinding for
 * the target and source and returns it as the Unbinder.
 */
package com.calranix.www.calranix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocalImageActivity_ViewBinder implements ViewBinder<LocalImageActivity> {
  @Override public Unbinder bind(Finder finder, LocalImageActivity target, Object source) {
    return new LocalImageActivity_ViewBinding<>(target, finder, source);
  }
}
