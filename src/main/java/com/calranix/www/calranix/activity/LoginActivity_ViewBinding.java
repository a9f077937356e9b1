/*
 * Binds the phone and WeChat login images of a LoginActivity to its fields and sends clicks on
 * both to its one onClick(View), which gets the tapped view to tell them apart. unbind nulls both
 * fields, detaches both listeners and clears target, so a second call throws.
 */
package com.calranix.www.calranix.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calranix.www.calranix.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * unbind nulls the activity's field first, so this copy is what lets it detach the listener
   * afterwards.
   */
  private View viewIamgePhoneLogin;

  private View viewImageWechatLogin;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names both the field and the onClick method that need this id. If
    // iamge_phone_login is absent, the thrown error states this.
    view = finder.findRequiredView(source, R.id.iamge_phone_login, "field 'iamgePhoneLogin' and method 'onClick'");
    target.iamgePhoneLogin = finder.castView(view, R.id.iamge_phone_login, "field 'iamgePhoneLogin'", ImageView.class);
    viewIamgePhoneLogin = view;
    // The debounce lets only the first of several rapid taps through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused; the previous view is already saved in its private field.
    view = finder.findRequiredView(source, R.id.image_wechat_login, "field 'imageWechatLogin' and method 'onClick'");
    target.imageWechatLogin = finder.castView(view, R.id.image_wechat_login, "field 'imageWechatLogin'", ImageView.class);
    viewImageWechatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iamgePhoneLogin = null;
    target.imageWechatLogin = null;

    // The listener captures target, so it is removed to stop the view from referencing the
    // activity after unbind.
    viewIamgePhoneLogin.setOnClickListener(null);
    viewIamgePhoneLogin = null;
    viewImageWechatLogin.setOnClickListener(null);
    viewImageWechatLogin = null;

    this.target = null;
  }
}
