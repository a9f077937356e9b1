/*
 * Gives a presenter its view's Context and IWXAPI instance, on top of BaseView.
 */
package com.calranix.www.calranix.base.view;

import android.content.Context;

import com.calranix.www.calranix.view.BaseView;
import com.tencent.mm.sdk.openapi.IWXAPI;

public interface DiamondDialogVIew extends BaseView {
    Context getContext();

    IWXAPI getApi();
}
