/*
 * Butter Knife ViewBinder for LiveFragment: each bind call returns a new LiveFragment_ViewBinding
 * over the target, finder and source as its Unbinder.
 */
package com.calranix.www.calranix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveFragment_ViewBinder implements ViewBinder<LiveFragment> {
    @Override
    public Unbinder bind(Finder finder, LiveFragment target, Object source) {
        return new LiveFragment_ViewBinding<>(target, finder, source);
    }
}
