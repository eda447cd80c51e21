/*
 * Fills the activity's back image, title text, bar-menu text and next button from a root view, and
 * routes clicks on the image and the button to onClick through debouncing listeners. The
 * one-argument constructor uses the window's decor view. unbind nulls the fields and detaches both
 * listeners, and it throws if called twice.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshGuide.OmniNewPage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class OmniPlacementActivity_ViewBinding implements Unbinder {
  private OmniPlacementActivity target;

  /**
   * Kept so unbind can detach this view's listener after the activity field is cleared.
   */
  private View grayBackView;

  private View nextBtnView;

  @UiThread
  public OmniPlacementActivity_ViewBinding(OmniPlacementActivity target) {
    // Every lookup searches the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OmniPlacementActivity_ViewBinding(final OmniPlacementActivity target, View source) {
    this.target = target;

    View view;
    // A missing id raises an error whose text comes from this description string.
    view = Utils.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = Utils.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    grayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two text views get no listener, so unbind only has to null their fields.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_guide_next_btn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = Utils.castView(view, R.id.setting_guide_next_btn, "field 'mNextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OmniPlacementActivity target = this.target;
    // The first call nulls target, so any repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.mNextBtn = null;

    // Removing the listeners frees the anonymous listener objects that reference the activity.
    grayBackView.setOnClickListener(null);
    grayBackView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
