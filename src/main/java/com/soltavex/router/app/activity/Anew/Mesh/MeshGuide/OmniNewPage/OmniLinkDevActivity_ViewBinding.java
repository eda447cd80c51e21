/*
 * Finds the next button, the gray back image, the title text and the bar-menu text inside a root
 * view and stores them in the activity's fields. Clicks on the button and the image go to the
 * activity's onClick through debouncing listeners. The one-argument constructor uses the window's
 * decor view as the root. unbind clears the fields and detaches the listeners, and it can run only
 * once per binding.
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

public class OmniLinkDevActivity_ViewBinding implements Unbinder {
  private OmniLinkDevActivity target;

  /**
   * Kept here as well as in the activity's field, so unbind can still detach the listener after
   * that field is nulled.
   */
  private View nextBtnView;

  private View grayBackView;

  @UiThread
  public OmniLinkDevActivity_ViewBinding(OmniLinkDevActivity target) {
    // The lookup searches the whole window, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OmniLinkDevActivity_ViewBinding(final OmniLinkDevActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.setting_guide_next_btn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = Utils.castView(view, R.id.setting_guide_next_btn, "field 'mNextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = Utils.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    grayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OmniLinkDevActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNextBtn = null;
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;

    // Detaching drops the anonymous listeners, which hold a reference to the activity.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    grayBackView.setOnClickListener(null);
    grayBackView = null;
  }
}
