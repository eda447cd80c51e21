/*
 * Fills and clears the five view fields of a SelecteDevAdapter row holder. The constructor finds
 * each view by id in the source view, casting four of them to their widget types, and stores them
 * in the holder. unbind nulls all five. After the first unbind the target is gone, so a second
 * call throws IllegalStateException.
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

public class SelecteDevAdapter$SelecteDevHolder_ViewBinding implements Unbinder {
  private SelecteDevAdapter.SelecteDevHolder target;

  @UiThread
  public SelecteDevAdapter$SelecteDevHolder_ViewBinding(SelecteDevAdapter.SelecteDevHolder target,
      View source) {
    this.target = target;

    target.mItemIcon = Utils.findRequiredViewAsType(source, R.id.select_dev_item_icon, "field 'mItemIcon'", ImageView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.select_dev_item_name, "field 'mItemName'", TextView.class);
    target.mItemCheck = Utils.findRequiredViewAsType(source, R.id.select_dev_item_check, "field 'mItemCheck'", CheckBox.class);
    // The divider is looked up as a plain View with no cast, because the holder field is declared
    // as View.
    target.itemLongLine = Utils.findRequiredView(source, R.id.item_long_line, "field 'itemLongLine'");
    target.mOtherName = Utils.findRequiredViewAsType(source, R.id.dev_other_name, "field 'mOtherName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelecteDevAdapter.SelecteDevHolder target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemIcon = null;
    target.mItemName = null;
    target.mItemCheck = null;
    target.itemLongLine = null;
    target.mOtherName = null;
  }
}
