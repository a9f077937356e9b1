/*
 * Butter Knife ViewBinder for CenterFragment: each bind call wraps the target, finder and source
 * in a new CenterFragment_ViewBinding and returns it as the Unbinder.
 */
package com.calranix.www.calranix.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CenterFragment_ViewBinder implements ViewBinder<CenterFragment> {
    @Override
    public Unbinder bind(final Finder finder, final CenterFragment target, Object source) {
        return new CenterFragment_ViewBinding<>(target, finder, source);
    }
}
