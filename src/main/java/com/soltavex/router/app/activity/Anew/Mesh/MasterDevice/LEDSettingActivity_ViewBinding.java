/*
 * Binds the seven view fields of LEDSettingActivity to views found by id, and clears them again.
 * The one-argument constructor uses the activity window's decor view as the search root.
 * Utils.findRequiredViewAsType throws when an id is missing or has another view type, and its
 * error message names the field. unbind nulls the stored target and every field, so a second
 * unbind throws IllegalStateException.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MasterDevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class LEDSettingActivity_ViewBinding implements Unbinder {
  private LEDSettingActivity target;

  @UiThread
  public LEDSettingActivity_ViewBinding(LEDSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LEDSettingActivity_ViewBinding(LEDSettingActivity target, View source) {
    this.target = target;

    target.ivGrayBack = Utils.findRequiredViewAsType(source, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
    target.tlbLedSet = Utils.findRequiredViewAsType(source, R.id.tlb_led_set, "field 'tlbLedSet'", ToggleButton.class);
    target.ledBlueLayout = Utils.findRequiredViewAsType(source, R.id.led_blue_layout, "field 'ledBlueLayout'", LinearLayout.class);
    target.ledGreenLayout = Utils.findRequiredViewAsType(source, R.id.led_green_layout, "field 'ledGreenLayout'", LinearLayout.class);
    target.ledMagentaLayout = Utils.findRequiredViewAsType(source, R.id.led_magenta_layout, "field 'ledMagentaLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LEDSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind sees null and fails at once.
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.tlbLedSet = null;
    target.ledBlueLayout = null;
    target.ledGreenLayout = null;
    target.ledMagentaLayout = null;
  }
}
