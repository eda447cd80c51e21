/*
 * Edits one time rule and writes it back to the router in up to two steps. The presenter first
 * loads the full time-rule list and family list into local copies. Save or Delete changes the rule
 * list and sends the whole time group. When that succeeds, an added or deleted rule also changes
 * the current family's list of rule ids, so the whole family group is sent next, while an edited
 * rule finishes at once. Both loads must have returned before Save or Delete does anything.
 */
package com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.AddSchdule;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.ControlDevice.ControlConnectDeviceActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.app.view.LoopWheel.adapter.ArrayWheelAdapter;
import com.soltavex.router.app.view.LoopWheel.lib.WheelView;
import com.soltavex.router.app.view.LoopWheel.listener.OnItemSelectedListener;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adds (IS_NEW) or edits (TIME_RULE) one time rule of the current family group: name, on/off,
 * start and end time, and week days ("1#2#..#7", Monday = 1; "" = no day set). A new rule's id
 * is added to the group's rule ids; the menu of an edited rule deletes it.
 */
public class AddSchduleActivity extends BaseActivity<AddSchduleContract.addSchdulePresenter> implements AddSchduleContract.addSchduleView, View.OnClickListener {
    @BindView(R.id.tlb_enable_switch)
    ToggleButton mEnableSwitch;
    @BindView(R.id.tv_schdule_name)
    EditText mSchduleName;
    @BindView(R.id.tv_add_start)
    TextView tvAddStart;
    @BindView(R.id.start_layout)
    LinearLayout startLayout;
    @BindView(R.id.tv_add_end)
    TextView tvAddEnd;
    @BindView(R.id.end_layout)
    LinearLayout endLayout;
    @BindView(R.id.select_time_layout)
    RelativeLayout selectTimeLayout;
    @BindView(R.id.btn_schdule_save)
    Button mSchduleSave;
    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_bar_menu)
    ImageView ivBarMenu;
    @BindView(R.id.maintance_list)
    GridView maintanceList;
    @BindView(R.id.star_picker_hour)
    WheelView starHour;
    @BindView(R.id.start_picker_minu)
    WheelView startMinu;
    @BindView(R.id.start_picker_layout)
    LinearLayout startPickerLayout;
    @BindView(R.id.end_picker_hour)
    WheelView endHour;
    @BindView(R.id.end_picker_minu)
    WheelView endMinu;
    @BindView(R.id.end_picker_layout)
    LinearLayout endPickerLayout;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;

    /**
     * From IS_NEW, default true; it picks the title and hides the delete menu for a new rule.
     */
    private boolean isNew;
    /**
     * Set only by delete; it makes the time-group success step remove the id from the family, and
     * it picks the delete message.
     */
    private boolean isDelete;
    /**
     * Rule being edited, from TIME_RULE; it is null when adding, which also makes save pick a new
     * id.
     */
    private Family.TimeRule mRule;
    /**
     * Rule built by save; it is read again once the time group is stored, to add its id to the
     * family.
     */
    private Family.TimeRule mNewRule;
    /**
     * Mutable copies of the router's lists; they are null until the presenter's get callbacks run,
     * and save and delete refuse to act while either is null.
     */
    private List<Family.TimeRule> mTimeRules;
    private List<Family.familyRule> mFamilies;
    /**
     * Delete popup, kept so the delete tap can dismiss it.
     */
    private PopupWindow window;

    @Override
    protected void initViews() {
        presenter = new AddSchdulePresenter(this);
    }

    @Override
    public void setPresenter(AddSchduleContract.addSchdulePresenter presenter) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_add_schdule);
        ButterKnife.bind(this);
        isNew = getIntent().getBooleanExtra("IS_NEW", true);
        mRule = (Family.TimeRule) getIntent().getSerializableExtra("TIME_RULE");
        tvTitleName.setText(isNew ? R.string.add_schdule_title_add : R.string.add_schdule_title_edit);
        ivBarMenu.setImageResource(R.mipmap.ic_menu_more);
        ivBarMenu.setVisibility(isNew ? View.GONE : View.VISIBLE);
        ivGrayBack.setOnClickListener(this);
        ivBarMenu.setOnClickListener(this);
        startLayout.setOnClickListener(this);
        endLayout.setOnClickListener(this);
        mSchduleSave.setOnClickListener(this);
        List<String> days = Arrays.asList(getString(R.string.add_schdule_m), getString(R.string.add_schdule_tu),
                getString(R.string.add_schdule_w), getString(R.string.add_schdule_th), getString(R.string.add_schdule_f),
                getString(R.string.add_schdule_sa), getString(R.string.add_schdule_su));
        maintanceList.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        maintanceList.setAdapter(new ArrayAdapter<>(this, R.layout.ms_schdule_day_item, days));
        // The default window is 22:00 to 07:00 in minutes since midnight (1320 and 420); an edited
        // rule replaces both.
        int begin = 22 * 60;
        int end = 7 * 60;
        mEnableSwitch.setChecked(true);
        if (mRule != null) {
            mSchduleName.setText(mRule.getDesc());
            mEnableSwitch.setChecked(mRule.getEnable());
            begin = mRule.getBeginInMin();
            end = mRule.getEndInMin();
            // An empty week is skipped because splitting "" gives one empty piece that parseInt
            // rejects. Day d checks grid position d - 1, so "1#3" checks Monday and Wednesday.
            if (!mRule.getWeek().isEmpty()) {
                for (String day : mRule.getWeek().split("#")) {
                    maintanceList.setItemChecked(Integer.parseInt(day) - 1, true);
                }
            }
        }
        initWheel(starHour, startMinu, begin, tvAddStart);
        initWheel(endHour, endMinu, end, tvAddEnd);
        // Both wheels start hidden; tapping the start or end row opens one at a time.
        startPickerLayout.setVisibility(View.GONE);
        endPickerLayout.setVisibility(View.GONE);
        // Results land in getTimeGroupSuccess and getFamilyGroupSuccess, which save and delete
        // depend on.
        presenter.getTimeGroup();
        presenter.getFamliyGroup();
    }

    /**
     * Fills the hour wheel with 00 to 23 and the minute wheel with 00 to 59, selects the time
     * inMin, and keeps text showing the pair as HH:mm. Example: 1320 selects hour 22 and minute 0
     * and shows 22:00.
     */
    private void initWheel(final WheelView hour, final WheelView minute, int inMin, final TextView text) {
        List<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) hours.add(String.format("%02d", i));
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) minutes.add(String.format("%02d", i));
        hour.setAdapter(new ArrayWheelAdapter(hours));
        minute.setAdapter(new ArrayWheelAdapter(minutes));
        hour.setCurrentItem(inMin / 60);
        minute.setCurrentItem(inMin % 60);
        OnItemSelectedListener listener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                text.setText(String.format("%02d:%02d", hour.getCurrentItem(), minute.getCurrentItem()));
            }
        };
        hour.setOnItemSelectedListener(listener);
        minute.setOnItemSelectedListener(listener);
        // Called once to show the starting time before any scroll; the index is ignored because
        // both wheels are read.
        listener.onItemSelected(0);
    }

    /**
     * Joins the checked positions as 1-based numbers with #, Monday first: Monday and Friday give
     * "1#5", and no checked day gives "".
     */
    private String getWeek() {
        StringBuilder week = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            if (maintanceList.isItemChecked(i)) {
                if (week.length() > 0) week.append("#");
                week.append(i + 1);
            }
        }
        return week.toString();
    }

    private void save() {
        String name = mSchduleName.getText().toString().trim();
        // The name is trimmed first, so a name of only spaces is rejected too.
        if (name.isEmpty()) {
            CustomToast.ShowCustomToast(R.string.add_schdule_name_empty);
            return;
        }
        if (mTimeRules == null || mFamilies == null) {
            CustomToast.ShowCustomToast(R.string.connectdevices_tip_timeout);
            return;
        }
        // An edited rule keeps its id; a new one takes the lowest id no stored rule uses, so
        // stored ids 0, 1 and 3 give 2.
        int id = 0;
        if (mRule != null) {
            id = mRule.getId();
        } else {
            while (indexOfRule(id) != -1) id++;
        }
        // Times are stored as minutes since midnight from the wheel positions; 07:30 becomes 450.
        mNewRule = Family.TimeRule.newBuilder().setId(id).setDesc(name).setEnable(mEnableSwitch.isChecked())
                .setBeginInMin(starHour.getCurrentItem() * 60 + startMinu.getCurrentItem())
                .setEndInMin(endHour.getCurrentItem() * 60 + endMinu.getCurrentItem())
                .setWeek(getWeek()).build();
        // The id is looked up again, so an edit replaces the rule in place and a new rule is
        // appended.
        int index = indexOfRule(id);
        if (index == -1) {
            mTimeRules.add(mNewRule);
        } else {
            mTimeRules.set(index, mNewRule);
        }
        PopUtil.showSavePop(context, R.string.normal_pop_saving);
        // The whole rule list is sent, not just this rule, stamped with the current time; the
        // reply arrives in setTimeGroupSuccess.
        presenter.setTimeGroup(Family.TimeGroup.newBuilder().addAllTmRule(mTimeRules).setTimestamp(System.currentTimeMillis()).build());
    }

    private void delete() {
        if (mTimeRules == null || mFamilies == null) {
            CustomToast.ShowCustomToast(R.string.connectdevices_tip_timeout);
            return;
        }
        // Set before sending, because setTimeGroupSuccess reads it to take the id out of the
        // family.
        isDelete = true;
        int index = indexOfRule(mRule.getId());
        // If the rule is already gone from the loaded list, the unchanged list is still sent.
        if (index != -1) mTimeRules.remove(index);
        PopUtil.showSavePop(context, R.string.normal_pop_saving);
        presenter.setTimeGroup(Family.TimeGroup.newBuilder().addAllTmRule(mTimeRules).setTimestamp(System.currentTimeMillis()).build());
    }

    /**
     * Linear search by rule id that returns -1 when the id is absent; callers check that the list
     * is loaded first.
     */
    private int indexOfRule(int id) {
        for (int i = 0; i < mTimeRules.size(); i++) {
            if (mTimeRules.get(i).getId() == id) return i;
        }
        return -1;
    }

    private void showDeletePop() {
        View popView = LayoutInflater.from(context).inflate(R.layout.mesh_popup_header_delete, null);
        // The popup takes focus, and its background together with outside touch lets a tap
        // elsewhere close it.
        window = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        // The delete item routes to this activity's onClick, which closes the popup and deletes
        // the rule.
        popView.findViewById(R.id.header_delete).setOnClickListener(this);
        window.showAsDropDown(ivBarMenu);
    }

    @Override
    public void getFamilyGroupSuccess(List<Family.familyRule> familyRules) {
        // Copied so that later edits change this screen's lists only, not the ones passed in.
        mFamilies = new ArrayList<>(familyRules);
    }

    @Override
    public void getTimeGroupSuccess(List<Family.TimeRule> timeRules) {
        mTimeRules = new ArrayList<>(timeRules);
    }

    @Override
    public void setTimeGroupSuccess() {
        // Editing keeps the rule's id, so the family's references need no change and the flow ends
        // here.
        if (!isNew && !isDelete) {
            done();
            return;
        }
        // Only the family whose id matches the app's current family id is changed; the others are
        // sent back as loaded.
        int familyId = application.getFamilyId();
        for (int i = 0; i < mFamilies.size(); i++) {
            Family.familyRule rule = mFamilies.get(i);
            if (rule.getId() != familyId) continue;
            List<Integer> ids = new ArrayList<>(rule.getRefTmIdList());
            if (isDelete) {
                // Integer.valueOf makes remove drop the value, not the entry at that index.
                ids.remove(Integer.valueOf(mRule.getId()));
            } else if (!ids.contains(mNewRule.getId())) {
                ids.add(mNewRule.getId());
            }
            // tmGrpEnable is true only while the id list is non-empty, so removing the last
            // referenced rule clears it.
            mFamilies.set(i, rule.toBuilder().clearRefTmId().addAllRefTmId(ids).setTmGrpEnable(!ids.isEmpty()).build());
        }
        // The whole family list is sent; its success ends in done through setFamliyGroupSuccess.
        presenter.setFamliyGroup(Family.familyGroup.newBuilder().addAllFamilyRule(mFamilies).setTimestamp(System.currentTimeMillis()).build());
    }

    @Override
    public void setFamliyGroupSuccess() {
        done();
    }

    /**
     * Marks ControlConnectDeviceActivity for refresh through its static flag and finishes after
     * 1300 ms, posted on the back arrow.
     */
    private void done() {
        PopUtil.hideSavePop(true, isDelete ? R.string.normal_pop_delete_success : R.string.normal_pop_save_success);
        ControlConnectDeviceActivity.isRefresh = true;
        ivGrayBack.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1300);
    }

    @Override
    public void ErrorHandle(int code) {
    }

    @Override
    public void toNextActivity(Class activity) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.iv_bar_menu:
                showDeletePop();
                break;
            case R.id.header_delete:
                window.dismiss();
                delete();
                break;
            case R.id.start_layout:
                // Opening or closing one picker always closes the other, so at most one is open.
                startPickerLayout.setVisibility(startPickerLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                endPickerLayout.setVisibility(View.GONE);
                break;
            case R.id.end_layout:
                endPickerLayout.setVisibility(endPickerLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                startPickerLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_schdule_save:
                save();
                break;
        }
    }
}
