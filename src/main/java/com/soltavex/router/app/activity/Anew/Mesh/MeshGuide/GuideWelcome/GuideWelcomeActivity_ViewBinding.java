/*
 * Wires GuideWelcomeActivity's views by hand. The constructor looks up each required view under a
 * root, stores it in the activity's field, and gives the back arrow and Start a debounced listener
 * that forwards to onClick; unbind reverses this. The binder keeps the target and the two
 * clickable views so that unbind can detach their listeners.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshGuide.GuideWelcome;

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
 * Binds the welcome page's views; the back arrow and Start call onClick.
 */
public class GuideWelcomeActivity_ViewBinding implements Unbinder {
  private GuideWelcomeActivity target;

  private View ivGrayBackView;

  private View btnGuideWelcomeStartView;

  @UiThread
  public GuideWelcomeActivity_ViewBinding(GuideWelcomeActivity target) {
    // With no root given, the activity window's decor view is searched, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideWelcomeActivity_ViewBinding(final GuideWelcomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = Utils.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    ivGrayBackView = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable step
    // posted after the first, so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_guide_welcome_start, "field 'btnGuideWelcomeStart' and method 'onClick'");
    target.btnGuideWelcomeStart = Utils.castView(view, R.id.btn_guide_welcome_start, "field 'btnGuideWelcomeStart'", Button.class);
    btnGuideWelcomeStartView = view;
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
    GuideWelcomeActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.btnGuideWelcomeStart = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    ivGrayBackView.setOnClickListener(null);
    ivGrayBackView = null;
    btnGuideWelcomeStartView.setOnClickListener(null);
    btnGuideWelcomeStartView = null;
  }
}
