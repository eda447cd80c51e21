/*
 * Screen for viewing and changing the router's time zone and automatic daylight-saving flag. On
 * create it binds the views, asks the presenter for the current setting and shows a loading
 * dialog. It lists the zones from a string array. The presenter's success callback fills the
 * current time and date, the selected row and the toggle. A row tap and the toggle update timeZone
 * and isChecked. Save sends them back as a DaylightSaving message. On success a popup shows and
 * the screen closes after one second.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshLightTime;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.Adapter.TimeZoneListAdapter;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.TimeUtils;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class DayLightTimeActivity extends BaseActivity<DayLightTimeContract.DayLightTimePresent>
        implements DayLightTimeContract.DayLightTimeView {

    @BindView(R.id.iv_gray_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitle;
    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;

    @BindView(R.id.time_zone_rv)
    RecyclerView rvTimeZone;
    @BindView(R.id.current_time_tv)
    TextView curTimeTv;
    @BindView(R.id.current_date_tv)
    TextView curDateTv;
    @BindView(R.id.time_zone_setting_btn)
    ToggleButton toggleButton;

    /**
     * Auto-daylight flag sent on save. It is set from the loaded config and from every toggle
     * click.
     */
    private boolean isChecked = false;
    /**
     * Offset in whole hours, equal to the list position minus 12. It is multiplied by 3600 when
     * saved.
     */
    private int timeZone = 0;
    private TimeZoneListAdapter timeZoneListAdapter;


    @Override
    public void setPresenter(DayLightTimeContract.DayLightTimePresent presenter) {

    }

    @Override
    protected void initViews() {
        // The presenter is created only here. initView calls it right away, so this must run
        // first.
        presenter = new DayLightTimePresent(this);
    }

    private void initView() {
        tvTitle.setText(R.string.ms_time_zone_title);
        tvBarMenu.setText(R.string.save);

        // Request is sent before the dialog is shown. Both the success and failure callbacks hide
        // the dialog.
        presenter.getDayLightTimeConfig();
        showLoadingDialog();
        List<String> list = new ArrayList<>();
        // Row order in this array defines the mapping. Position p stands for an offset of p - 12
        // hours.
        list.addAll(Arrays.asList(getResources().getStringArray(R.array.mesh_time_zone)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvTimeZone.setLayoutManager(new LinearLayoutManager(context));
        rvTimeZone.setNestedScrollingEnabled(false);
        timeZoneListAdapter = new TimeZoneListAdapter(list, context);
        rvTimeZone.setAdapter(timeZoneListAdapter);
        // The selection change is local only. Nothing goes to the router until the save menu is
        // pressed.
        timeZoneListAdapter.setmItemClick(new TimeZoneListAdapter.RecyclerItemClick() {
            @Override
            public void onClick(View view, int postion) {
                LogUtil.i("TimeZoneDebug","position="+postion);
                timeZoneListAdapter.setSelectedItem(postion);
                // Example: tapping position 20 gives timeZone 8, and tapping position 0 gives -12.
                timeZone = postion - 12;
            }
        });
    }

    private void saveTimeZoneConfig() {
        PopUtil.showSavePop(context,R.string.normal_pop_saving);
        // Seconds are sent. Offset 8 becomes 28800, and -5 becomes -18000.
        Advance.DaylightSaving daylightSaving = Advance.DaylightSaving.newBuilder()
                .setAutoDaylight(isChecked)
                .setTimeZone(timeZone * 3600)
                .setTimestamp(System.currentTimeMillis())
                .build();
        LogUtil.i("TimeZoneDebug","saveTimeZoneConfig    daylightSaving="+daylightSaving);
        presenter.setTimeZoneConfig(daylightSaving);
    }

    @OnClick({R.id.iv_gray_back, R.id.time_zone_setting_btn, R.id.tv_bar_menu})
    public void onClick(View view) {
        // All three bound click targets go through this switch. The title and the list have no
        // click handler here.
        switch (view.getId()) {
            case R.id.iv_gray_back:
                onBackPressed();
                break;
            case R.id.tv_bar_menu:
                saveTimeZoneConfig();
                break;
            case R.id.time_zone_setting_btn:
                // Reads the toggle after the click has already flipped it, so isChecked matches
                // what the user now sees.
                isChecked = toggleButton.isChecked();
                break;

        }

    }

    /**
     * Stores the router's values as this screen's working state, so a save without edits sends
     * them back.
     */
    @Override
    public void getDayLightTimeConfigSuccess(Advance.DaylightSaving daylightSaving) {
        hideLoadingDialog();
        long systime = daylightSaving.getSystime();
        // Integer division. For example, -18000 gives -5, which then selects row 7 through
        // timeZone + 12.
        this.timeZone = daylightSaving.getTimeZone() / 3600;
        this.isChecked = daylightSaving.getAutoDaylight();
        String curTime = TimeUtils.getTimeString(this.timeZone, systime);
        String curDate = TimeUtils.getDateString(this.timeZone, systime);
        curTimeTv.setText(getResources().getString(R.string.ms_time_zone_cur_time, curTime));
        curDateTv.setText(getResources().getString(R.string.ms_time_zone_cur_date, curDate));
        LogUtil.i("TimeZoneDebug","systime="+systime+"timezone="+timeZone+"\n -----"+"curTime="+curTime+"curDate="+curDate);
        timeZoneListAdapter.setSelectedItem(timeZone+12);
        toggleButton.setChecked(isChecked);
    }

    @Override
    public void getDayLightTimeConfigFail() {
        // The dialog is touched only while the activity is still alive, since the result can
        // arrive after it has started finishing.
        if (!isFinishing()){
            hideLoadingDialog();
        }
    }

    @Override
    public void setDayLightTimeConfigSuccess() {
        PopUtil.hideSavePop(true,R.string.normal_pop_save_success);
        // One-shot timer delivered on the main thread. The success popup stays visible for about a
        // second before the screen closes.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        onBackPressed();
                    }
                });

    }

    @Override
    public void setDayLightTimeConfigError() {
        if (!isFinishing()) {
            PopUtil.hideSavePop();
        }
    }

    /**
     * Views are bound before initView, which uses the title, menu and list fields.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ms_activity_time_zone_setting);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void toNextActivity(Class cls) {

    }

    @Override
    public void ErrorHandle(int code) {

    }
}
