/*
 * Fills and clears the two text views of a SchduleAdapter row holder. The constructor finds each
 * view by id in the given source view and stores it in the holder. unbind nulls both fields, and a
 * second call throws IllegalStateException because the target is already gone.
 */
package com.soltavex.router.app.activity.Anew.Mesh.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class SchduleAdapter$SchduleHolder_ViewBinding implements Unbinder {
  private SchduleAdapter.SchduleHolder target;

  @UiThread
  public SchduleAdapter$SchduleHolder_ViewBinding(SchduleAdapter.SchduleHolder target,
      View source) {
    this.target = target;

    target.timeRuleName = Utils.findRequiredViewAsType(source, R.id.time_rule_name, "field 'timeRuleName'", TextView.class);
    target.tvBedTime = Utils.findRequiredViewAsType(source, R.id.tv_bed_time, "field 'tvBedTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchduleAdapter.SchduleHolder target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeRuleName = null;
    target.tvBedTime = null;
  }
}
