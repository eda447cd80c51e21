/*
 * Connects the time zone row holder to its three child views and releases them again. The
 * constructor finds each view by id inside the given row view, failing if one is missing or of
 * another type, and stores it on the holder; unbind drops the holder reference and nulls those
 * fields.
 */
package com.soltavex.router.app.activity.Anew.Mesh.Adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class TimeZoneListAdapter$TimeZoneListHolder_ViewBinding implements Unbinder {
  private TimeZoneListAdapter.TimeZoneListHolder target;

  @UiThread
  public TimeZoneListAdapter$TimeZoneListHolder_ViewBinding(
      TimeZoneListAdapter.TimeZoneListHolder target, View source) {
    this.target = target;

    target.tvTimeZone = Utils.findRequiredViewAsType(source, R.id.time_zone_item_tv, "field 'tvTimeZone'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.time_zone_item_check, "field 'btn'", RadioButton.class);
    target.timeZoneItemLayout = Utils.findRequiredViewAsType(source, R.id.time_zone_item_layout, "field 'timeZoneItemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeZoneListAdapter.TimeZoneListHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeZone = null;
    target.btn = null;
    target.timeZoneItemLayout = null;
  }
}
