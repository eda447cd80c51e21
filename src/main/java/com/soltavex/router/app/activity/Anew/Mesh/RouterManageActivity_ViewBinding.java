/*
 * Connects RouterManageActivity's view fields to views found by id in its layout and routes clicks
 * on the back icon, the forget link and the manage button to the activity's onClick. The
 * one-argument constructor searches the activity's decor view. unbind reverses all of this: it
 * nulls every field, detaches the three click listeners and refuses a second call.
 */
package com.soltavex.router.app.activity.Anew.Mesh;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;
import com.soltavex.router.app.view.DisplayPasswordEditText;

public class RouterManageActivity_ViewBinding implements Unbinder {
  private RouterManageActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View ivGrayBackView;

  private View tvForgetView;

  private View btnManagerView;

  @UiThread
  public RouterManageActivity_ViewBinding(RouterManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouterManageActivity_ViewBinding(final RouterManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing and castView throws when the view has another
    // type; the quoted text names the field and method in those errors.
    view = Utils.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = Utils.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    ivGrayBackView = view;
    // The debouncing listener ignores taps that arrive before its re-enable step has run on the
    // main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
    target.ivRouterIcon = Utils.findRequiredViewAsType(source, R.id.iv_router_icon, "field 'ivRouterIcon'", ImageView.class);
    target.tvRouterName = Utils.findRequiredViewAsType(source, R.id.tv_router_name, "field 'tvRouterName'", TextView.class);
    target.tvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manager, "field 'btnManager' and method 'onClick'");
    target.btnManager = Utils.castView(view, R.id.btn_manager, "field 'btnManager'", Button.class);
    btnManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dpePassword = Utils.findRequiredViewAsType(source, R.id.dpe_password, "field 'dpePassword'", DisplayPasswordEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouterManageActivity target = this.target;
    // Throws on a second call, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.ivRouterIcon = null;
    target.tvRouterName = null;
    target.tvErrorTip = null;
    target.tvForget = null;
    target.btnManager = null;
    target.dpePassword = null;

    // The listeners are removed so these views no longer hold the activity through the anonymous
    // classes that capture it.
    ivGrayBackView.setOnClickListener(null);
    ivGrayBackView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    btnManagerView.setOnClickListener(null);
    btnManagerView = null;
  }
}
