/*
 * Connects FamilyAccessActivity's annotated fields to the views of its layout, and clears them
 * again on unbind. The one-argument constructor looks the views up in the activity's window decor
 * view; the two-argument one accepts any root view.
 */
package com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.FamilyControl;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

/**
 * Binds the views of FamilyAccessActivity by id into its fields and clears them on unbind.
 */
public class FamilyAccessActivity_ViewBinding implements Unbinder {
  private FamilyAccessActivity target;

  @UiThread
  public FamilyAccessActivity_ViewBinding(FamilyAccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyAccessActivity_ViewBinding(FamilyAccessActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under the source view or the view is not of the
    // requested class. A layout change that drops one of these ids therefore breaks binding at
    // once rather than leaving a null field.
    target.ivGrayBack = Utils.findRequiredViewAsType(source, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ivBarMenu = Utils.findRequiredViewAsType(source, R.id.iv_bar_menu, "field 'ivBarMenu'", ImageView.class);
    target.mGroupList = Utils.findRequiredViewAsType(source, R.id.lv_family_group, "field 'mGroupList'", ListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_family_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyAccessActivity target = this.target;
    // target is nulled on the first unbind, so a second call is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.ivBarMenu = null;
    target.mGroupList = null;
    target.tvEmpty = null;
  }
}
