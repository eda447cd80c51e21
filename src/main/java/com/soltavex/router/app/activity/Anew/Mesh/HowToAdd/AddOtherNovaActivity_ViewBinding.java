/*
 * Binds AddOtherNovaActivity's views by id and wires its back arrow and Next button to the
 * activity's onClick. The clicked view is passed through, so onClick tells the two apart by id.
 * The views that carry listeners are also kept in fields, so unbind can detach those listeners
 * later.
 */
package com.soltavex.router.app.activity.Anew.Mesh.HowToAdd;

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
 * Binds the add-other-nodes page's views; the back arrow and Next call onClick.
 */
public class AddOtherNovaActivity_ViewBinding implements Unbinder {
  private AddOtherNovaActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View ivGrayBackView;

  private View btnAddOtherNovaNextView;

  @UiThread
  public AddOtherNovaActivity_ViewBinding(AddOtherNovaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOtherNovaActivity_ViewBinding(final AddOtherNovaActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing view reports everything that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = Utils.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    ivGrayBackView = view;
    // ButterKnife's debouncing listener lets one click through and ignores further clicks until
    // the main thread has moved on. A quick double tap therefore reaches onClick once and opens
    // the next page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_other_nova_next, "field 'btnAddOtherNovaNext' and method 'onClick'");
    target.btnAddOtherNovaNext = Utils.castView(view, R.id.btn_add_other_nova_next, "field 'btnAddOtherNovaNext'", Button.class);
    btnAddOtherNovaNextView = view;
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
    AddOtherNovaActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.btnAddOtherNovaNext = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    ivGrayBackView.setOnClickListener(null);
    ivGrayBackView = null;
    btnAddOtherNovaNextView.setOnClickListener(null);
    btnAddOtherNovaNextView = null;
  }
}
