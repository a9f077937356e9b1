/*
 * Tab fragment that only gives BaseFragment the fragment_find layout; its view and data hooks are
 * empty.
 */
package com.calranix.www.calranix.fragment;

import android.view.View;

import com.calranix.www.calranix.R;
import com.calranix.www.calranix.base.BaseFragment;

public class FindFragment extends BaseFragment {

    @Override
    protected void onInitView(View rootView) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void onInitData() {

    }
}
