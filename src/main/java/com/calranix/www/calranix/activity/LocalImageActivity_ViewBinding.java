/*
 * Looks up the grid, send button, title and back views of a LocalImageActivity by id and stores
 * them in its fields. unbind nulls them again and throws if called twice. No listeners are
 * attached, so there is nothing else to undo.
 */
package com.calranix.www.calranix.activity;

import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calranix.www.calranix.R;

public class LocalImageActivity_ViewBinding<T extends LocalImageActivity> implements Unbinder {
  protected T target;

  public LocalImageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the type check in one call. It throws if the id
    // is missing or the view is not a GridView.
    target.mGridView = finder.findRequiredViewAsType(source, R.id.gridViewImageAcitivty, "field 'mGridView'", GridView.class);
    target.mBtnSend = finder.findRequiredViewAsType(source, R.id.btn_imageActivity_send, "field 'mBtnSend'", Button.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGridView = null;
    target.mBtnSend = null;
    target.title = null;
    target.back = null;

    this.target = null;
  }
}
