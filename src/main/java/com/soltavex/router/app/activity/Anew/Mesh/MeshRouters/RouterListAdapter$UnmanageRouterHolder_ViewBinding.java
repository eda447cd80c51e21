/*
 * Wires the four view fields of an UnmanageRouterHolder to the matching children of its row view,
 * and clears them on unbind. Every lookup by id is required, so a layout missing one of these ids
 * or holding the wrong view class fails at binding time. unbind clears the target reference before
 * nulling the fields, and a repeated call throws.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshRouters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class RouterListAdapter$UnmanageRouterHolder_ViewBinding implements Unbinder {
  private RouterListAdapter.UnmanageRouterHolder target;

  @UiThread
  public RouterListAdapter$UnmanageRouterHolder_ViewBinding(
      RouterListAdapter.UnmanageRouterHolder target, View source) {
    this.target = target;

    target.itemIvNew = Utils.findRequiredViewAsType(source, R.id.item_iv_new, "field 'itemIvNew'", ImageView.class);
    // itemIvIcon and itemTvName use the same ids as the managed row, so both row layouts must
    // define them.
    target.itemIvIcon = Utils.findRequiredViewAsType(source, R.id.item_iv_icon, "field 'itemIvIcon'", ImageView.class);
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
    target.itemBtnManage = Utils.findRequiredViewAsType(source, R.id.item_btn_manage, "field 'itemBtnManage'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouterListAdapter.UnmanageRouterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIvNew = null;
    target.itemIvIcon = null;
    target.itemTvName = null;
    target.itemBtnManage = null;
  }
}
