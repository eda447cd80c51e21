/*
 * Connects TimeLimitInfoActivity's four annotated view fields to its layout views by id and clears
 * them on unbind. The one-argument constructor searches the window's decor view. Each lookup fails
 * with an exception naming the field if the view is missing or of another type.
 */
package com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class TimeLimitInfoActivity_ViewBinding implements Unbinder {
  private TimeLimitInfoActivity target;

  @UiThread
  public TimeLimitInfoActivity_ViewBinding(TimeLimitInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeLimitInfoActivity_ViewBinding(TimeLimitInfoActivity target, View source) {
    this.target = target;

    target.ivGrayBack = Utils.findRequiredViewAsType(source, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
    target.btnTimeAdd = Utils.findRequiredViewAsType(source, R.id.btn_time_add, "field 'btnTimeAdd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLimitInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.btnTimeAdd = null;
  }
}
