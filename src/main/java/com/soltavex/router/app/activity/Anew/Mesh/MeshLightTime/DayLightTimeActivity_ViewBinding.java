/*
 * Connects DayLightTimeActivity to its window. It looks up seven views by id, checks their types
 * and writes them into the activity's fields. It attaches click listeners to the back icon, the
 * save menu and the daylight toggle, and all three call the activity's onClick. Views that
 * received a listener are also kept here. unbind can then clear both the activity's fields and
 * those listeners.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshLightTime;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class DayLightTimeActivity_ViewBinding implements Unbinder {
  private DayLightTimeActivity target;

  private View ivBackView;
  private View tvBarMenuView;
  private View toggleButtonView;

  /**
   * With no explicit root, the window's decor view is searched. The content view must therefore be
   * set before this is built.
   */
  @UiThread
  public DayLightTimeActivity_ViewBinding(DayLightTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is a required view, so a layout lacking any of these ids fails here rather
   * than at first use.
   */
  @UiThread
  public DayLightTimeActivity_ViewBinding(final DayLightTimeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the error raised when the id is missing, naming the field
    // and the method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_gray_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_gray_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener filters rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title, list and two time labels get fields only. They have no listener to store or
    // remove.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu' and method 'onClick'");
    target.tvBarMenu = Utils.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
    tvBarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvTimeZone = Utils.findRequiredViewAsType(source, R.id.time_zone_rv, "field 'rvTimeZone'", RecyclerView.class);
    target.curTimeTv = Utils.findRequiredViewAsType(source, R.id.current_time_tv, "field 'curTimeTv'", TextView.class);
    target.curDateTv = Utils.findRequiredViewAsType(source, R.id.current_date_tv, "field 'curDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_zone_setting_btn, "field 'toggleButton' and method 'onClick'");
    target.toggleButton = Utils.castView(view, R.id.time_zone_setting_btn, "field 'toggleButton'", ToggleButton.class);
    toggleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DayLightTimeActivity target = this.target;
    // Guards against a second unbind. The target reference is the marker that bindings are still
    // live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvBarMenu = null;
    target.rvTimeZone = null;
    target.curTimeTv = null;
    target.curDateTv = null;
    target.toggleButton = null;

    // Only the three views given listeners are reset. Their stored references are then dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBarMenuView.setOnClickListener(null);
    tvBarMenuView = null;
    toggleButtonView.setOnClickListener(null);
    toggleButtonView = null;
  }
}
