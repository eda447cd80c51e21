/*
 * Fills and clears the three view fields of a MoreNovaListAdapter row holder. The constructor
 * finds each view by id inside the given source view and stores it in the holder, and unbind sets
 * those fields back to null. The holder is kept only until unbind runs, so unbind can succeed once
 * and throws IllegalStateException on any later call.
 */
package com.soltavex.router.app.activity.Anew.Mesh.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class MoreNovaListAdapter$MoreNovaListHolder_ViewBinding implements Unbinder {
  private MoreNovaListAdapter.MoreNovaListHolder target;

  @UiThread
  public MoreNovaListAdapter$MoreNovaListHolder_ViewBinding(MoreNovaListAdapter.MoreNovaListHolder target,
      View source) {
    this.target = target;

    target.ivNovaMoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_nova_more_icon, "field 'ivNovaMoreIcon'", ImageView.class);
    target.tvNovaMoreLocation = Utils.findRequiredViewAsType(source, R.id.tv_nova_more_location, "field 'tvNovaMoreLocation'", TextView.class);
    target.tvNovaMoreSn = Utils.findRequiredViewAsType(source, R.id.tv_nova_more_sn, "field 'tvNovaMoreSn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreNovaListAdapter.MoreNovaListHolder target = this.target;
    // A null target means unbind has already run; failing here makes a repeated call visible
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNovaMoreIcon = null;
    target.tvNovaMoreLocation = null;
    target.tvNovaMoreSn = null;
  }
}
