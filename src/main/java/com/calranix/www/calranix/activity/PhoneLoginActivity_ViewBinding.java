/*
 * Binds the views of a PhoneLoginActivity. The phone and code inputs and the get-code and submit
 * buttons send clicks to onClick(View), while title and back are only stored. The four clickable
 * views are held in private fields. unbind needs them because it nulls the six activity fields
 * before removing the four listeners, and it finally clears target so a second call throws.
 */
package com.calranix.www.calranix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calranix.www.calranix.R;

public class PhoneLoginActivity_ViewBinding<T extends PhoneLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the phone-number EditText assigned below, so unbind can remove its listener.
   */
  private View view2131493006;

  /**
   * Holds the code EditText for unbind's listener removal.
   */
  private View view2131493007;

  /**
   * Holds the get-code Button for unbind's listener removal.
   */
  private View view2131493008;

  /**
   * Holds the submit Button for unbind's listener removal.
   */
  private View view2131493009;

  public PhoneLoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Lookup order does not matter because each call searches source on its own. title gets no
    // listener.
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Throws at bind time if editText_phoneNum_login is missing or not an EditText.
    view = finder.findRequiredView(source, R.id.editText_phoneNum_login, "field 'editTextPhoneNumLogin' and method 'onClick'");
    target.editTextPhoneNumLogin = finder.castView(view, R.id.editText_phoneNum_login, "field 'editTextPhoneNumLogin'", EditText.class);
    view2131493006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editText_code_login, "field 'editTextCodeLogin' and method 'onClick'");
    target.editTextCodeLogin = finder.castView(view, R.id.editText_code_login, "field 'editTextCodeLogin'", EditText.class);
    view2131493007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Because of the debounce, a burst of taps on the get-code button reaches onClick only once
    // per main-thread pass.
    view = finder.findRequiredView(source, R.id.btn_getCode_login, "field 'btnGetCodeLogin' and method 'onClick'");
    target.btnGetCodeLogin = finder.castView(view, R.id.btn_getCode_login, "field 'btnGetCodeLogin'", Button.class);
    view2131493008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_submit_login, "field 'btSubmitLogin' and method 'onClick'");
    target.btSubmitLogin = finder.castView(view, R.id.bt_submit_login, "field 'btSubmitLogin'", Button.class);
    view2131493009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back gets no listener in this class.
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.editTextPhoneNumLogin = null;
    target.editTextCodeLogin = null;
    target.btnGetCodeLogin = null;
    target.btSubmitLogin = null;
    target.back = null;

    // Each listener captures target. Removing it stops the view from keeping the activity
    // reachable.
    view2131493006.setOnClickListener(null);
    view2131493006 = null;
    view2131493007.setOnClickListener(null);
    view2131493007 = null;
    view2131493008.setOnClickListener(null);
    view2131493008 = null;
    view2131493009.setOnClickListener(null);
    view2131493009 = null;

    // Set last, so a repeated unbind is caught by the guard.
    this.target = null;
  }
}
