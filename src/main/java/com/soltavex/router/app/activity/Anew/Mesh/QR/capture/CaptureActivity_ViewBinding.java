/*
 * Finds the title bar, back arrow, title text and manual-input link under the given root and
 * stores them in CaptureActivity's fields. A missing id or a wrong view type throws at once with
 * the field's name. unbind nulls the four fields and throws if it is called a second time.
 */
package com.soltavex.router.app.activity.Anew.Mesh.QR.capture;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // Searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.capture_title_bar, "field 'titleBar'", LinearLayout.class);
    target.ivGrayBack = Utils.findRequiredViewAsType(source, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.manualInput = Utils.findRequiredViewAsType(source, R.id.capture_manual_input, "field 'manualInput'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.manualInput = null;
  }
}
