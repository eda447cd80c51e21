/*
 * Binds the views of the schedule-editing screen into the fields of AddSchduleActivity and clears
 * them again later. The one-argument constructor passes the window's decor view as the root to the
 * two-argument constructor, which does every lookup. Each lookup throws if its id is missing or
 * the view is not of the stated type, so the layout must contain all nineteen ids. unbind empties
 * those same nineteen fields and may run only once for each binding object.
 */
package com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.AddSchdule;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltavex.router.app.R;
import com.soltavex.router.app.view.LoopWheel.lib.WheelView;

public class AddSchduleActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. After that it is null, which is how a second unbind is
   * detected.
   */
  private  AddSchduleActivity target;
  
  @UiThread
  public AddSchduleActivity_ViewBinding(AddSchduleActivity  activity) {
    // The decor view is the root of the whole window, so every view the activity's content layout
    // adds can be found from it.
    this(activity, activity.getWindow().getDecorView());
  }
  
  @UiThread
  public AddSchduleActivity_ViewBinding(AddSchduleActivity  target, View view) {
      // The target is stored first so that unbind can later reach the same activity whose fields
      // are filled below.
      this.target = target;
      
      // The quoted text only names the field in the exception message when a required view is
      // absent or has another type. A wrong id fails here, at binding time, rather than later with
      // a null field.
      target.mEnableSwitch = Utils.findRequiredViewAsType(view, R.id.tlb_enable_switch, "field 'mEnableSwitch'", ToggleButton .class);
      target.mSchduleName = Utils.findRequiredViewAsType(view, R.id.tv_schdule_name, "field 'mSchduleName'", EditText.class);
      target.tvAddStart = Utils.findRequiredViewAsType(view, R.id.tv_add_start, "field 'tvAddStart'", TextView.class);
      target.startLayout = Utils.findRequiredViewAsType(view, R.id.start_layout, "field 'startLayout'", LinearLayout.class);
      target.tvAddEnd = Utils.findRequiredViewAsType(view, R.id.tv_add_end, "field 'tvAddEnd'", TextView.class);
      target.endLayout = Utils.findRequiredViewAsType(view, R.id.end_layout, "field 'endLayout'", LinearLayout.class);
      target.selectTimeLayout = Utils.findRequiredViewAsType(view, R.id.select_time_layout, "field 'selectTimeLayout'", RelativeLayout.class);
      target.mSchduleSave = Utils.findRequiredViewAsType(view, R.id.btn_schdule_save, "field 'mSchduleSave'", Button.class);
      target.ivGrayBack = Utils.findRequiredViewAsType(view, R.id.iv_gray_back, "field 'ivGrayBack'", ImageView.class);
      target.tvTitleName = Utils.findRequiredViewAsType(view, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
      target.ivBarMenu = Utils.findRequiredViewAsType(view, R.id.iv_bar_menu, "field 'ivBarMenu'", ImageView.class);
      target.maintanceList = Utils.findRequiredViewAsType(view, R.id.maintance_list, "field 'maintanceList'", GridView.class);
      target.starHour = Utils.findRequiredViewAsType(view, R.id.star_picker_hour, "field 'starHour'", WheelView.class);
      target.startMinu = Utils.findRequiredViewAsType(view, R.id.start_picker_minu, "field 'startMinu'", WheelView.class);
      target.startPickerLayout = Utils.findRequiredViewAsType(view, R.id.start_picker_layout, "field 'startPickerLayout'", LinearLayout.class);
      target.endHour = Utils.findRequiredViewAsType(view, R.id.end_picker_hour, "field 'endHour'", WheelView.class);
      target.endMinu = Utils.findRequiredViewAsType(view, R.id.end_picker_minu, "field 'endMinu'", WheelView.class);
      target.endPickerLayout = Utils.findRequiredViewAsType(view, R.id.end_picker_layout, "field 'endPickerLayout'", LinearLayout.class);
      target.contentLayout = Utils.findRequiredViewAsType(view, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
      AddSchduleActivity  target = this.target;
      // A repeat call lands here because the first call set target to null below.
      if (target == null)
          throw new IllegalStateException("Bindings already cleared.");
      // The reference is dropped before the fields are cleared, so the binding no longer keeps the
      // activity reachable.
      this.target = null;
      // Nulling each view field means the activity no longer holds its views once unbound. Any use
      // of these fields after unbind will meet null.
      target.mEnableSwitch = null;
      target.mSchduleName = null;
      target.tvAddStart = null;
      target.startLayout = null;
      target.tvAddEnd = null;
      target.endLayout = null;
      target.selectTimeLayout = null;
      target.mSchduleSave = null;
      target.ivGrayBack = null;
      target.tvTitleName = null;
      target.ivBarMenu = null;
      target.maintanceList = null;
      target.starHour = null;
      target.startMinu = null;
      target.startPickerLayout = null;
      target.endHour = null;
      target.endMinu = null;
      target.endPickerLayout = null;
      target.contentLayout = null;
  }
}
