/*
 * Finds the four views ManualInputActivity marks with @BindView in a root view and stores each in
 * its field, then nulls them on unbind. Each lookup is required and typed, so a missing id or a
 * view of another class throws during construction.
 */
package com.soltavex.router.app.activity.Anew.Mesh.QR.capture;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;
import com.soltavex.router.app.view.CleanableEditText;

public class ManualInputActivity_ViewBinding implements Unbinder {
  private ManualInputActivity target;

  @UiThread
  public ManualInputActivity_ViewBinding(ManualInputActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualInputActivity_ViewBinding(ManualInputActivity target, View source) {
    this.target = target;

    target.ivGrayBack = Utils.findRequiredViewAsType(source, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.etManualSn = Utils.findRequiredViewAsType(source, R.id.et_manual_sn, "field 'etManualSn'", CleanableEditText.class);
    target.btnManualNext = Utils.findRequiredViewAsType(source, R.id.btn_manual_next, "field 'btnManualNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualInputActivity target = this.target;
    // unbind may run only once per binding; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.etManualSn = null;
    target.btnManualNext = null;
  }
}
