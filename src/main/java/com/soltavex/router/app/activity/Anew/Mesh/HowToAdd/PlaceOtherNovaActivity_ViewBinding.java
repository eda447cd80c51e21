/*
 * Binds the back icon and the two bar text views of PlaceOtherNovaActivity, and sends clicks on
 * the back icon and the next button to target.onClick. The clickable views are kept in this
 * object's own fields. That lets unbind detach their listeners after the activity's fields are
 * cleared. DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
 */
package com.soltavex.router.app.activity.Anew.Mesh.HowToAdd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class PlaceOtherNovaActivity_ViewBinding implements Unbinder {
  private PlaceOtherNovaActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View ivGrayBackView;

  /**
   * The next button has no field on the activity, so this reference is the only handle for
   * detaching its listener.
   */
  private View btnPlaceNovaNextView;

  @UiThread
  public PlaceOtherNovaActivity_ViewBinding(PlaceOtherNovaActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceOtherNovaActivity_ViewBinding(final PlaceOtherNovaActivity target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = Utils.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    ivGrayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
    // Only a listener is bound here; the activity has no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_place_nova_next, "method 'onClick'");
    btnPlaceNovaNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceOtherNovaActivity target = this.target;
    // The nulled target marks the binding as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    ivGrayBackView.setOnClickListener(null);
    ivGrayBackView = null;
    btnPlaceNovaNextView.setOnClickListener(null);
    btnPlaceNovaNextView = null;
  }
}
