/*
 * Tab fragment that only gives BaseFragment the fragment_collection layout; its view and data
 * hooks do nothing.
 */
package com.calranix.www.calranix.fragment;

import android.view.View;

import com.calranix.www.calranix.R;
import com.calranix.www.calranix.base.BaseFragment;

public class CollectionFragment extends BaseFragment {

    @Override
    protected void onInitView(View rootView) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void onInitData() {

    }

}
