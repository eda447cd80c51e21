/*
 * Connects OmniDevPrepareActivity's bound fields to its layout. The constructor finds each
 * required view under the given root and casts it to the field's type. For the back arrow and Next
 * it also installs a debounced listener that calls onClick. unbind undoes all of this once, which
 * is why the two clickable views are kept here.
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

/**
 * Binds the prepare step's views; the back arrow and Next call onClick.
 */
public class OmniDevPrepareActivity_ViewBinding implements Unbinder {
  private OmniDevPrepareActivity target;

  private View ivGrayBackView;

  private View mNextBtnView;

  @UiThread
  public OmniDevPrepareActivity_ViewBinding(OmniDevPrepareActivity target) {
    // The decor view is the root searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OmniDevPrepareActivity_ViewBinding(final OmniDevPrepareActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes this throw, with the field and method named in the message.
    view = Utils.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = Utils.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    ivGrayBackView = view;
    // Repeated taps that arrive before the main thread re-enables clicks are ignored, so one
    // double tap cannot open the power-on step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_guide_next_btn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = Utils.castView(view, R.id.setting_guide_next_btn, "field 'mNextBtn'", Button.class);
    mNextBtnView = view;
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
    OmniDevPrepareActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.mNextBtn = null;

    // Removing the listeners stops the views from keeping the activity reachable.
    ivGrayBackView.setOnClickListener(null);
    ivGrayBackView = null;
    mNextBtnView.setOnClickListener(null);
    mNextBtnView = null;
  }
}
