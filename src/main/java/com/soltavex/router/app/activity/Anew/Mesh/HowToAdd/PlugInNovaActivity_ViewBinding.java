/*
 * Looks up the next button and the single image of PlugInNovaActivity and stores them in its
 * fields. unbind clears both; no listeners are bound here, since the activity attaches its own.
 */
package com.soltavex.router.app.activity.Anew.Mesh.HowToAdd;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class PlugInNovaActivity_ViewBinding implements Unbinder {
  private PlugInNovaActivity target;

  @UiThread
  public PlugInNovaActivity_ViewBinding(PlugInNovaActivity target) {
    // Searches from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlugInNovaActivity_ViewBinding(PlugInNovaActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a Button.
    target.plugInNext = Utils.findRequiredViewAsType(source, R.id.plug_in_next, "field 'plugInNext'", Button.class);
    target.mSingleNova = Utils.findRequiredViewAsType(source, R.id.single_nova, "field 'mSingleNova'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlugInNovaActivity target = this.target;
    // A repeated unbind throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plugInNext = null;
    target.mSingleNova = null;
  }
}
