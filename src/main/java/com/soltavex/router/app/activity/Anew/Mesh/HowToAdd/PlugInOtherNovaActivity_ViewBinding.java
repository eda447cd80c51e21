/*
 * Binds the back icon and the two bar text views of PlugInOtherNovaActivity, and routes clicks on
 * the back icon and the next button to target.onClick. Each clickable view is also kept in this
 * object's own fields. unbind uses them to remove the listeners after clearing the activity's
 * fields. DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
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

public class PlugInOtherNovaActivity_ViewBinding implements Unbinder {
  private PlugInOtherNovaActivity target;

  /**
   * Held only so unbind can detach this view's listener.
   */
  private View ivGrayBackView;

  /**
   * The activity has no field for the next button, so this is the only reference used to remove
   * its listener.
   */
  private View btnPlugNovaNextView;

  @UiThread
  public PlugInOtherNovaActivity_ViewBinding(PlugInOtherNovaActivity target) {
    // Uses the decor view as the root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlugInOtherNovaActivity_ViewBinding(final PlugInOtherNovaActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click method, as the error text states.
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
    // Only the click is bound; nothing is stored on the activity for this button.
    view = Utils.findRequiredView(source, R.id.btn_plug_nova_next, "method 'onClick'");
    btnPlugNovaNextView = view;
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
    PlugInOtherNovaActivity target = this.target;
    // The null target marks a cleared binding, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;

    // Listeners are detached before the references are dropped, so the views stop calling back
    // into the finished activity.
    ivGrayBackView.setOnClickListener(null);
    ivGrayBackView = null;
    btnPlugNovaNextView.setOnClickListener(null);
    btnPlugNovaNextView = null;
  }
}
