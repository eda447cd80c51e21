/*
 * Wires CloudAccountForgetPasswordActivity to its layout. The constructor looks up each required
 * view, fills the activity's bound fields and attaches one debouncing click listener to the back
 * and send buttons; unbind undoes all of it. Both buttons call target.onClick, which tells them
 * apart by view id.
 */
package com.soltavex.router.app.activity.Anew.CloudAccountForgetPassword;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;
import com.soltavex.router.app.view.CleanableEditText;

public class CloudAccountForgetPasswordActivity_ViewBinding implements Unbinder {
  private CloudAccountForgetPasswordActivity target;

  private View btnBackView;

  private View btnSendView;

  @UiThread
  public CloudAccountForgetPasswordActivity_ViewBinding(CloudAccountForgetPasswordActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudAccountForgetPasswordActivity_ViewBinding(final CloudAccountForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // findRequiredView fails with the given description if the layout has no such id, so a missing
    // view shows up at bind time rather than as a null field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(click);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", CleanableEditText.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // The send button has no field in the activity; its view is kept only so that unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    btnSendView = view;
    view.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudAccountForgetPasswordActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.headerTitle = null;
    target.etAccount = null;
    target.tvResult = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
