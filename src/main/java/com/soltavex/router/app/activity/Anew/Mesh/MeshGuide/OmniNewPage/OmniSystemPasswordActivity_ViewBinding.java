/*
 * Connects an OmniSystemPasswordActivity to its layout. The constructor fills the next button,
 * back arrow, title and menu text fields from the source view, and sends clicks on the button and
 * the arrow to the activity's onClick. unbind reverses this by clearing the fields and the
 * listeners, and it fails if called a second time.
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

public class OmniSystemPasswordActivity_ViewBinding implements Unbinder {
  private OmniSystemPasswordActivity target;

  private View nextBtnView;

  private View ivGrayBackView;

  @UiThread
  public OmniSystemPasswordActivity_ViewBinding(OmniSystemPasswordActivity target) {
    // The decor view is the root of the whole window, so ids inflated by setContentView can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OmniSystemPasswordActivity_ViewBinding(final OmniSystemPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // If the layout has no such id, or the view is not a Button, binding fails at once with a
    // message that quotes this field and method description.
    view = Utils.findRequiredView(source, R.id.setting_guide_next_btn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = Utils.castView(view, R.id.setting_guide_next_btn, "field 'mNextBtn'", Button.class);
    nextBtnView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending,
    // which keeps a double tap from opening Wi-Fi settings twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = Utils.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    ivGrayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OmniSystemPasswordActivity target = this.target;
    // target doubles as the bound flag: once it is null, the bindings are gone and a repeat call
    // is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNextBtn = null;
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;

    // The listeners capture the activity, so they are removed to stop the views from holding it
    // after unbind.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    ivGrayBackView.setOnClickListener(null);
    ivGrayBackView = null;
  }
}
