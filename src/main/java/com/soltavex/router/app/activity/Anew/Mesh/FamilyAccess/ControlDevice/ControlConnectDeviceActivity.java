/*
 * Shows one family access rule and lets the user edit it: its name, whether its network access is
 * blocked, the devices bound to it and whether an enabled time rule limits it. onCreate reads the
 * rule and its list position from the intent. While the static isRefresh flag is set, onResume
 * asks the presenter for the family, user and time groups, and the success callbacks fill
 * mFamilies, mAllDevices with mDevices, and mTimeRules. Each edit rebuilds whole groups from these
 * lists with the current time as timestamp and sends them back through the presenter, so edits
 * depend on the lists being loaded first.
 */
package com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.ControlDevice;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.AddOrRemoveDev.AddOrRemoveActivity;
import com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.SchduleList.SchdulesActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.view.AORGroupView;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public  class ControlConnectDeviceActivity extends BaseActivity<ControlContract.controlPresenter>implements ControlContract.controlView, View.OnClickListener {
  @BindView(R.id.iv_gray_back)
  ImageView ivGrayBack;
  
  @BindView(R.id.tv_title_name)
  TextView tvTitleName;
  
  @BindView(R.id.control_dev_list)
  AORGroupView controlDevList;
  
  @BindView(R.id.time_rule_layout)
  LinearLayout ruleLayout;
  
  @BindView(R.id.iv_access_control)
  ImageView ivAccessControl;
  
  @BindView(R.id.tv_access_info)
  TextView tvAccessInfo;
  
  @BindView(R.id.control_dev_num)
  TextView controlDevNum;
  
  @BindView(R.id.iv_bar_menu)
  ImageView ivBarMenu;
  
  @BindView(R.id.tv_time_rule)
  TextView tvTimeRule;
  
  /**
   * Static, so it is shared by every instance. onCreate sets it so that the first onResume loads
   * the three groups, and onResume clears it after requesting, so a later resume reloads only if
   * something sets it true again.
   */
  public static boolean isRefresh;
  
  private PopupWindow window;
  
  /**
   * The rule being shown. getFamilySuccess replaces it with the entry of the loaded list whose id
   * equals mFamilyId, and the edit methods replace it with their rebuilt rule.
   */
  private Family.familyRule familyRule;
  
  /**
   * Mirrors familyRule's block flag; changeNetControl builds the new rule from its negation and
   * init picks the icon and text from it.
   */
  private boolean block;
  
  /**
   * Every family rule in the order the device returned them. position indexes into this list, and
   * the edits write the whole list back.
   */
  private List<Family.familyRule> mFamilies;
  
  /**
   * The devices bound to this rule, picked out of mAllDevices by currUserIds. This list is handed
   * to the device picker and becomes the rule's user id list in alterFamilyRule.
   */
  private List<Family.DeviceInfo> mDevices = new ArrayList<>();
  
  /**
   * Every device of the user group. It is sent back whole as the UserGroup after adding, removing
   * or deleting.
   */
  private List<Family.DeviceInfo> mAllDevices = new ArrayList<>();
  
  private List<Family.TimeRule> mTimeRules;
  
  private List<Integer> currTimeIds;
  
  private List<Integer> currUserIds;
  
  /**
   * Index of this rule inside mFamilies, taken from the intent at creation and never recomputed
   * after a reload.
   */
  private int position;
  
  /**
   * Id of the rule being shown, used to find it again in each reloaded family list.
   */
  private int mFamilyId;
  
  /**
   * ADD and DELETE match the type values handled in itemClick. ADD_CODE and DELETE_CODE are the
   * request codes used there and in onActivityResult.
   */
  private final int ADD = 0;
  
  private final int DELETE = 1;
  
  private final int ADD_CODE = 5;
  
  private final int DELETE_CODE = 10;
  
  /**
   * Set when the delete item is tapped. getUserSuccess finishes the activity when it sees it set.
   */
  private boolean isRemove = false;
  
  /**
   * True when any time rule referenced by this family rule is enabled; it chooses between the
   * limited and unlimited text.
   */
  private boolean isLimite = false;
  
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ms_activity_control_connect_device);
    ButterKnife.bind(this);
    isRefresh = true;
    // The intent must carry the rule under FAMILY_INFO; if it is absent, familyRule is null and
    // the getter calls below throw NullPointerException.
    this.familyRule = (Family.familyRule)getIntent().getSerializableExtra("FAMILY_INFO");
    // -1 means no list position was passed. Item clicks, the access icon and delete are refused
    // while position is -1.
    this.position = getIntent().getIntExtra("POSITION", -1);
    this.currUserIds = this.familyRule.getRefUsrIdList();
    this.currTimeIds = this.familyRule.getRefTmIdList();
    this.mFamilyId = this.familyRule.getId();
    this.application.setFamilyId(this.mFamilyId);
    init();
    initValues();
  }
  
  /**
   * Fills the title and the access control from familyRule. A blocked rule shows the play icon
   * with the not-access text, and an unblocked one shows the stop icon with the access text. It
   * runs again after each family reload.
   */
  private void init() {
    String familyName = this.familyRule.getName();
    this.block = this.familyRule.getBlock();
    this.tvTitleName.setText(familyName);
    if (this.block) {
      this.ivAccessControl.setImageResource(R.mipmap.ic_big_play);
      this.tvAccessInfo.setText(R.string.family_acc_item_not_access);
    } else {
      this.ivAccessControl.setImageResource(R.mipmap.ic_big_stop);
      this.tvAccessInfo.setText(R.string.family_acc_item_access);
    } 
  }
  
  /**
   * Creates the presenter that onResume and the edit methods call.
   */
  protected void initViews() {
    this.presenter = new ControlPresenter(this);
  }
  
  /**
   * Left empty because initViews assigns the presenter directly.
   */
  public void setPresenter(ControlContract.controlPresenter presenter) {}
  
  private void initValues() {
    this.ivGrayBack.setOnClickListener(this);
    this.ivBarMenu.setOnClickListener(this);
    this.ruleLayout.setOnClickListener(this);
    this.ivAccessControl.setOnClickListener(this);
    this.ivBarMenu.setImageResource(R.mipmap.ic_menu_more);
    this.controlDevList.setmOnItemClickListener(new AORGroupView.OnItemClickListener() {
          public void itemClick(View view, int type) {
            // Opening the picker needs the family list loaded and a known position, since its
            // result ends in alterFamilyRule, which writes into mFamilies at that position.
            if (ControlConnectDeviceActivity.this.mFamilies != null && ControlConnectDeviceActivity.this.position != -1) {
              Intent intent = new Intent(ControlConnectDeviceActivity.this.context, AddOrRemoveActivity.class);
              intent.putExtra("DEV", (Serializable)ControlConnectDeviceActivity.this.mDevices);
              intent.putExtra("TYPE", type);
              // ADD opens the picker to add devices (ADD_CODE); any other type opens it to
              // remove devices (DELETE_CODE).
              if (type == ADD) {
                ControlConnectDeviceActivity.this.startActivityForResult(intent, ADD_CODE);
              } else {
                ControlConnectDeviceActivity.this.startActivityForResult(intent, DELETE_CODE);
              } 
            } else {
              CustomToast.ShowCustomToast(R.string.connectdevices_tip_timeout);
            } 
          }
        });
  }
  
  private void initDeletePop(View parent) {
    View popView = LayoutInflater.from(this.context).inflate(R.layout.mesh_popup_header_delete, null);
    // Wraps its content both ways, and true makes the popup focusable.
    this.window = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    // With a background drawable and outside touch enabled, a tap outside the popup closes it.
    this.window.setBackgroundDrawable(new BitmapDrawable());
    this.window.setOutsideTouchable(true);
    this.window.setFocusable(true);
    Button headerDelete = popView.findViewById(R.id.header_delete);
    headerDelete.setOnClickListener(this);
    int statusBarHeight = 0;
    // The platform's status bar height is looked up by resource name; if it is not found, the id
    // is 0 and the offset stays 0.
    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0)
      statusBarHeight = getResources().getDimensionPixelSize(resourceId); 
    // Top right, placed just below the status bar
    this.window.showAtLocation(parent, Gravity.TOP | Gravity.RIGHT, 0, statusBarHeight);
  }
  
  /**
   * Removes the rule at position, then the devices and time rules it references, and sends all
   * three groups. For example, a rule referencing user ids [4, 7] and time id [2] drops devices 4
   * and 7 from mAllDevices and time rule 2 from mTimeRules. Devices and time rules are matched by
   * id alone, so any entry with those ids is removed.
   */
  private void deleteFamilyRule() {
    if (this.mFamilies != null && this.mTimeRules != null && this.mAllDevices != null && this.position != -1) {
      // The ids are taken from the removed list entry, not from the familyRule field.
      Family.familyRule familyRule = this.mFamilies.remove(this.position);
      List<Integer> timeIds = familyRule.getRefTmIdList();
      List<Integer> userIds = familyRule.getRefUsrIdList();
      for (Iterator<Family.DeviceInfo> iterator = this.mAllDevices.iterator(); iterator.hasNext(); ) {
        Family.DeviceInfo deviceInfo = iterator.next();
        if (userIds.contains(deviceInfo.getId()))
          iterator.remove(); 
      } 
      for (Iterator<Family.TimeRule> iterator1 = this.mTimeRules.iterator(); iterator1.hasNext(); ) {
        Family.TimeRule timeRule = iterator1.next();
        if (timeIds.contains(timeRule.getId()))
          iterator1.remove(); 
      } 
      // Each group is rebuilt whole from the current lists, each with its own call to
      // System.currentTimeMillis as timestamp.
      Family.familyGroup familyGroup = Family.familyGroup.newBuilder().addAllFamilyRule(this.mFamilies).setTimestamp(System.currentTimeMillis()).build();
      Family.UserGroup userGroup = Family.UserGroup.newBuilder().addAllDev(this.mAllDevices).setTimestamp(System.currentTimeMillis()).build();
      Family.TimeGroup timeGroup = Family.TimeGroup.newBuilder().addAllTmRule(this.mTimeRules).setTimestamp(System.currentTimeMillis()).build();
      this.presenter.setFamilyGroup(familyGroup);
      this.presenter.setUserGroup(userGroup);
      this.presenter.setTimeGroup(timeGroup);
    } 
  }
  
  private void changeNetControl() {
    // Refused, as item clicks are, until mFamilies is loaded and while position is -1. The rule is
    // replaced in place with its block flag flipped, so the other rules keep their order, and it is
    // kept as the current rule, so a next tap or edit starts from it.
    if (this.mFamilies == null || this.position == -1) {
      CustomToast.ShowCustomToast(R.string.connectdevices_tip_timeout);
      return;
    } 
    // Removing and then inserting at the same index keeps the other rules in their order.
    this.mFamilies.remove(this.position);
    Family.familyRule newFamilyRule = this.familyRule.toBuilder().setBlock(!this.block).build();
    this.familyRule = newFamilyRule;
    this.block = newFamilyRule.getBlock();
    this.mFamilies.add(this.position, newFamilyRule);
    Family.familyGroup familyGroup = Family.familyGroup.newBuilder().addAllFamilyRule(this.mFamilies).setTimestamp(System.currentTimeMillis()).build();
    this.presenter.setFamilyGroup(familyGroup);
  }
  
  /**
   * Rebuilds the current rule with its user id list replaced by the ids of mDevices, puts it back
   * at position and sends the family and user groups. The id, block flag, time group flag, name
   * and time ids are copied from the old rule.
   */
  private void alterFamilyRule() {
    if (this.mFamilies == null || this.familyRule == null || this.mAllDevices == null)
      return; 
    // If mDevices holds devices with ids 3 and 5, the new rule's user id list is [3, 5], whatever
    // it held before.
    List<Integer> userId = new ArrayList<>();
    for (Family.DeviceInfo d : this.mDevices) {
      userId.add(d.getId());
    } 
    this.mFamilies.remove(this.position);
    Family.familyRule newFamilyRule = Family.familyRule.newBuilder().setId(this.familyRule.getId()).setBlock(this.familyRule.getBlock()).setTmGrpEnable(this.familyRule.getTmGrpEnable()).setName(this.familyRule.getName()).addAllRefTmId(this.familyRule.getRefTmIdList()).addAllRefUsrId(userId).build();
    this.familyRule = newFamilyRule;
    this.mFamilies.add(this.position, newFamilyRule);
    Family.familyGroup familyGroup = Family.familyGroup.newBuilder().addAllFamilyRule(this.mFamilies).setTimestamp(System.currentTimeMillis()).build();
    Family.UserGroup userGroup = Family.UserGroup.newBuilder().addAllDev(this.mAllDevices).setTimestamp(System.currentTimeMillis()).build();
    // The save dialog is hidden by getFamilySuccess or by setFamilyFailed and setUserFailed;
    // setFamilySuccess and setUserSuccess leave it showing.
    showSaveDialog();
    this.presenter.setFamilyGroup(familyGroup);
    this.presenter.setUserGroup(userGroup);
  }
  
  protected void onResume() {
    super.onResume();
    LogUtil.i("-----------isRefresh", "" + isRefresh);
    if (isRefresh) {
      // The loading dialog is hidden in getUserSuccess or getUserFailed. The three requests run
      // together, so their answers may arrive in any order.
      showLoadingDialog();
      this.presenter.getFamilyGroup();
      this.presenter.getUserGroup();
      this.presenter.getTimeGroup();
      isRefresh = false;
    } 
  }
  
  public void toNextActivity(Class c) {}
  
  public void ErrorHandle(int errorCode) {}
  
  /**
   * Copies the list so later edits do not change the list passed in. If no rule carries mFamilyId,
   * familyRule keeps its previous value and its ids are read again from it.
   */
  public void getFamilySuccess(List<Family.familyRule> familyRules) {
    // Once finishing has begun, late answers are ignored so that no view is touched.
    if (isFinishing())
      return; 
    this.mFamilies = new ArrayList<>();
    this.mFamilies.addAll(familyRules);
    for (Family.familyRule familyRule : this.mFamilies) {
      if (this.mFamilyId == familyRule.getId()) {
        this.familyRule = familyRule;
        break;
      } 
    } 
    this.currTimeIds = this.familyRule.getRefTmIdList();
    this.currUserIds = this.familyRule.getRefUsrIdList();
    init();
    this.application.setFamilyRules(this.mFamilies);
    hideSaveDialog();
  }
  
  public void setFamilySuccess() {}
  
  public void setFamilyFailed(int errorCode) {
    hideSaveDialog();
    CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
  }
  
  /**
   * Picks this rule's devices using currUserIds as they stand when this answer arrives. If it
   * comes before the family answer, those ids are still the ones from the rule passed in the
   * intent.
   */
  public void getUserSuccess(List<Family.DeviceInfo> deviceInfos) {
    if (isFinishing())
      return; 
    this.mAllDevices = new ArrayList<>();
    this.mAllDevices.addAll(deviceInfos);
    this.mDevices = new ArrayList<>();
    for (Family.DeviceInfo deviceInfo : this.mAllDevices) {
      if (this.currUserIds.contains(deviceInfo.getId()))
        this.mDevices.add(deviceInfo); 
    } 
    this.controlDevList.setData(this.mDevices);
    this.controlDevNum.setText(getString(R.string.control_dev_num, this.mDevices.size()));
    hideLoadingDialog();
    // After a delete, the activity closes once the device list answer arrives.
    if (this.isRemove)
      finish(); 
  }
  
  public void getUserFailed(int errorCode) {
    hideLoadingDialog();
    CustomToast.ShowCustomToast(R.string.connectdevices_tip_timeout);
  }
  
  public void setUserSuccess() {}
  
  public void setUserFailed(int errorCode) {
    hideSaveDialog();
    CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
  }
  
  public void getTimeSuccess(List<Family.TimeRule> timeRules) {
    if (isFinishing())
      return; 
    this.isLimite = false;
    this.mTimeRules = new ArrayList<>();
    this.mTimeRules.addAll(timeRules);
    for (Family.TimeRule timeRule : this.mTimeRules) {
      // Only a time rule that is both referenced by this rule and enabled counts. With currTimeIds
      // [1], a disabled rule 1 and an enabled rule 2, isLimite stays false and the unlimited text
      // is shown.
      if (this.currTimeIds.contains(timeRule.getId()) && timeRule.getEnable())
        this.isLimite = true; 
    } 
    if (this.isLimite) {
      this.tvTimeRule.setText(R.string.control_dev_limit);
    } else {
      this.tvTimeRule.setText(R.string.control_dev_unlimit);
    } 
  }
  
  public void getTimeFailed(int errorCode) {}
  
  public void setTimeSuccess() {}
  
  public void setTimeFailed(int errorCode) {}
  
  /**
   * Both results need RESULT_OK, so a cancelled picker changes nothing.
   */
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK counts, so a cancelled picker changes nothing.
    if (requestCode == ADD_CODE && resultCode == RESULT_OK) {
      // The added devices are appended to both lists without an id check, so a device already
      // present would appear twice.
      List<Family.DeviceInfo> addDevices = (List<Family.DeviceInfo>)data.getSerializableExtra("ADD_DEV");
      this.mDevices.addAll(addDevices);
      this.mAllDevices.addAll(addDevices);
      alterFamilyRule();
    } 
    if (requestCode == DELETE_CODE && resultCode == RESULT_OK) {
      List<Family.DeviceInfo> deviceInfos = (List<Family.DeviceInfo>)data.getSerializableExtra("DELETE_DEV");
      // Removal goes by id rather than by object, since the returned devices arrive as
      // deserialized copies.
      List<Integer> deviceIds = new ArrayList<>();
      for (Family.DeviceInfo deviceInfo : deviceInfos)
        deviceIds.add(deviceInfo.getId()); 
      for (Iterator<Family.DeviceInfo> iterator = this.mAllDevices.iterator(); iterator.hasNext(); ) {
        Family.DeviceInfo deviceInfo = iterator.next();
        if (deviceIds.contains(deviceInfo.getId()))
          iterator.remove(); 
      } 
      for (Iterator<Family.DeviceInfo> iterator1 = this.mDevices.iterator(); iterator1.hasNext(); ) {
        Family.DeviceInfo deviceInfo = iterator1.next();
        if (deviceIds.contains(deviceInfo.getId()))
          iterator1.remove(); 
      } 
      alterFamilyRule();
    } 
  }
  
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_access_control:
        changeNetControl();
        break;
      case R.id.iv_gray_back:
        finish();
        break;
      case R.id.iv_bar_menu:
        initDeletePop(this.ivBarMenu);
        break;
      // isRemove is set before the delete requests so that getUserSuccess can close the screen.
      // window is the popup shown by the last menu tap.
      case R.id.header_delete:
        showSaveDialog();
        this.isRemove = true;
        deleteFamilyRule();
        this.window.dismiss();
        break;
      case R.id.time_rule_layout:
        // The rule's time ids are copied into an ArrayList because putIntegerArrayListExtra
        // accepts only that type.
        if (this.currTimeIds == null)
          return; 
        ArrayList<Integer> timeIds = new ArrayList<>();
        timeIds.addAll(this.currTimeIds);
        Intent intent = new Intent(this.context, SchdulesActivity.class);
        intent.putIntegerArrayListExtra("TIME_RULE_LIST", timeIds);
        startActivity(intent);
        break;
    } 
  }
}
