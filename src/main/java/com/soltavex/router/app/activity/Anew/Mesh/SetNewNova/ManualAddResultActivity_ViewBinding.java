/*
 * Assigns ManualAddResultActivity's annotated fields from its layout and attaches listeners for
 * the six ids in its @OnClick, each forwarding to target.onClick. The single-argument constructor,
 * reached through ButterKnife.bind(activity), searches the window's decor view, so it works only
 * after setContentView. unbind clears the fields and listeners and may run only once. The View
 * fields kept here exist so unbind can detach those listeners.
 */
package com.soltavex.router.app.activity.Anew.Mesh.SetNewNova;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;

public class ManualAddResultActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and set to null by unbind; null marks the bindings as already cleared.
   */
  private ManualAddResultActivity target;

  /**
   * Kept only so that unbind can remove the listener from the same view; there is one such field
   * per clickable id.
   */
  private View viewIvGrayBack;

  private View viewNotFoundReturn;

  private View viewNotFoundRetry;

  private View viewBtnAddAgain;

  private View viewBtnComplete;

  private View viewBtnAddRetry;

  @UiThread
  public ManualAddResultActivity_ViewBinding(ManualAddResultActivity target) {
    // getDecorView needs the content view to be set already, which onCreate does by calling
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualAddResultActivity_ViewBinding(final ManualAddResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The quoted text names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws with the given description
    // otherwise.
    target.ivGrayBack = Utils.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
    viewIvGrayBack = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start the same
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one call
    // and throws on a missing id or wrong type.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvBarMenu = Utils.findRequiredViewAsType(source, R.id.tv_bar_menu, "field 'tvBarMenu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.not_found_return, "field 'notFoundReturn' and method 'onClick'");
    target.notFoundReturn = Utils.castView(view, R.id.not_found_return, "field 'notFoundReturn'", Button.class);
    viewNotFoundReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_found_retry, "field 'notFoundRetry' and method 'onClick'");
    target.notFoundRetry = Utils.castView(view, R.id.not_found_retry, "field 'notFoundRetry'", Button.class);
    viewNotFoundRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivManualResult = Utils.findRequiredViewAsType(source, R.id.iv_manual_result, "field 'ivManualResult'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_again, "field 'btnAddAgain' and method 'onClick'");
    target.btnAddAgain = Utils.castView(view, R.id.btn_add_again, "field 'btnAddAgain'", Button.class);
    viewBtnAddAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    viewBtnComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.addSuccessLayout = Utils.findRequiredViewAsType(source, R.id.add_success_layout, "field 'addSuccessLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_retry, "field 'btnAddRetry' and method 'onClick'");
    target.btnAddRetry = Utils.castView(view, R.id.btn_add_retry, "field 'btnAddRetry'", Button.class);
    viewBtnAddRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.addFailedLayout = Utils.findRequiredViewAsType(source, R.id.add_failed_layout, "field 'addFailedLayout'", LinearLayout.class);
    target.tvAutoTitle = Utils.findRequiredViewAsType(source, R.id.tv_auto_title, "field 'tvAutoTitle'", TextView.class);
    target.manualResultLayout = Utils.findRequiredViewAsType(source, R.id.manual_result_layout, "field 'manualResultLayout'", RelativeLayout.class);
    // viewOccupied is declared as a plain View, so it needs no cast.
    target.viewOccupied = Utils.findRequiredView(source, R.id.view_occupied, "field 'viewOccupied'");
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvTipNum = Utils.findRequiredViewAsType(source, R.id.tv_tip_num, "field 'tvTipNum'", TextView.class);
    target.failedTipLayout = Utils.findRequiredViewAsType(source, R.id.failed_tip_layout, "field 'failedTipLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualAddResultActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.notFoundReturn = null;
    target.notFoundRetry = null;
    target.ivManualResult = null;
    target.btnAddAgain = null;
    target.btnComplete = null;
    target.addSuccessLayout = null;
    target.btnAddRetry = null;
    target.addFailedLayout = null;
    target.tvAutoTitle = null;
    target.manualResultLayout = null;
    target.viewOccupied = null;
    target.tvTip = null;
    target.tvTipNum = null;
    target.failedTipLayout = null;

    // Each listener is removed before the reference is dropped, so these views stop calling back
    // into the activity.
    viewIvGrayBack.setOnClickListener(null);
    viewIvGrayBack = null;
    viewNotFoundReturn.setOnClickListener(null);
    viewNotFoundReturn = null;
    viewNotFoundRetry.setOnClickListener(null);
    viewNotFoundRetry = null;
    viewBtnAddAgain.setOnClickListener(null);
    viewBtnAddAgain = null;
    viewBtnComplete.setOnClickListener(null);
    viewBtnComplete = null;
    viewBtnAddRetry.setOnClickListener(null);
    viewBtnAddRetry = null;
  }
}
