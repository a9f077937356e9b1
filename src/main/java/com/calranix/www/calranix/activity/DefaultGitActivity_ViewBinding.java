/*
 * Binds DefaultGitActivity's annotated views by looking each id up in source and assigning the
 * field. Clicks on back, the diamond row and the three gift rows go to target.onClick. Those five
 * clickable views are also kept in fields so unbind can remove their listeners. unbind then nulls
 * every bound field and the target, and may run only once.
 */
package com.calranix.www.calranix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.calranix.www.calranix.R;

public class DefaultGitActivity_ViewBinding<T extends DefaultGitActivity> implements Unbinder {
  /**
   * Activity being bound; null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each viewNNNN field holds one clickable view so unbind can detach its listener.
   */
  private View view2131493105;

  private View view2131492982;

  private View view2131492984;

  private View view2131492989;

  private View view2131492994;

  public DefaultGitActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView fails when the layout lacks the id; the description string names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131493105 = view;
    // DebouncingOnClickListener drops clicks that follow too closely after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.seekbarMoneyGit = finder.findRequiredViewAsType(source, R.id.seekbar_money_git, "field 'seekbarMoneyGit'", SeekBar.class);
    view = finder.findRequiredView(source, R.id.rll_diamond_center, "field 'rllDiamondCenter' and method 'onClick'");
    target.rllDiamondCenter = finder.castView(view, R.id.rll_diamond_center, "field 'rllDiamondCenter'", RelativeLayout.class);
    view2131492982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textviewDiamondCenter = finder.findRequiredViewAsType(source, R.id.textview_diamond_center, "field 'textviewDiamondCenter'", TextView.class);
    target.rllMaGo = finder.findRequiredViewAsType(source, R.id.rll_ma_go, "field 'rllMaGo'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.rrl_ma, "field 'rrlMa' and method 'onClick'");
    target.rrlMa = finder.castView(view, R.id.rrl_ma, "field 'rrlMa'", RelativeLayout.class);
    view2131492984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rllCarGo = finder.findRequiredViewAsType(source, R.id.rll_car_go, "field 'rllCarGo'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.rll_car, "field 'rllCar' and method 'onClick'");
    target.rllCar = finder.castView(view, R.id.rll_car, "field 'rllCar'", RelativeLayout.class);
    view2131492989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rllJiGo = finder.findRequiredViewAsType(source, R.id.rll_ji_go, "field 'rllJiGo'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.rll_ji, "field 'rllJi' and method 'onClick'");
    target.rllJi = finder.castView(view, R.id.rll_ji, "field 'rllJi'", RelativeLayout.class);
    view2131492994 = view;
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
    // A second unbind throws instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.back = null;
    target.seekbarMoneyGit = null;
    target.rllDiamondCenter = null;
    target.textviewDiamondCenter = null;
    target.rllMaGo = null;
    target.rrlMa = null;
    target.rllCarGo = null;
    target.rllCar = null;
    target.rllJiGo = null;
    target.rllJi = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    view2131493105.setOnClickListener(null);
    view2131493105 = null;
    view2131492982.setOnClickListener(null);
    view2131492982 = null;
    view2131492984.setOnClickListener(null);
    view2131492984 = null;
    view2131492989.setOnClickListener(null);
    view2131492989 = null;
    view2131492994.setOnClickListener(null);
    view2131492994 = null;

    this.target = null;
  }
}
