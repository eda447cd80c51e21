/*
 * Connects FamilyNewGroupActivity's four annotated view fields to its layout views and clears them
 * again. Each lookup searches the source view by id and casts to the field's type. It fails with
 * an exception naming the field if the view is missing or of another type. The one-argument
 * constructor uses the window's decor view as the source.
 */
package com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;
import com.soltavex.router.app.view.CleanableEditText;

public class FamilyNewGroupActivity_ViewBinding implements Unbinder {
  private FamilyNewGroupActivity target;

  @UiThread
  public FamilyNewGroupActivity_ViewBinding(FamilyNewGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyNewGroupActivity_ViewBinding(FamilyNewGroupActivity target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ivGrayBack = Utils.findRequiredViewAsType(source, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.et_new_group_name, "field 'mGroupName'", CleanableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyNewGroupActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.ivGrayBack = null;
    target.tvBarMenu = null;
    target.mGroupName = null;
  }
}
