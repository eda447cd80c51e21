/*
 * Binds the four view fields of LocationListSelectActivity by id and clears them on unbind. The
 * one-argument constructor searches the window's decor view. Utils.findRequiredViewAsType throws
 * when an id is missing or has the wrong type, and its message names the field. unbind clears the
 * target first and then each field, so calling it twice throws IllegalStateException.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MasterDevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class LocationListSelectActivity_ViewBinding implements Unbinder {
  private LocationListSelectActivity target;

  @UiThread
  public LocationListSelectActivity_ViewBinding(LocationListSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationListSelectActivity_ViewBinding(LocationListSelectActivity target, View source) {
    this.target = target;

    target.ivGrayBack = Utils.findRequiredViewAsType(source, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
    // The list id must resolve to a ListView in the layout, or the type check throws.
    target.mLocationList = Utils.findRequiredViewAsType(source, R.id.lv_location_list, "field 'mLocationList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationListSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.mLocationList = null;
  }
}
