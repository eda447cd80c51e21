/*
 * Finds the ten views of the device-info screen by id and assigns them to the activity's fields,
 * and clears those fields on unbind. Each lookup is required, so a missing id or a view of the
 * wrong type fails during binding rather than later as a null field.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MSOneDeviceInfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

/**
 * Binds the views of OneDeviceInfoActivity by id into its fields and clears them on unbind.
 */
public class OneDeviceInfoActivity_ViewBinding implements Unbinder {
  private OneDeviceInfoActivity target;

  @UiThread
  public OneDeviceInfoActivity_ViewBinding(OneDeviceInfoActivity target) {
    // The search starts at the window decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneDeviceInfoActivity_ViewBinding(OneDeviceInfoActivity target, View source) {
    // The target is kept only so unbind can reach the same activity later.
    this.target = target;

    target.ivGrayBack = Utils.findRequiredViewAsType(source, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tv_one_dev_mac, "field 'tvMac'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_one_dev_state, "field 'tvState'", TextView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.one_dev_detail_layout, "field 'detailLayout'", RelativeLayout.class);
    target.remarkLayout = Utils.findRequiredViewAsType(source, R.id.one_dev_remark_layout, "field 'remarkLayout'", RelativeLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_one_dev_remark, "field 'tvRemark'", TextView.class);
    target.groupLayout = Utils.findRequiredViewAsType(source, R.id.one_dev_group_layout, "field 'groupLayout'", RelativeLayout.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_one_dev_group, "field 'tvGroup'", TextView.class);
    target.btnBlock = Utils.findRequiredViewAsType(source, R.id.btn_one_dev_block, "field 'btnBlock'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneDeviceInfoActivity target = this.target;
    // unbind works only once. target is cleared before the fields, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the activity no longer holds references to the views it was given.
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvMac = null;
    target.tvState = null;
    target.detailLayout = null;
    target.remarkLayout = null;
    target.tvRemark = null;
    target.groupLayout = null;
    target.tvGroup = null;
    target.btnBlock = null;
  }
}
