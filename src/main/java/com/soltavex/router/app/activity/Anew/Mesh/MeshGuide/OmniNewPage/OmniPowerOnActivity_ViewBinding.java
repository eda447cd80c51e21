/*
 * Connects an OmniPowerOnActivity to its layout. The constructor finds the back arrow, title, menu
 * text and next button in the source view, stores them in the activity's fields and routes clicks
 * on the arrow and the button to the activity's onClick. unbind undoes all of this and may run
 * only once. A missing id, or a view of the wrong class, fails at bind time with an error that
 * quotes the field description.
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

public class OmniPowerOnActivity_ViewBinding implements Unbinder {
  private OmniPowerOnActivity target;

  private View ivGrayBackView;

  private View nextBtnView;

  @UiThread
  public OmniPowerOnActivity_ViewBinding(OmniPowerOnActivity target) {
    // With no root given, the whole window decor view is searched, so content ids are found as
    // long as setContentView ran before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OmniPowerOnActivity_ViewBinding(final OmniPowerOnActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = Utils.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    ivGrayBackView = view;
    // The debouncing listener drops a repeat tap that arrives before the first one has been
    // handled, so a double tap does not launch the next screen twice.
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
    nextBtnView = view;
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
    OmniPowerOnActivity target = this.target;
    // The target is cleared before anything else, so a second unbind hits this check and throws
    // rather than working on fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.mNextBtn = null;

    // Removing the listeners drops their captured reference to the activity, so views that outlive
    // it no longer keep it reachable.
    ivGrayBackView.setOnClickListener(null);
    ivGrayBackView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
