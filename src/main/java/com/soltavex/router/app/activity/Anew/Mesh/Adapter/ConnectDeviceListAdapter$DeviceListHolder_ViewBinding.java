/*
 * Binds the row views of ConnectDeviceListAdapter.DeviceListHolder. The constructor runs from
 * ButterKnife.bind in the holder's constructor, so the lookups happen once per created row. It
 * finds each view in the inflated item by resource id and stores it in the holder's
 * package-visible fields. unbind reverses this by nulling every field, and it may run only once
 * per binding.
 */
package com.soltavex.router.app.activity.Anew.Mesh.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class ConnectDeviceListAdapter$DeviceListHolder_ViewBinding implements Unbinder {
  private ConnectDeviceListAdapter.DeviceListHolder target;

  @UiThread
  public ConnectDeviceListAdapter$DeviceListHolder_ViewBinding(
      ConnectDeviceListAdapter.DeviceListHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id, and the message names the field. The
    // AsType variants also cast, so a layout edit that changes a view's type fails here rather
    // than at first use.
    target.mTopLine = Utils.findRequiredView(source, R.id.ms_dev_connect_item_line, "field 'mTopLine'");
    target.mLog = Utils.findRequiredViewAsType(source, R.id.ms_dev_connect_item_log, "field 'mLog'", ImageView.class);
    target.mDevName = Utils.findRequiredViewAsType(source, R.id.ms_dev_connect_item_devices_alias, "field 'mDevName'", TextView.class);
    target.mConnectType = Utils.findRequiredViewAsType(source, R.id.ms_dev_connect_item_type, "field 'mConnectType'", TextView.class);
    target.mConnectTime = Utils.findRequiredViewAsType(source, R.id.ms_dev_connect_item_time, "field 'mConnectTime'", TextView.class);
    target.mDownRate = Utils.findRequiredViewAsType(source, R.id.ms_dev_connect_item_download_rate, "field 'mDownRate'", TextView.class);
    target.mUploadRate = Utils.findRequiredViewAsType(source, R.id.ms_dev_connect_item_upload_rate, "field 'mUploadRate'", TextView.class);
    target.mOtherName = Utils.findRequiredViewAsType(source, R.id.id_item_connect_devices_other_name, "field 'mOtherName'", TextView.class);
    target.macImg = Utils.findRequiredViewAsType(source, R.id.id_item_connect_devices_yourself_mac, "field 'macImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectDeviceListAdapter.DeviceListHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of touching a
    // holder that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLine = null;
    target.mLog = null;
    target.mDevName = null;
    target.mConnectType = null;
    target.mConnectTime = null;
    target.mDownRate = null;
    target.mUploadRate = null;
    target.mOtherName = null;
    target.macImg = null;
  }
}
