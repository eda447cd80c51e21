/*
 * Assigns SetPlugInNovaActivity's four annotated view fields from its layout, throwing if an id is
 * absent or has the wrong type. It sets no listeners. unbind nulls those fields once; a second
 * call throws IllegalStateException.
 */
package com.soltavex.router.app.activity.Anew.Mesh.SetNewNova;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class SetPlugInNovaActivity_ViewBinding implements Unbinder {
  private SetPlugInNovaActivity target;

  @UiThread
  public SetPlugInNovaActivity_ViewBinding(SetPlugInNovaActivity target) {
    // Uses the decor view, so binding needs setContentView to have run first, as onCreate ensures.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPlugInNovaActivity_ViewBinding(SetPlugInNovaActivity target, View source) {
    this.target = target;

    target.ivGrayBack = Utils.findRequiredViewAsType(source, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
    target.plugInNext = Utils.findRequiredViewAsType(source, R.id.plug_in_next, "field 'plugInNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPlugInNovaActivity target = this.target;
    // After the first unbind target is null, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.plugInNext = null;
  }
}
