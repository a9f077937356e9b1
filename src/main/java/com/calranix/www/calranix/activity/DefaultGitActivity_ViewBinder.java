/*
 * Butter Knife factory that binds a DefaultGitActivity by creating its
 * DefaultGitActivity_ViewBinding from the given finder and source.
 */
package com.calranix.www.calranix.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DefaultGitActivity_ViewBinder implements ViewBinder<DefaultGitActivity> {
  @Override public Unbinder bind(Finder finder, DefaultGitActivity target, Object source) {
    return new DefaultGitActivity_ViewBinding<>(target, finder, source);
  }
}
