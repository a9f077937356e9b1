/*
 * Looks up the views of a CenterPersonInfoActivity layout by id, stores them in the activity's
 * fields and sends clicks on five of them to the activity's single onClick(View), which receives
 * the tapped view. The constructor must run after the layout exists. unbind undoes it all once: it
 * nulls the activity's fields, detaches each listener through the private copies kept here, and
 * then clears target so a repeated call fails.
 */
package com.calranix.www.calranix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calranix.www.calranix.R;

public class CenterPersonInfoActivity_ViewBinding<T extends CenterPersonInfoActivity> implements Unbinder {
  /**
   * The bound activity; it becomes null in unbind, and the guard there uses that to detect a
   * second call.
   */
  protected T target;

  /**
   * A private copy of the clickable view. unbind nulls the activity's field before detaching
   * listeners, so this copy is what it detaches from.
   */
  private View viewImageIconPersonInfoCenter;

  private View viewEdittextPhoneNumPersonInfoCenter;

  private View viewEdittextDataPersonInfoCenter;

  private View viewCancel;

  private View viewFinsh;

  public CenterPersonInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source, and castView throws if the view is not
    // an ImageView. A layout mismatch therefore fails at bind time, not at first use. The
    // description string only fills the error message.
    view = finder.findRequiredView(source, R.id.image_icon_person_info_center, "field 'imageIconPersonInfoCenter' and method 'onClick'");
    target.imageIconPersonInfoCenter = finder.castView(view, R.id.image_icon_person_info_center, "field 'imageIconPersonInfoCenter'", ImageView.class);
    viewImageIconPersonInfoCenter = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs its
    // posted re-enable. A quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edittext_phoneNum_person_info_center, "field 'edittextPhoneNumPersonInfoCenter' and method 'onClick'");
    target.edittextPhoneNumPersonInfoCenter = finder.castView(view, R.id.edittext_phoneNum_person_info_center, "field 'edittextPhoneNumPersonInfoCenter'", EditText.class);
    viewEdittextPhoneNumPersonInfoCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edittext_data_person_info_center, "field 'edittextDataPersonInfoCenter' and method 'onClick'");
    target.edittextDataPersonInfoCenter = finder.castView(view, R.id.edittext_data_person_info_center, "field 'edittextDataPersonInfoCenter'", EditText.class);
    viewEdittextDataPersonInfoCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.finsh, "field 'finsh' and method 'onClick'");
    target.finsh = finder.castView(view, R.id.finsh, "field 'finsh'", TextView.class);
    viewFinsh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // status is kept as a plain View with no listener. unbind only nulls it, and no private copy
    // is needed.
    target.status = finder.findRequiredView(source, R.id.status, "field 'status'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated call stops here instead of dereferencing the view copies that were already
    // cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageIconPersonInfoCenter = null;
    target.edittextPhoneNumPersonInfoCenter = null;
    target.edittextDataPersonInfoCenter = null;
    target.cancel = null;
    target.finsh = null;
    target.status = null;

    // Each anonymous listener captures target, so a view keeps the activity reachable until its
    // listener is removed.
    viewImageIconPersonInfoCenter.setOnClickListener(null);
    viewImageIconPersonInfoCenter = null;
    viewEdittextPhoneNumPersonInfoCenter.setOnClickListener(null);
    viewEdittextPhoneNumPersonInfoCenter = null;
    viewEdittextDataPersonInfoCenter.setOnClickListener(null);
    viewEdittextDataPersonInfoCenter = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewFinsh.setOnClickListener(null);
    viewFinsh = null;

    // This is cleared last, so any later call hits the guard above.
    this.target = null;
  }
}
