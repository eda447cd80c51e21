/*
 * Binds DetemineByLightActivity's image and Next button by id, and sends Next clicks to onClick
 * through a debouncing listener. The button is also kept in mNextView so that unbind can detach
 * its listener.
 */
package com.soltavex.router.app.activity.Anew.Mesh.HowToAdd;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

/**
 * Binds the light-check page's image and its Next button, which calls onClick.
 */
public class DetemineByLightActivity_ViewBinding implements Unbinder {
  private DetemineByLightActivity target;

  private View mNextView;

  @UiThread
  public DetemineByLightActivity_ViewBinding(DetemineByLightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetemineByLightActivity_ViewBinding(final DetemineByLightActivity target, View source) {
    this.target = target;

    View view;
    target.animaImg = Utils.findRequiredViewAsType(source, R.id.anima_img, "field 'animaImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_by_light_next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.mine_by_light_next, "field 'mNext'", Button.class);
    mNextView = view;
    // Debouncing drops a quick second tap, so one press starts the home page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetemineByLightActivity target = this.target;
    // target is nulled on the first unbind, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animaImg = null;
    target.mNext = null;

    // Detaching the listener drops its reference to the activity.
    mNextView.setOnClickListener(null);
    mNextView = null;
  }
}
