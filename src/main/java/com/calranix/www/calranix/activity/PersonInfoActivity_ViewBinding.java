/*
 * Binds a PersonInfoActivity form. The phone and date edit texts, the start button and the icon
 * image report clicks to onClick(View). Back, title, status and the title bar layout are only
 * stored. The four clickable views are also kept privately for unbind. unbind nulls the eight
 * activity fields, then detaches the four listeners through those copies, then clears target so a
 * repeated call throws.
 */
package com.calranix.www.calranix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calranix.www.calranix.R;

public class PersonInfoActivity_ViewBinding<T extends PersonInfoActivity> implements Unbinder {
  protected T target;

  /**
   * A private copy for unbind, which has already nulled the activity's field when it detaches the
   * listener.
   */
  private View viewEdittextPhoneNumPersonInfo;

  private View viewEdittextDataPersonInfo;

  private View viewBtnStartPersonInfo;

  private View viewImageIconPersonInfo;

  public PersonInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Android View behavior applies here. Unless the layout makes the EditText non-focusable in
    // touch mode, the first tap on it while unfocused only takes focus, and onClick does not run
    // until a later tap.
    view = finder.findRequiredView(source, R.id.edittext_phoneNum_person_info, "field 'edittextPhoneNumPersonInfo' and method 'onClick'");
    target.edittextPhoneNumPersonInfo = finder.castView(view, R.id.edittext_phoneNum_person_info, "field 'edittextPhoneNumPersonInfo'", EditText.class);
    viewEdittextPhoneNumPersonInfo = view;
    // One shared onClick receives every bound click, and the view argument is how it tells them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edittext_data_person_info, "field 'edittextDataPersonInfo' and method 'onClick'");
    target.edittextDataPersonInfo = finder.castView(view, R.id.edittext_data_person_info, "field 'edittextDataPersonInfo'", EditText.class);
    viewEdittextDataPersonInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing btn_start_person_info or one that is not a Button makes the constructor throw. No
    // partial binding is left usable.
    view = finder.findRequiredView(source, R.id.btn_start_person_info, "field 'btnStartPersonInfo' and method 'onClick'");
    target.btnStartPersonInfo = finder.castView(view, R.id.btn_start_person_info, "field 'btnStartPersonInfo'", Button.class);
    viewBtnStartPersonInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_icon_person_info, "field 'imageIconPersonInfo' and method 'onClick'");
    target.imageIconPersonInfo = finder.castView(view, R.id.image_icon_person_info, "field 'imageIconPersonInfo'", ImageView.class);
    viewImageIconPersonInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here on take no clicks. They get one lookup-and-cast call each, and no copy
    // is kept for unbind.
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // status is stored as a plain View, so any view type under that id binds.
    target.status = finder.findRequiredView(source, R.id.status, "field 'status'");
    // The layout id ll_title fills the field llTitleBg. The two names differ, so a rename must
    // change the id constant here.
    target.llTitleBg = finder.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitleBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edittextPhoneNumPersonInfo = null;
    target.edittextDataPersonInfo = null;
    target.btnStartPersonInfo = null;
    target.imageIconPersonInfo = null;
    target.back = null;
    target.title = null;
    target.status = null;
    target.llTitleBg = null;

    // This works after the fields above were nulled because it uses the private copies, not the
    // activity's fields.
    viewEdittextPhoneNumPersonInfo.setOnClickListener(null);
    viewEdittextPhoneNumPersonInfo = null;
    viewEdittextDataPersonInfo.setOnClickListener(null);
    viewEdittextDataPersonInfo = null;
    viewBtnStartPersonInfo.setOnClickListener(null);
    viewBtnStartPersonInfo = null;
    viewImageIconPersonInfo.setOnClickListener(null);
    viewImageIconPersonInfo = null;

    // Clearing target makes the guard reject any further unbind.
    this.target = null;
  }
}
