/*
 * Connects MoreInfoActivity's view fields to its layout widgets and disconnects them on unbind.
 * The constructor looks up each view by id under a root view, checks its type and assigns it to
 * the activity. unbind nulls every field and the stored activity, and it throws if it is called a
 * second time.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MasterDevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class MoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already released.
   */
  private MoreInfoActivity target;

  @UiThread
  public MoreInfoActivity_ViewBinding(MoreInfoActivity target) {
    // Searches from the window's decor view, so every view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreInfoActivity_ViewBinding(MoreInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so MoreInfoActivity's
    // layout must contain all twelve ids.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.more_info_title, "field 'mTitle'", TextView.class);
    target.mSoftwareVersion = Utils.findRequiredViewAsType(source, R.id.more_info_software_version, "field 'mSoftwareVersion'", TextView.class);
    target.mIpAddress = Utils.findRequiredViewAsType(source, R.id.more_info_ip_address, "field 'mIpAddress'", TextView.class);
    target.mMacAddress = Utils.findRequiredViewAsType(source, R.id.more_info_mac_address, "field 'mMacAddress'", TextView.class);
    target.m2GWifi = Utils.findRequiredViewAsType(source, R.id.more_info_2G_wifi, "field 'm2GWifi'", TextView.class);
    target.m5GWifi = Utils.findRequiredViewAsType(source, R.id.more_info_5G_wifi, "field 'm5GWifi'", TextView.class);
    target.ivGrayBack = Utils.findRequiredViewAsType(source, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
    target.mLanAddress = Utils.findRequiredViewAsType(source, R.id.more_info_lan_address, "field 'mLanAddress'", TextView.class);
    target.tvSerialNum = Utils.findRequiredViewAsType(source, R.id.tv_serial_num, "field 'tvSerialNum'", TextView.class);
    target.tvNovaLocation = Utils.findRequiredViewAsType(source, R.id.tv_nova_location, "field 'tvNovaLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreInfoActivity target = this.target;
    // The null check together with the clearing on the next line lets unbind succeed only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSoftwareVersion = null;
    target.mIpAddress = null;
    target.mMacAddress = null;
    target.m2GWifi = null;
    target.m5GWifi = null;
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.mLanAddress = null;
    target.tvSerialNum = null;
    target.tvNovaLocation = null;
  }
}
