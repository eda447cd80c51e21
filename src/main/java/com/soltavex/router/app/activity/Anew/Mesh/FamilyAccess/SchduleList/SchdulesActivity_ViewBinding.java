/*
 * Connects SchdulesActivity's fields to its layout's views by id, and clears them on unbind. The
 * views are looked up once, under the window decor view or a given root.
 */
package com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.SchduleList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

/**
 * Binds the views of SchdulesActivity by id into its fields and clears them on unbind.
 */
public class SchdulesActivity_ViewBinding implements Unbinder {
  private SchdulesActivity target;

  @UiThread
  public SchdulesActivity_ViewBinding(SchdulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchdulesActivity_ViewBinding(SchdulesActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, so the layout and the fields
    // must match.
    target.ivGrayBack = Utils.findRequiredViewAsType(source, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ivBarMenu = Utils.findRequiredViewAsType(source, R.id.iv_bar_menu, "field 'ivBarMenu'", ImageView.class);
    target.mRuleList = Utils.findRequiredViewAsType(source, R.id.rv_schdule_list, "field 'mRuleList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchdulesActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.ivBarMenu = null;
    target.mRuleList = null;
  }
}
