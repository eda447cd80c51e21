/*
 * Connects PersonalCenterActivity's fields to its layout views and sends taps on the back button,
 * the four rows and sign-out to its onClick. The constructor looks up each required view and
 * stores four of them in fields. All six clickable views share one debouncing listener. unbind
 * clears the fields and detaches that listener, and it may run only once.
 */
package com.soltavex.router.app.activity.Anew.PersonalCenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  private PersonalCenterActivity target;

  private View[] clickViews;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // Views are looked up in the window's decor view, so the activity must already have set its
    // content view, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    // One listener serves all six views, and onClick tells them apart by view id. A tap that
    // arrives before the previous one has been handled through is dropped.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // If the id is missing from the layout, or the view has another type, lookup fails with an
    // error that quotes the field description.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack' and method 'onClick'", ImageButton.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'", Button.class);
    clickViews = new View[]{
        target.btnBack,
        Utils.findRequiredView(source, R.id.layout_account, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.layout_routers, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.layout_help, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.layout_about, "method 'onClick'"),
        target.btnLogout};
    for (View view : clickViews) {
      view.setOnClickListener(click);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.headerTitle = null;
    target.tvAccount = null;
    target.btnLogout = null;

    // Removing the listeners means the views no longer reach the activity through this binding.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
