/*
 * Fills AddNewNovaActivity's back arrow, title, menu text, tip text and Next button from the view
 * tree. The two clickable views are also kept in fields of this binding, so unbind can detach
 * their listeners after it clears the activity's fields.
 */
package com.soltavex.router.app.activity.Anew.Mesh;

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
 * Binds the new-device page's views; the back arrow and Next call onClick.
 */
public class AddNewNovaActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private AddNewNovaActivity target;

  /**
   * Held only so unbind can remove the click listener, which captures the target.
   */
  private View ivGrayBackView;

  private View btnAddNewNovaNextView;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's content.
   */
  @UiThread
  public AddNewNovaActivity_ViewBinding(AddNewNovaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewNovaActivity_ViewBinding(final AddNewNovaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method, if the layout lacks the id, so a
    // renamed id fails at bind time rather than later as a null.
    view = Utils.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = Utils.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    ivGrayBackView = view;
    // The debouncing listener ignores taps that arrive before the re-enable it posts after a click
    // has run, so a quick double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
    target.tvAddNewNovaTip = Utils.findRequiredViewAsType(source, R.id.tv_add_new_nova_tip, "field 'tvAddNewNovaTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_new_nova_next, "field 'btnAddNewNovaNext' and method 'onClick'");
    target.btnAddNewNovaNext = Utils.castView(view, R.id.btn_add_new_nova_next, "field 'btnAddNewNovaNext'", Button.class);
    btnAddNewNovaNextView = view;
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
    AddNewNovaActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.tvAddNewNovaTip = null;
    target.btnAddNewNovaNext = null;

    // Removing the listeners drops their reference to the activity, so the views no longer reach
    // it through them.
    ivGrayBackView.setOnClickListener(null);
    ivGrayBackView = null;
    btnAddNewNovaNextView.setOnClickListener(null);
    btnAddNewNovaNextView = null;
  }
}
