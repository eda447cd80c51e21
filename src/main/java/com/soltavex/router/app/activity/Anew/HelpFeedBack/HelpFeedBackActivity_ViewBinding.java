/*
 * Binds HelpFeedBackActivity's back button and header title through ButterKnife and routes
 * back-button clicks to onClick. unbind clears the fields and the listener; calling it a second
 * time throws.
 */
package com.soltavex.router.app.activity.Anew.HelpFeedBack;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class HelpFeedBackActivity_ViewBinding implements Unbinder {
  private HelpFeedBackActivity target;

  private View btnBackView;

  @UiThread
  public HelpFeedBackActivity_ViewBinding(HelpFeedBackActivity target) {
    // Uses the window's decor view as the root for looking up both views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpFeedBackActivity_ViewBinding(final HelpFeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the back button id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // The debouncing listener drops a click that follows too soon after one still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFeedBackActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.headerTitle = null;

    // Removing the listener keeps the button from holding a reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
