/*
 * Each lookup throws an exception naming the field when the id is missing or the view has another
 * type, so the activity never runs with one of these fields null. unbind can run only once.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MoreNova;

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
 * Binds the views of MeshMoreNovaActivity by id into its fields and clears them on unbind.
 */
public class MeshMoreNovaActivity_ViewBinding implements Unbinder {
  private MeshMoreNovaActivity target;

  @UiThread
  public MeshMoreNovaActivity_ViewBinding(MeshMoreNovaActivity target) {
    // Searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeshMoreNovaActivity_ViewBinding(MeshMoreNovaActivity target, View source) {
    this.target = target;

    target.ivGrayBack = Utils.findRequiredViewAsType(source, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.mNovaList = Utils.findRequiredViewAsType(source, R.id.rv_more_nova, "field 'mNovaList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeshMoreNovaActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.mNovaList = null;
  }
}
