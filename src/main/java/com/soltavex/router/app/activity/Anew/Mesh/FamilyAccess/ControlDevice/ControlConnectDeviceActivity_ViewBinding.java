/*
 * Finds nine views of ControlConnectDeviceActivity by id in its view tree and assigns them to the
 * activity's fields, including the custom AORGroupView device list. unbind clears the same nine.
 * No click listeners are set here, so the activity wires its own.
 */
package com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.ControlDevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;
import com.soltavex.router.app.view.AORGroupView;

/**
 * Binds the views of ControlConnectDeviceActivity by id into its fields and clears them on unbind.
 */
public class ControlConnectDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees that and throws.
   */
  private ControlConnectDeviceActivity target;

  @UiThread
  public ControlConnectDeviceActivity_ViewBinding(ControlConnectDeviceActivity target) {
    // Searches from the window's decor view, so the ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlConnectDeviceActivity_ViewBinding(ControlConnectDeviceActivity target, View source) {
    this.target = target;

    target.ivGrayBack = Utils.findRequiredViewAsType(source, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // The view must be an AORGroupView, or the typed lookup throws with this field's name.
    target.controlDevList = Utils.findRequiredViewAsType(source, R.id.control_dev_list, "field 'controlDevList'", AORGroupView.class);
    // Field ruleLayout is bound to the id time_rule_layout, so renaming either side breaks the
    // lookup.
    target.ruleLayout = Utils.findRequiredViewAsType(source, R.id.time_rule_layout, "field 'ruleLayout'", LinearLayout.class);
    target.ivAccessControl = Utils.findRequiredViewAsType(source, R.id.iv_access_control, "field 'ivAccessControl'", ImageView.class);
    target.tvAccessInfo = Utils.findRequiredViewAsType(source, R.id.tv_access_info, "field 'tvAccessInfo'", TextView.class);
    target.controlDevNum = Utils.findRequiredViewAsType(source, R.id.control_dev_num, "field 'controlDevNum'", TextView.class);
    target.ivBarMenu = Utils.findRequiredViewAsType(source, R.id.iv_bar_menu, "field 'ivBarMenu'", ImageView.class);
    target.tvTimeRule = Utils.findRequiredViewAsType(source, R.id.tv_time_rule, "field 'tvTimeRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlConnectDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled, so the activity no longer holds its views after unbinding.
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.controlDevList = null;
    target.ruleLayout = null;
    target.ivAccessControl = null;
    target.tvAccessInfo = null;
    target.controlDevNum = null;
    target.ivBarMenu = null;
    target.tvTimeRule = null;
  }
}
