/*
 * Binds ControlDevAdapter.DevHolder's icon and name views by id from the inflated row, running
 * from ButterKnife.bind in the holder's constructor. unbind nulls both fields, and a second unbind
 * throws because target is cleared on the first.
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

public class ControlDevAdapter$DevHolder_ViewBinding implements Unbinder {
  private ControlDevAdapter.DevHolder target;

  @UiThread
  public ControlDevAdapter$DevHolder_ViewBinding(ControlDevAdapter.DevHolder target,
      View source) {
    this.target = target;

    // Both lookups fail at once if the layout lacks the id or holds a different view type there.
    target.mDevIcon = Utils.findRequiredViewAsType(source, R.id.control_dev_icon, "field 'mDevIcon'", ImageView.class);
    target.mDevName = Utils.findRequiredViewAsType(source, R.id.control_dev_name, "field 'mDevName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlDevAdapter.DevHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDevIcon = null;
    target.mDevName = null;
  }
}
