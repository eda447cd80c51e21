/*
 * Binds MainActivity's two tab views through ButterKnife and sends clicks on either tab to
 * onTabClick. unbind clears the fields and detaches both listeners; a second call throws.
 */
package com.soltavex.router.app.activity.Anew.Main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewTabDevices;

  private View viewTabToolbox;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root for looking up both tabs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description names the field and method in
    // the error message.
    view = Utils.findRequiredView(source, R.id.main_tab_devices, "field 'tabDevices' and method 'onTabClick'");
    target.tabDevices = Utils.castView(view, R.id.main_tab_devices, "field 'tabDevices'", TextView.class);
    viewTabDevices = view;
    // Each tab gets its own debouncing listener, which drops a click arriving too soon after one
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // The toolbox tab is bound the same way as the devices tab, and both route to onTabClick.
    view = Utils.findRequiredView(source, R.id.main_tab_toolbox, "field 'tabToolbox' and method 'onTabClick'");
    target.tabToolbox = Utils.castView(view, R.id.main_tab_toolbox, "field 'tabToolbox'", TextView.class);
    viewTabToolbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabDevices = null;
    target.tabToolbox = null;

    // Detaching the listeners keeps the tab views from holding a reference to the activity.
    viewTabDevices.setOnClickListener(null);
    viewTabDevices = null;
    viewTabToolbox.setOnClickListener(null);
    viewTabToolbox = null;
  }
}
