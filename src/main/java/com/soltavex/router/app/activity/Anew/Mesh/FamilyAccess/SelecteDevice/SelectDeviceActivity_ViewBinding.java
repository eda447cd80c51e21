/*
 * Connects SelectDeviceActivity's fields to its layout's views by id, and clears them on unbind.
 * The one-argument constructor searches the window decor view; the other accepts any root view.
 */
package com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.SelecteDevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

/**
 * Binds the views of SelectDeviceActivity by id into its fields and clears them on unbind.
 */
public class SelectDeviceActivity_ViewBinding implements Unbinder {
  private SelectDeviceActivity target;

  @UiThread
  public SelectDeviceActivity_ViewBinding(SelectDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDeviceActivity_ViewBinding(SelectDeviceActivity target, View source) {
    this.target = target;

    // Each lookup throws on a missing id or a view of another class, so the layout must keep these
    // four ids with these view types.
    target.ivGrayBack = Utils.findRequiredViewAsType(source, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
    target.mDevList = Utils.findRequiredViewAsType(source, R.id.rv_select_dev, "field 'mDevList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDeviceActivity target = this.target;
    // target is nulled on the first unbind, so unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.mDevList = null;
  }
}
