/*
 * Binds a CenterFragment profile screen. Fifteen views are stored in the fragment's fields. Twelve
 * of them also get a debouncing listener that calls onClick(View), and three are only stored: the
 * collect text, the lan text and the title. Each clickable view is also kept in a private field,
 * because unbind nulls the fragment's fields first and then detaches the listeners through these
 * copies. A second unbind throws.
 */
package com.calranix.www.calranix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calranix.www.calranix.R;

public class CenterFragment_ViewBinding<T extends CenterFragment> implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a repeated call is caught.
   */
  protected T target;

  /**
   * Holds the avatar ImageView assigned below so unbind can remove its listener.
   */
  private View view2131493047;

  private View view2131493048;

  private View view2131493049;

  private View view2131493050;

  private View view2131493051;

  /**
   * Holds the diamond row. Each private field is paired with its view by assignment below, not by
   * where it is declared.
   */
  private View view2131492982;

  private View view2131492983;

  private View view2131493052;

  private View view2131493053;

  private View view2131493054;

  private View view2131493055;

  /**
   * Holds right_text for unbind.
   */
  private View view2131493106;

  public CenterFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If image_icon_center is missing from the layout, findRequiredView throws with this
    // description, which names the field and the onClick method that need it.
    view = finder.findRequiredView(source, R.id.image_icon_center, "field 'imageIconCenter' and method 'onClick'");
    target.imageIconCenter = finder.castView(view, R.id.image_icon_center, "field 'imageIconCenter'", ImageView.class);
    view2131493047 = view;
    // The debounce flag in ButterKnife's listener is shared by all its instances. A tap on a
    // second bound view in the same main-thread pass is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar and the name text report to the same onClick, each with its own view as the
    // argument.
    view = finder.findRequiredView(source, R.id.textview_name_center, "field 'textviewNameCenter' and method 'onClick'");
    target.textviewNameCenter = finder.castView(view, R.id.textview_name_center, "field 'textviewNameCenter'", TextView.class);
    view2131493048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textview_zan_center, "field 'textviewZanCenter' and method 'onClick'");
    target.textviewZanCenter = finder.castView(view, R.id.textview_zan_center, "field 'textviewZanCenter'", TextView.class);
    view2131493049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iamge_git, "field 'iamgeGit' and method 'onClick'");
    target.iamgeGit = finder.castView(view, R.id.iamge_git, "field 'iamgeGit'", ImageView.class);
    view2131493050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textview_git_center, "field 'textviewGitCenter' and method 'onClick'");
    target.textviewGitCenter = finder.castView(view, R.id.textview_git_center, "field 'textviewGitCenter'", TextView.class);
    view2131493051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The row and the TextView inside it each get a listener. A tap on the clickable text is
    // consumed by the text, so onClick receives the TextView, not the row.
    view = finder.findRequiredView(source, R.id.rll_diamond_center, "field 'rllDiamondCenter' and method 'onClick'");
    target.rllDiamondCenter = finder.castView(view, R.id.rll_diamond_center, "field 'rllDiamondCenter'", RelativeLayout.class);
    view2131492982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the child of the diamond row bound above, with its own click path.
    view = finder.findRequiredView(source, R.id.textview_diamond_center, "field 'textviewDiamondCenter' and method 'onClick'");
    target.textviewDiamondCenter = finder.castView(view, R.id.textview_diamond_center, "field 'textviewDiamondCenter'", TextView.class);
    view2131492983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the row is clickable for collect. The text inside is bound without a listener.
    view = finder.findRequiredView(source, R.id.rll_collect_center, "field 'rllCollectCenter' and method 'onClick'");
    target.rllCollectCenter = finder.castView(view, R.id.rll_collect_center, "field 'rllCollectCenter'", RelativeLayout.class);
    view2131493052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unless the layout makes it clickable, a tap on this text falls through to the collect row's
    // listener.
    target.textviewCollectCenter = finder.findRequiredViewAsType(source, R.id.textview_collect_center, "field 'textviewCollectCenter'", TextView.class);
    view = finder.findRequiredView(source, R.id.rll_lan_center, "field 'rllLanCenter' and method 'onClick'");
    target.rllLanCenter = finder.castView(view, R.id.rll_lan_center, "field 'rllLanCenter'", RelativeLayout.class);
    view2131493053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the collect text, this has no listener, so taps reach the lan row.
    target.textviewLanCenter = finder.findRequiredViewAsType(source, R.id.textview_lan_center, "field 'textviewLanCenter'", TextView.class);
    // This row's inner text is not bound here; only the separate iamge_git and textview_git_center
    // views are.
    view = finder.findRequiredView(source, R.id.rll_git_center, "field 'rllGitCenter' and method 'onClick'");
    target.rllGitCenter = finder.castView(view, R.id.rll_git_center, "field 'rllGitCenter'", RelativeLayout.class);
    view2131493054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Throws if button_exit_center is not a Button.
    view = finder.findRequiredView(source, R.id.button_exit_center, "field 'buttonExitCenter' and method 'onClick'");
    target.buttonExitCenter = finder.castView(view, R.id.button_exit_center, "field 'buttonExitCenter'", Button.class);
    view2131493055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rightText is cast to ImageView, so right_text must be an ImageView or subclass, whatever its
    // name suggests.
    view = finder.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onClick'");
    target.rightText = finder.castView(view, R.id.right_text, "field 'rightText'", ImageView.class);
    view2131493106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is stored only.
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated call stops here before touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageIconCenter = null;
    target.textviewNameCenter = null;
    target.textviewZanCenter = null;
    target.iamgeGit = null;
    target.textviewGitCenter = null;
    target.rllDiamondCenter = null;
    target.textviewDiamondCenter = null;
    target.rllCollectCenter = null;
    target.textviewCollectCenter = null;
    target.rllLanCenter = null;
    target.textviewLanCenter = null;
    target.rllGitCenter = null;
    target.buttonExitCenter = null;
    target.rightText = null;
    target.title = null;

    // Each listener captures the final target parameter. Removing it stops these views from
    // referencing the fragment after unbind.
    view2131493047.setOnClickListener(null);
    view2131493047 = null;
    view2131493048.setOnClickListener(null);
    view2131493048 = null;
    view2131493049.setOnClickListener(null);
    view2131493049 = null;
    view2131493050.setOnClickListener(null);
    view2131493050 = null;
    view2131493051.setOnClickListener(null);
    view2131493051 = null;
    view2131492982.setOnClickListener(null);
    view2131492982 = null;
    view2131492983.setOnClickListener(null);
    view2131492983 = null;
    view2131493052.setOnClickListener(null);
    view2131493052 = null;
    view2131493053.setOnClickListener(null);
    view2131493053 = null;
    view2131493054.setOnClickListener(null);
    view2131493054 = null;
    view2131493055.setOnClickListener(null);
    view2131493055 = null;
    view2131493106.setOnClickListener(null);
    view2131493106 = null;

    // Set last so the guard above rejects any further call.
    this.target = null;
  }
}
