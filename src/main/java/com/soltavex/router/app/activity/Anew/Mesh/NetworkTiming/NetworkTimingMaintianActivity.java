/*
 * Shows and edits the router's automatic maintenance schedule: an on/off switch, a delayed-restart
 * switch, a reboot time picked on two wheels, and a grid of seven toggleable entries. On start it
 * asks the presenter for the stored configuration and shows a loading dialog; showGetSuccess then
 * fills the switches, the time and the shared SparseIntArray. Taps on the grid flip entries in
 * that array and the wheels rewrite the time string. The save action packs everything into an
 * AutoMaint message for the presenter, which reloads the configuration after a successful write.
 */
package com.soltavex.router.app.activity.Anew.Mesh.NetworkTiming;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.app.view.LoopWheel.adapter.ArrayWheelAdapter;
import com.soltavex.router.app.view.LoopWheel.lib.WheelView;
import com.soltavex.router.app.view.LoopWheel.listener.OnItemSelectedListener;
import com.soltavex.router.network.net.data.protocal.body.Protocal2304Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NetworkTimingMaintianActivity extends BaseActivity<MaintanceContract.maintancePresenter>
        implements View.OnClickListener, AdapterView.OnItemClickListener, MaintanceContract.maintanceView
        , View.OnTouchListener, CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @BindView(R.id.tv_time_mainten)
    TextView tvTimeMainten;
    @BindView(R.id.tlb_mainten_switch)
    ToggleButton tlbMaintenSwitch;
    @BindView(R.id.tv_delayed_restart)
    TextView tvDelayedRestart;
    @BindView(R.id.tlb_delayed_switch)
    ToggleButton tlbDelayedSwitch;
    @BindView(R.id.btn_network_mainten_save)
    Button btnSave;
    @BindView(R.id.maintance_list)
    GridView maintanceList;
    @BindView(R.id.reboot_time)
    TextView rebootTime;
    @BindView(R.id.maintance_set_time)
    LinearLayout mSetTime;
    @BindView(R.id.time_picker_hour)
    WheelView pickerHour;
    @BindView(R.id.time_picker_minu)
    WheelView pickerMinu;
    @BindView(R.id.picker_layout)
    LinearLayout pickerLayout;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.delay_layout)
    LinearLayout delayLayout;
    private GridAdapter mAdapter;
    private List<String> data;
    /**
     * Zero-padded hour and minute parts. Both must be set before either wheel listener runs, or
     * the joined time would contain "null".
     */
    private String mHour, mMinu;
    /**
     * Time string sent on save, in HH:MM form; updated by the wheels and by the loaded
     * configuration.
     */
    private String time = "00:00";
    private List<String> hours, minu;

    private Advance.AutoMaint autoMaint;
    /**
     * Semicolon-separated frequency, built on save from the seven array slots.
     */
    private String freq;

    /**
     * Selection state per grid position: 0 for off, 1 for on, keys 0 to 6, and missing keys read
     * as 0. After setSelecte the adapter holds this same instance.
     */
    private SparseIntArray array = new SparseIntArray(7);
    /**
     * Application mode, read in initValues; -1 until then.
     */
    private int mode = -1;

    @Override
    protected void initViews() {
        // The presenter is created here; setPresenter does nothing.
        presenter = new MaintancePresenter(this);
    }

    @Override
    public void setPresenter(MaintanceContract.maintancePresenter presenter) {

    }

    /**
     * Seven zero flags, the frequency for no selected grid entry. Save refuses it, and strToArr
     * uses it for an empty value.
     */
    private final String DEFAULT_DATA_SELECTE = "0;0;0;0;0;0;0";

    @Override
    public void ErrorHandle(int code) {

    }

    public void toNextActivity(Class activity) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_network_timing_maintian);
        // Views must be bound before initValues touches them.
        ButterKnife.bind(this);
        initValues();
    }

    /**
     * Parses an H:M string, moves both wheels to those positions and stores the zero-padded parts.
     * For example "7:5" puts the wheels at 7 and 5 and sets mHour "07" and mMinu "05". An empty
     * string counts as "00:00"; parts that are not integers make Integer.valueOf throw.
     */
    private void StringToInt(String time) {
        if (time.equals("")) {
            time = "00:00";
        }
        String[] split = time.split(":");
        int hour = Integer.valueOf(split[0]);
        int minu = Integer.valueOf(split[1]);
        pickerHour.setCurrentItem(hour);
        pickerMinu.setCurrentItem(minu);
        mHour = hour < 10 ? "0" + hour : hour + "";
        mMinu = minu < 10 ? "0" + minu : minu + "";
    }

    private void initData() {
        data = new ArrayList<>();
        hours = new ArrayList<>();
        minu = new ArrayList<>();
        // Grid labels come from a string array resource; the grid shows one cell per entry, and
        // each cell's position is the key it toggles in the selection array.
        data.addAll(Arrays.asList(getResources().getStringArray(R.array.mesh_week)));
        // Hours run 00 to 23 and minutes 00 to 59 in order, so a wheel index equals the value
        // itself; StringToInt and the wheel listeners rely on this.
        for (int i = 0; i < 24; i++) {
            String s = i < 10 ? "0" + i : "" + i;
            hours.add(s);
        }
        for (int i = 0; i < 60; i++) {
            String s = i < 10 ? "0" + i : "" + i;
            minu.add(s);
        }
    }

    private void initValues() {
        // initData must come first, because the grid adapter and both wheel adapters take its
        // lists.
        initData();
        mode = application.getMode();
        tvBarMenu.setText(R.string.save);
        tvTitleName.setText(R.string.net_time_main_title);
        mAdapter = new GridAdapter(data, this);
        maintanceList.setAdapter(mAdapter);
        pickerHour.setAdapter(new ArrayWheelAdapter<>(hours));
        pickerMinu.setAdapter(new ArrayWheelAdapter<>(minu));
        // Seeds the wheels and the padded parts from the label's initial text before any listener
        // can fire.
        StringToInt(rebootTime.getText().toString());
        // The loaded configuration arrives later in showGetSuccess, which closes the loading
        // dialog.
        presenter.getMaintance();
        showLoadingDialog();
        // The delayed-restart row is hidden when the application mode is 16.
        delayLayout.setVisibility(mode == 16 ? View.GONE : View.VISIBLE);
        setListener();
    }


    private void setListener() {
        ivGrayBack.setOnClickListener(this);
        tvBarMenu.setOnClickListener(this);
        mSetTime.setOnClickListener(this);
        maintanceList.setOnItemClickListener(this);
        // Only the maintenance switch gets the checked-change listener; the delayed switch is read
        // only on save.
        tlbMaintenSwitch.setOnCheckedChangeListener(this);

        pickerHour.setOnTouchListener(this);
        pickerMinu.setOnTouchListener(this);
        pickerHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Each listener rebuilds the whole time using the other part as stored. For
                // example, minute index 5 with mHour "07" gives "07:05".
                mHour = index < 10 ? "0" + index : index + "";
                time = mHour + ":" + mMinu;
                rebootTime.setText(time);
            }
        });
        pickerMinu.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mMinu = index < 10 ? "0" + index : index + "";
                time = mHour + ":" + mMinu;
                rebootTime.setText(time);
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.tv_bar_menu:
                // Slot 6 goes first, then slots 0 to 5, reversing the mapping in strToArr. For
                // example, slots 1 and 6 on give "1;0;1;0;0;0;0".
                freq = "" + array.get(6) + ";" + array.get(0) + ";" +
                        array.get(1) + ";" + array.get(2) + ";" +
                        array.get(3) + ";" + array.get(4) + ";" +
                        array.get(5) + "";

                // With nothing selected, nothing is sent and a toast is shown instead.
                if (!freq.equals(DEFAULT_DATA_SELECTE)) {
                    pickerLayout.setVisibility(View.GONE);
                    // Resetting the tag to "0" means the next tap on the time row opens the
                    // picker.
                    mSetTime.setTag("0");
                    PopUtil.showSavePop(context, R.string.normal_pop_saving);
                    // The saving popup stays until showSetSuccess or showSetFailed hides it.
                    submitData();
                } else {
                    CustomToast.ShowCustomToast(R.string.net_time_main_notify);
                }
                break;
            case R.id.maintance_set_time:
                // The tag tracks whether the picker is open. "0" opens it and sets "1"; any other
                // value, including no tag at all, closes it and sets "0".
                if ("0".equals(mSetTime.getTag())) {
                    pickerLayout.setVisibility(View.VISIBLE);
                    mSetTime.setTag("1");
                    rebootTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    pickerLayout.setVisibility(View.GONE);
                    mSetTime.setTag("0");
                    rebootTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Loads a frequency string into the selection array; an empty value becomes all zeros. Slots
     * beyond the number of parts in the string keep their previous values, and a part that is not
     * an integer makes Integer.valueOf throw.
     */
    private void strToArr(String select) {
        if (select.equals("")) {
            select = DEFAULT_DATA_SELECTE;
        }

        String arr[] = select.split(";");

        // the first entry is stored at index 6, the rest shift down by one
        for (int i = 0; i < arr.length; i++) {
            if (i == 0) {
                array.put(6, Integer.valueOf(arr[i]));
            } else {
                array.put(i - 1, Integer.valueOf(arr[i]));
            }
        }
    }

    /**
     * Uses the time and freq fields as they stand, so onClick must build freq first. The timestamp
     * is the current time in milliseconds.
     */
    private void submitData() {
        autoMaint = Advance.AutoMaint.newBuilder()
                .setTime(time)
                .setDelay(tlbDelayedSwitch.isChecked())
                .setStatus(tlbMaintenSwitch.isChecked())
                .setFreq(freq)
                .setTimestamp(System.currentTimeMillis())
                .build();
        presenter.setMaintance(autoMaint);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Flips the clicked position between 0 and 1, then hands the array to the adapter to
        // redraw. After the first call the adapter already holds this same instance.
        array.put(position, array.get(position) == 0 ? 1 : 0);
        mAdapter.setSelecte(array);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Shows the schedule details only while maintenance is switched on.
        contentLayout.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Keeps the parent from taking over the drag while a wheel is touched and hands control
        // back on release. Returning false leaves the event to the wheel itself.
        if (view.getId() == R.id.time_picker_hour || view.getId() == R.id.time_picker_minu) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    @Override
    public void showSetSuccess() {
        PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
    }

    @Override
    public void showSetFailed(int errorCode) {
        // Hides the saving popup in its failed state; the error code is not shown.
        PopUtil.hideSavePop(false, R.string.normal_pop_save_success);
    }

    @Override
    public void showGetSuccess(Protocal2304Parser protocal2304Parser) {
        // The reply can arrive after the screen has begun closing; then nothing is updated and the
        // loading dialog is left as it is.
        if (isFinishing()) {
            return;
        }
        hideLoadingDialog();
        Advance.AutoMaint autoMaint = protocal2304Parser.getAutoMaint();
        boolean status = autoMaint.getStatus();
        boolean delay = autoMaint.getDelay();
        // The device's time and frequency replace the local fields, so a save with no edits sends
        // the same time and frequency back.
        time = autoMaint.getTime();
        strToArr(autoMaint.getFreq());
        // When the state changes, setChecked also fires onCheckedChanged, which sets the same
        // visibility as the next line.
        tlbMaintenSwitch.setChecked(status);
        contentLayout.setVisibility(status ? View.VISIBLE : View.GONE);
        tlbDelayedSwitch.setChecked(delay);
        rebootTime.setText(time);
        StringToInt(time);
        // From here on the adapter and this activity share one selection array.
        mAdapter.setSelecte(array);
    }

    @Override
    public void showGetFailed(int errorCode) {
        // Closes the loading dialog and shows a generic error toast; the switches, time and grid
        // keep their initial values.
        hideLoadingDialog();
        CustomToast.ShowCustomToast(R.string.mesh_toast_info_error);
    }

    /**
     * Grid adapter that draws each label in bold orange when its slot in the selection array is
     * non-zero, and in the normal colour otherwise. Until setSelecte is called, its own empty
     * array makes every cell unselected.
     */
    public class GridAdapter extends BaseAdapter {
        private SparseIntArray intArray = new SparseIntArray(7);
        private List<String> data;
        private Context context;

        public GridAdapter(List<String> data, Context context) {
            super();
            this.data = data;
            this.context = context;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            GridHolder mHolder;
            // A new cell is inflated and gets a holder, which stores itself as the view's tag;
            // recycled cells fetch that holder back.
            if (view == null) {
                view = LayoutInflater.from(context).
                        inflate(R.layout.ms_grid_item, viewGroup, false);
                mHolder = new GridHolder(view);
            } else {
                mHolder = (GridHolder) view.getTag();
            }
            String text = data.get(i);
            mHolder.textView.setText(text);
            // The last cell hides its divider line.
            if (i == data.size() - 1)
                mHolder.lineView.setVisibility(View.GONE);
            // Missing keys read as 0, so positions that were never set draw as unselected.
            if (intArray.get(i) == 0) {
                mHolder.textView.setTextColor(viewGroup.getResources().getColor(R.color.mesh_guide_textview_color));
                mHolder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                mHolder.textView.setTextColor(viewGroup.getResources().getColor(R.color.basic_orange_bg));
                mHolder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            return view;
        }

        /**
         * Keeps the given array by reference, not as a copy, and redraws every cell.
         */
        public void setSelecte(SparseIntArray intArray) {
            this.intArray = intArray;
            notifyDataSetChanged();
        }

        class GridHolder {
            TextView textView;
            View lineView;

            public GridHolder(View view) {
                this.textView = view.findViewById(R.id.grid_item_tv);
                this.lineView = view.findViewById(R.id.grid_item_line);
                view.setTag(this);
            }
        }
    }

}
