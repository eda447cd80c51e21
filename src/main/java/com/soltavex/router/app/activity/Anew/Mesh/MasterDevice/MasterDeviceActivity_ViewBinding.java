/*
 * Connects MasterDeviceActivity's view fields to the widgets in its layout and later disconnects
 * them. The constructor looks up each view by resource id under a root view, checks its type and
 * stores it in the matching field on the activity. Unbind sets every one of those fields back to
 * null and clears the stored activity, so a binding can be released only once. Every lookup has to
 * succeed before the activity can use any of these fields.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MasterDevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class MasterDeviceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private MasterDeviceActivity target;

  @UiThread
  public MasterDeviceActivity_ViewBinding(MasterDeviceActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found, including views that sit outside the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterDeviceActivity_ViewBinding(MasterDeviceActivity target, View source) {
    // The target is stored before the lookups begin, so unbind always knows which activity to
    // clear.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under the root or the view has a
    // different class; the quoted field name only appears in that error message. One failed lookup
    // stops the constructor, so the fields after it stay unassigned.
    target.mDeviceStatus = Utils.findRequiredViewAsType(source, R.id.master_device_tv_status, "field 'mDeviceStatus'", TextView.class);
    target.tvOfflineInfo = Utils.findRequiredViewAsType(source, R.id.tv_offline_info, "field 'tvOfflineInfo'", TextView.class);
    target.mConnecDetails = Utils.findRequiredViewAsType(source, R.id.master_device_tv_connec_details, "field 'mConnecDetails'", TextView.class);
    target.ivConnecDetail = Utils.findRequiredViewAsType(source, R.id.iv_connec_detail, "field 'ivConnecDetail'", ImageView.class);
    target.mSerialNum = Utils.findRequiredViewAsType(source, R.id.master_device_tv_serial_num, "field 'mSerialNum'", TextView.class);
    target.ivGrayBack = Utils.findRequiredViewAsType(source, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ivBarMenu = Utils.findRequiredViewAsType(source, R.id.iv_bar_menu, "field 'ivBarMenu'", ImageView.class);
    target.groupLayout = Utils.findRequiredViewAsType(source, R.id.group_layout, "field 'groupLayout'", LinearLayout.class);
    target.tvSetLocation = Utils.findRequiredViewAsType(source, R.id.tv_set_location, "field 'tvSetLocation'", TextView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.device_location_layout, "field 'locationLayout'", RelativeLayout.class);
    target.tvSetSwitch = Utils.findRequiredViewAsType(source, R.id.tv_set_switch, "field 'tvSetSwitch'", TextView.class);
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'switchLayout'", RelativeLayout.class);
    target.moreInfoLayout = Utils.findRequiredViewAsType(source, R.id.more_info_layout, "field 'moreInfoLayout'", RelativeLayout.class);
    target.tvGateWay = Utils.findRequiredViewAsType(source, R.id.tv_gate_way, "field 'tvGateWay'", TextView.class);
    target.tvHelpInfo = Utils.findRequiredViewAsType(source, R.id.tv_help_info, "field 'tvHelpInfo'", TextView.class);
    target.tvConnectedDevNum = Utils.findRequiredViewAsType(source, R.id.tv_connected_dev_num, "field 'tvConnectedDevNum'", TextView.class);
    target.connectedDevLayout = Utils.findRequiredViewAsType(source, R.id.connected_dev_layout, "field 'connectedDevLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the stored reference is cleared first, so a repeated
    // call hits the null check and throws instead of clearing twice.
    MasterDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the views, so they are not held after
    // unbinding.
    target.mDeviceStatus = null;
    target.tvOfflineInfo = null;
    target.mConnecDetails = null;
    target.ivConnecDetail = null;
    target.mSerialNum = null;
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.ivBarMenu = null;
    target.groupLayout = null;
    target.tvSetLocation = null;
    target.locationLayout = null;
    target.tvSetSwitch = null;
    target.switchLayout = null;
    target.moreInfoLayout = null;
    target.tvGateWay = null;
    target.tvHelpInfo = null;
    target.tvConnectedDevNum = null;
    target.connectedDevLayout = null;
  }
}
