/*
 * Looks up the five views of SettingGuideSetPasswordActivity's layout, checks each one's type and
 * stores it in the activity's fields. The two clickable views are also kept in this object's own
 * fields. That lets unbind detach their listeners after it has cleared the activity's fields.
 * unbind may run only once.
 */
package com.soltavex.router.app.activity.Anew.SettingGuide;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.soltavex.router.app.view.DisplayPasswordEditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

/**
 * Binds the guide's password page; the back arrow and Save call onClick.
 */
public class SettingGuideSetPasswordActivity_ViewBinding implements Unbinder {
  private SettingGuideSetPasswordActivity target;

  private View ivGrayBackView;

  private View btnGuidePasswordSaveView;

  @UiThread
  public SettingGuideSetPasswordActivity_ViewBinding(SettingGuideSetPasswordActivity target) {
    // Using the window's decor view means the activity's content must be set before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingGuideSetPasswordActivity_ViewBinding(final SettingGuideSetPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    // castView checks that the found view is an ImageView. If the layout holds another type, it
    // fails with an error naming the field.
    target.ivGrayBack = Utils.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    ivGrayBackView = view;
    // Each clickable view gets its own debouncing listener, and both forward to the same onClick,
    // which tells them apart by view id. A tap that arrives before the previous one has been
    // handled through is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
    target.etGuidePassword = Utils.findRequiredViewAsType(source, R.id.et_guide_password, "field 'etGuidePassword'", DisplayPasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_guide_password_save, "field 'btnGuidePasswordSave' and method 'onClick'");
    target.btnGuidePasswordSave = Utils.castView(view, R.id.btn_guide_password_save, "field 'btnGuidePasswordSave'", Button.class);
    btnGuidePasswordSaveView = view;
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
    SettingGuideSetPasswordActivity target = this.target;
    // Clearing target first makes a second call to unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.etGuidePassword = null;
    target.btnGuidePasswordSave = null;

    // Removing the listeners means neither view can reach the activity through this binding any
    // longer.
    ivGrayBackView.setOnClickListener(null);
    ivGrayBackView = null;
    btnGuidePasswordSaveView.setOnClickListener(null);
    btnGuidePasswordSaveView = null;
  }
}
