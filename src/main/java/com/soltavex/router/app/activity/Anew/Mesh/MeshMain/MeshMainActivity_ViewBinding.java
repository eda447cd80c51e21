/*
 * Binds MeshMainActivity's bottom bar and two tab views to their ids, and routes clicks on both
 * tabs to target.onTabClick through ButterKnife's debouncing listener. The one-argument
 * constructor uses the window's decor view as the root, so it must run after setContentView.
 * unbind clears the fields and removes both click listeners, and throws if called twice.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshMain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class MeshMainActivity_ViewBinding implements Unbinder {
  private MeshMainActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View viewTabHome;

  private View viewTabSetting;

  @UiThread
  public MeshMainActivity_ViewBinding(MeshMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeshMainActivity_ViewBinding(final MeshMainActivity target, View source) {
    this.target = target;

    View view;
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.main_bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.main_tab_home, "field 'tabHome' and method 'onTabClick'");
    target.tabHome = Utils.castView(view, R.id.main_tab_home, "field 'tabHome'", TextView.class);
    viewTabHome = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_setting, "field 'tabSetting' and method 'onTabClick'");
    target.tabSetting = Utils.castView(view, R.id.main_tab_setting, "field 'tabSetting'", TextView.class);
    viewTabSetting = view;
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
    MeshMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomLayout = null;
    target.tabHome = null;
    target.tabSetting = null;

    // Removing the listeners stops the views from holding this binding's anonymous classes, which
    // refer to the activity.
    viewTabHome.setOnClickListener(null);
    viewTabHome = null;
    viewTabSetting.setOnClickListener(null);
    viewTabSetting = null;
  }
}
