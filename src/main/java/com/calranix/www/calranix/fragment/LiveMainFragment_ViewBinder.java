/*
 * Butter Knife ViewBinder for LiveMainFragment: each bind call returns a new
 * LiveMainFragment_ViewBinding over the target, finder and source as its Unbinder.
 */
package com.calranix.www.calranix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveMainFragment_ViewBinder implements ViewBinder<LiveMainFragment> {
    @Override
    public Unbinder bind(Finder finder, LiveMainFragment target, Object source) {
        return new LiveMainFragment_ViewBinding<>(target, finder, source);
    }
}
