/*
 * Binds ConnectedOneDeviceActivity's views and clicks through ButterKnife. The constructor finds
 * each required view, casts it into the activity's fields, and routes clicks on the back and login
 * buttons to onClick. unbind clears those fields and listeners once; a second call throws.
 */
package com.soltavex.router.app.activity.Anew.ConnectedOneDevice;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;
import com.soltavex.router.app.view.DisplayPasswordEditText;

public class ConnectedOneDeviceActivity_ViewBinding implements Unbinder {
  private ConnectedOneDeviceActivity target;

  private View btnBackView;

  private View btnLoginView;

  @UiThread
  public ConnectedOneDeviceActivity_ViewBinding(ConnectedOneDeviceActivity target) {
    // Uses the window's decor view as the root for looking up every view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectedOneDeviceActivity_ViewBinding(final ConnectedOneDeviceActivity target, View source) {
    this.target = target;

    View view;
    // One debouncing listener serves both buttons. A click that follows too soon after one that is
    // still being handled is dropped.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // findRequiredView throws when the id is missing from the layout. The description text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(click);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.tvRouterName = Utils.findRequiredViewAsType(source, R.id.tv_router_name, "field 'tvRouterName'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", DisplayPasswordEditText.class);
    // The login button is used only as a click target, so it is kept in a binder field but not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectedOneDeviceActivity target = this.target;
    // Fails on a second unbind, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.headerTitle = null;
    target.tvRouterName = null;
    target.etPassword = null;

    // Detaching the listeners stops the views from holding a reference back to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
