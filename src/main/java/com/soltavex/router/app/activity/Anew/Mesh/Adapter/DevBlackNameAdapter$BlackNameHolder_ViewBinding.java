/*
 * Binds DevBlackNameAdapter.BlackNameHolder's icon, name, MAC, remove button, two plain views and
 * the type-name text by id from the inflated row. The constructor runs from ButterKnife.bind in
 * the holder's constructor. unbind nulls every field, and it may be called once per binding.
 */
package com.soltavex.router.app.activity.Anew.Mesh.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class DevBlackNameAdapter$BlackNameHolder_ViewBinding implements Unbinder {
  private DevBlackNameAdapter.BlackNameHolder target;

  @UiThread
  public DevBlackNameAdapter$BlackNameHolder_ViewBinding(
      DevBlackNameAdapter.BlackNameHolder target, View source) {
    this.target = target;

    target.devBlackItemIcon = Utils.findRequiredViewAsType(source, R.id.dev_black_item_icon, "field 'devBlackItemIcon'", ImageView.class);
    target.devBlackItemName = Utils.findRequiredViewAsType(source, R.id.dev_black_item_name, "field 'devBlackItemName'", TextView.class);
    target.devBlackItemMac = Utils.findRequiredViewAsType(source, R.id.dev_black_item_mac, "field 'devBlackItemMac'", TextView.class);
    target.devBlackItemRemove = Utils.findRequiredViewAsType(source, R.id.dev_black_item_remove, "field 'devBlackItemRemove'", Button.class);
    // The two plain views are looked up without a cast, so any view type in the layout satisfies
    // them. A missing id still fails here.
    target.blackListItemLong = Utils.findRequiredView(source, R.id.black_list_item_long, "field 'blackListItemLong'");
    target.blackListItemShort = Utils.findRequiredView(source, R.id.black_list_item_short, "field 'blackListItemShort'");
    target.mOtherName = Utils.findRequiredViewAsType(source, R.id.dev_other_name, "field 'mOtherName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevBlackNameAdapter.BlackNameHolder target = this.target;
    // Nulling target first makes a repeated unbind throw rather than clear an already released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.devBlackItemIcon = null;
    target.devBlackItemName = null;
    target.devBlackItemMac = null;
    target.devBlackItemRemove = null;
    target.blackListItemLong = null;
    target.blackListItemShort = null;
    target.mOtherName = null;
  }
}
