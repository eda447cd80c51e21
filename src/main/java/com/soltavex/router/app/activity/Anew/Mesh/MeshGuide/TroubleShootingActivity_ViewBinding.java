/*
 * Fills TroubleShootingActivity's six view fields from a root view and gives the back arrow a
 * debounced listener that calls onClick. unbind nulls the fields, detaches that listener and marks
 * the binder as spent. The back arrow is the only view kept as a separate field, because it is the
 * only one with a listener to remove.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshGuide;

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
 * Binds the trouble-shooting page's views; the back arrow calls onClick.
 */
public class TroubleShootingActivity_ViewBinding implements Unbinder {
  private TroubleShootingActivity target;

  private View ivGrayBackView;

  @UiThread
  public TroubleShootingActivity_ViewBinding(TroubleShootingActivity target) {
    // Searches the window's decor view, so the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TroubleShootingActivity_ViewBinding(final TroubleShootingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the arrow is absent from the layout; the message names the field and onClick.
    view = Utils.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = Utils.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    ivGrayBackView = view;
    // Clicks that arrive before the main thread re-enables them are dropped, so a double tap calls
    // onBackPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
    target.tvTroubleTitle = Utils.findRequiredViewAsType(source, R.id.tv_trouble_title, "field 'tvTroubleTitle'", TextView.class);
    target.tvTroubleAdvice = Utils.findRequiredViewAsType(source, R.id.tv_trouble_advice, "field 'tvTroubleAdvice'", TextView.class);
    target.tvTroubleCode = Utils.findRequiredViewAsType(source, R.id.tv_trouble_code, "field 'tvTroubleCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TroubleShootingActivity target = this.target;
    // Bindings can be cleared once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.tvTroubleTitle = null;
    target.tvTroubleAdvice = null;
    target.tvTroubleCode = null;

    ivGrayBackView.setOnClickListener(null);
    ivGrayBackView = null;
  }
}
