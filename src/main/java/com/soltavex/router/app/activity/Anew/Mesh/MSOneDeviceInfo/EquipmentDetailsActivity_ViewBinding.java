/*
 * Looks up the views of the equipment-details screen, assigns each one to a field of the activity,
 * and clears those fields again on unbind. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches a given root. unbind may run only once per
 * binding, and afterwards the activity holds no references to these views.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MSOneDeviceInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class EquipmentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the activity. It is set to null on unbind, and that null is the
   * marker that the bindings were already cleared.
   */
  private EquipmentDetailsActivity target;

  @UiThread
  public EquipmentDetailsActivity_ViewBinding(EquipmentDetailsActivity target) {
    // Uses the whole window content as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentDetailsActivity_ViewBinding(EquipmentDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent under source or
    // the view is not of the given class. A layout change that drops one of these ids therefore
    // breaks binding at construction.
    target.ivGrayBack = Utils.findRequiredViewAsType(source, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
    target.mEquipmentType = Utils.findRequiredViewAsType(source, R.id.tv_equipment_type, "field 'mEquipmentType'", TextView.class);
    target.mEquipmentConnect = Utils.findRequiredViewAsType(source, R.id.tv_equipment_connect, "field 'mEquipmentConnect'", TextView.class);
    target.mEquipmentIsOnline = Utils.findRequiredViewAsType(source, R.id.tv_equipment_is_online, "field 'mEquipmentIsOnline'", TextView.class);
    target.mEquipmentTime = Utils.findRequiredViewAsType(source, R.id.tv_equipment_time, "field 'mEquipmentTime'", TextView.class);
    target.mEquipmentIp = Utils.findRequiredViewAsType(source, R.id.tv_equipment_ip, "field 'mEquipmentIp'", TextView.class);
    target.mEquipmentMac = Utils.findRequiredViewAsType(source, R.id.tv_equipment_mac, "field 'mEquipmentMac'", TextView.class);
    target.tvIpaddrUse = Utils.findRequiredViewAsType(source, R.id.tv_ippaddr_use, "field 'tvIpaddrUse'", TextView.class);
    target.tbUseStaticip = Utils.findRequiredViewAsType(source, R.id.use_staticip_switch, "field 'tbUseStaticip'", ToggleButton.class);
    target.etStaticip = Utils.findRequiredViewAsType(source, R.id.et_static_ip, "field 'etStaticip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentDetailsActivity target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.mEquipmentType = null;
    target.mEquipmentConnect = null;
    target.mEquipmentIsOnline = null;
    target.mEquipmentTime = null;
    target.mEquipmentIp = null;
    target.mEquipmentMac = null;
    target.tvIpaddrUse = null;
    target.tbUseStaticip = null;
    target.etStaticip = null;
  }
}
