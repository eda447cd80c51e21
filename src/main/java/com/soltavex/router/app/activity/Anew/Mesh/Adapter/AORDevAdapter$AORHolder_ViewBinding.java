/*
 * Finds the four views of one device row by id inside the row's root view and stores them in the
 * fields of AORDevAdapter.AORHolder, and unbind later clears those fields again.
 */
package com.soltavex.router.app.activity.Anew.Mesh.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class AORDevAdapter$AORHolder_ViewBinding implements Unbinder {
  private AORDevAdapter.AORHolder target;

  @UiThread
  public AORDevAdapter$AORHolder_ViewBinding(AORDevAdapter.AORHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.mItemIcon = Utils.findRequiredViewAsType(source, R.id.select_dev_item_icon, "field 'mItemIcon'", ImageView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.select_dev_item_name, "field 'mItemName'", TextView.class);
    target.mItemCheck = Utils.findRequiredViewAsType(source, R.id.select_dev_item_check, "field 'mItemCheck'", CheckBox.class);
    target.mOtherName = Utils.findRequiredViewAsType(source, R.id.dev_other_name, "field 'mOtherName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AORDevAdapter.AORHolder target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemIcon = null;
    target.mItemName = null;
    target.mItemCheck = null;
    target.mOtherName = null;
  }
}
