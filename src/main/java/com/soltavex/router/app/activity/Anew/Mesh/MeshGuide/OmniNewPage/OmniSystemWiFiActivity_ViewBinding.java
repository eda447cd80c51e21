/*
 * Connects an OmniSystemWiFiActivity to its layout. The constructor finds the next button, back
 * arrow, title and menu text in the source view, stores them in the activity, and forwards clicks
 * on the button and the arrow to its onClick. unbind nulls those fields and removes both
 * listeners. Binding fails immediately if a required id is missing or a view has the wrong class.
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

public class OmniSystemWiFiActivity_ViewBinding implements Unbinder {
  private OmniSystemWiFiActivity target;

  private View nextBtnView;

  private View ivGrayBackView;

  @UiThread
  public OmniSystemWiFiActivity_ViewBinding(OmniSystemWiFiActivity target) {
    // Searching from the window decor view finds the content ids, provided the layout was set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OmniSystemWiFiActivity_ViewBinding(final OmniSystemWiFiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.setting_guide_next_btn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = Utils.castView(view, R.id.setting_guide_next_btn, "field 'mNextBtn'", Button.class);
    // The two clickable views are kept so that unbind can still reach them after the activity's
    // fields are set to null.
    nextBtnView = view;
    // Debouncing discards a tap that comes in before the previous one has been handled, so rapid
    // taps open the settings screen only once.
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
    OmniSystemWiFiActivity target = this.target;
    // Clearing target first means a second call meets null here and throws instead of acting on
    // released bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNextBtn = null;
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;

    // Dropping the listeners removes the views' hold on the activity that the listeners captured.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    ivGrayBackView.setOnClickListener(null);
    ivGrayBackView = null;
  }
}
