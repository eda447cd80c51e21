/*
 * Connects the activity's annotated view fields to the views in its layout: the constructor finds
 * each id under the source view, checks its type and assigns it, and unbind clears every field so
 * the views can be released.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MSConnectDevices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class MSConnectDevicesActivity_ViewBinding implements Unbinder {
  private MSConnectDevicesActivity target;

  @UiThread
  public MSConnectDevicesActivity_ViewBinding(MSConnectDevicesActivity target) {
    // Without an explicit root, ids are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MSConnectDevicesActivity_ViewBinding(MSConnectDevicesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the view
    // has another type.
    target.devTvEquipmentCount = Utils.findRequiredViewAsType(source, R.id.dev_tv_equipment_count, "field 'devTvEquipmentCount'", TextView.class);
    target.devConnectList = Utils.findRequiredViewAsType(source, R.id.dev_connect_list, "field 'devConnectList'", RecyclerView.class);
    target.devRefresh = Utils.findRequiredViewAsType(source, R.id.dev_refresh, "field 'devRefresh'", SwipeRefreshLayout.class);
    target.devBlackName = Utils.findRequiredViewAsType(source, R.id.dev_black_name, "field 'devBlackName'", ImageView.class);
    target.ivGrayBack = Utils.findRequiredViewAsType(source, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MSConnectDevicesActivity target = this.target;
    // A second unbind throws, because target is set to null right after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.devTvEquipmentCount = null;
    target.devConnectList = null;
    target.devRefresh = null;
    target.devBlackName = null;
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
  }
}
