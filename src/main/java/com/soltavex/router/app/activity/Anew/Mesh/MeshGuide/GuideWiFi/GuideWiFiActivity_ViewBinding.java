/*
 * Connects each view field of GuideWiFiActivity to its view in the layout, and clears them again.
 * The one-argument constructor searches from the window's decor view. Each lookup uses
 * findRequiredViewAsType, which gets the view by id and checks its type, with the quoted field
 * name used to describe a failed lookup. unbind nulls the target and every field.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshGuide.GuideWiFi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;
import com.soltavex.router.app.view.CleanableEditText;
import com.soltavex.router.app.view.DisplayPasswordEditText;

public class GuideWiFiActivity_ViewBinding implements Unbinder {
  private GuideWiFiActivity target;

  @UiThread
  public GuideWiFiActivity_ViewBinding(GuideWiFiActivity target) {
    // Uses the whole window as the search root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideWiFiActivity_ViewBinding(GuideWiFiActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.mWifiSsid = Utils.findRequiredViewAsType(source, R.id.mesh_guide_wifi_ssid, "field 'mWifiSsid'", CleanableEditText.class);
    target.mWifiPaw = Utils.findRequiredViewAsType(source, R.id.mesh_guide_wifi_pwd, "field 'mWifiPaw'", DisplayPasswordEditText.class);
    target.mCompleteButton = Utils.findRequiredViewAsType(source, R.id.setting_guide_finish_btn, "field 'mCompleteButton'", Button.class);
    target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.setting_guide_next_btn, "field 'mNextBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideWiFiActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.mWifiSsid = null;
    target.mWifiPaw = null;
    target.mCompleteButton = null;
    target.mNextBtn = null;
  }
}
