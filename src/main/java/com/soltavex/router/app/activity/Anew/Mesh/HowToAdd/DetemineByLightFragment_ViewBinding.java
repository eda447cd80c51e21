/*
 * Finds the fragment's image and next button inside the given root view and stores them in its
 * fields. unbind sets them back to null. findRequiredViewAsType throws if an id is absent from the
 * layout or has a different view type.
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

public class DetemineByLightFragment_ViewBinding implements Unbinder {
  private DetemineByLightFragment target;

  @UiThread
  public DetemineByLightFragment_ViewBinding(DetemineByLightFragment target, View source) {
    this.target = target;

    target.animaImg = Utils.findRequiredViewAsType(source, R.id.anima_img, "field 'animaImg'", ImageView.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.mine_by_light_next, "field 'mNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetemineByLightFragment target = this.target;
    // The nulled target marks the binding as already cleared, so a repeated unbind fails fast
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animaImg = null;
    target.mNext = null;
  }
}
