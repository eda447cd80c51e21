/*
 * Finds the search screen's four views in a root view. It also gives the back arrow a click
 * listener that forwards to onClick. unbind nulls the fields and detaches that listener.
 */
package com.soltavex.router.app.activity.Anew.Mesh.SetNewNova.AutoAdd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

/**
 * Binds the search screen's views; the back arrow calls onClick.
 */
public class LookingForNovaActivity_ViewBinding implements Unbinder {
  private LookingForNovaActivity target;

  /**
   * Kept apart from target.ivGrayBack because unbind nulls that field before it removes the
   * listener.
   */
  private View ivGrayBackView;

  @UiThread
  public LookingForNovaActivity_ViewBinding(LookingForNovaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookingForNovaActivity_ViewBinding(final LookingForNovaActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = Utils.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    ivGrayBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
    target.tvLookForTip = Utils.findRequiredViewAsType(source, R.id.tv_look_for_tip, "field 'tvLookForTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookingForNovaActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.tvLookForTip = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivGrayBackView.setOnClickListener(null);
    ivGrayBackView = null;
  }
}
