/*
 * Connects RemarksActivity's annotated view fields to the views in its layout and clears them
 * again. The constructor looks up each view by id in the source view and assigns it, cast to the
 * field's type. unbind sets every field back to null and can run only once.
 */
package com.soltavex.router.app.activity.Anew.Mesh.DeviceRemarks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;
import com.soltavex.router.app.view.CleanableEditText;
import com.soltavex.router.app.view.LoopWheel.lib.WheelView;

public class RemarksActivity_ViewBinding implements Unbinder {
  private RemarksActivity target;

  @UiThread
  public RemarksActivity_ViewBinding(RemarksActivity target) {
    // With no explicit source, the activity window's decor view is searched, so this must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarksActivity_ViewBinding(RemarksActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.ivGrayBack = Utils.findRequiredViewAsType(source, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
    target.tvRemarkName = Utils.findRequiredViewAsType(source, R.id.tv_remark_name, "field 'tvRemarkName'", CleanableEditText.class);
    target.mPersonName = Utils.findRequiredViewAsType(source, R.id.remarks_person_name, "field 'mPersonName'", WheelView.class);
    target.mDevName = Utils.findRequiredViewAsType(source, R.id.remarks_dev_name, "field 'mDevName'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarksActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.tvRemarkName = null;
    target.mPersonName = null;
    target.mDevName = null;
  }
}
