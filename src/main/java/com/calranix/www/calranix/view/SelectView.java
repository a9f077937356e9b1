/*
 * SelectPresenter puts the fetched items into this adapter.
 */
package com.calranix.www.calranix.view;

import com.calranix.www.calranix.adapter.SelectAdapter;

public interface SelectView extends BaseView {
    SelectAdapter getAdapter();
}
