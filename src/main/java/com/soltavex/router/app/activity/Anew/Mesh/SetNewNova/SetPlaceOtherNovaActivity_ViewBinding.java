/*
 * Looks up the four annotated views of SetPlaceOtherNovaActivity in its layout and assigns them to
 * its fields. No listeners are set here because the activity attaches its own. unbind nulls the
 * fields and throws if called a second time.
 */
package com.soltavex.router.app.activity.Anew.Mesh.SetNewNova;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class SetPlaceOtherNovaActivity_ViewBinding implements Unbinder {
  private SetPlaceOtherNovaActivity target;

  @UiThread
  public SetPlaceOtherNovaActivity_ViewBinding(SetPlaceOtherNovaActivity target) {
    // The decor view is available only after setContentView has run, which onCreate ensures before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPlaceOtherNovaActivity_ViewBinding(SetPlaceOtherNovaActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not an ImageView; the quoted text goes into
    // that message.
    target.ivGrayBack = Utils.findRequiredViewAsType(source, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
    target.setPlaceNovaNext = Utils.findRequiredViewAsType(source, R.id.set_place_nova_next, "field 'setPlaceNovaNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPlaceOtherNovaActivity target = this.target;
    // target becomes null on the first unbind, so a repeat call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.setPlaceNovaNext = null;
  }
}
