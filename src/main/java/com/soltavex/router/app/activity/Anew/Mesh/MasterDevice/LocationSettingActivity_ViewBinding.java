/*
 * Binds the views of LocationSettingActivity's layout into the activity's fields and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any root view it is given. Both fill the five fields by id and type, and fail if a view
 * is missing or has another type. unbind must come after binding and runs only once: it drops the
 * target reference first, so a second call throws.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MasterDevice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class LocationSettingActivity_ViewBinding implements Unbinder {
  private LocationSettingActivity target;

  @UiThread
  public LocationSettingActivity_ViewBinding(LocationSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationSettingActivity_ViewBinding(LocationSettingActivity target, View source) {
    this.target = target;

    target.etLocationSet = Utils.findRequiredViewAsType(source, R.id.et_location_set, "field 'etLocationSet'", EditText.class);
    target.btnLocationSave = Utils.findRequiredViewAsType(source, R.id.btn_location_save, "field 'btnLocationSave'", Button.class);
    target.ivGrayBack = Utils.findRequiredViewAsType(source, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationSettingActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of passing
    // without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLocationSet = null;
    target.btnLocationSave = null;
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
  }
}
