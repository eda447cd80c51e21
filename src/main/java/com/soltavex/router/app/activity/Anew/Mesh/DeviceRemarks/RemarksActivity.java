/*
 * Lets the user edit the remark for one device, named by the "Mac" intent extra, and save it
 * through a presenter. The field starts with the "Remarks" extra. The user can type into it or
 * fill it from two wheels, whose selections are joined as person name followed by device name. The
 * save button is enabled only while the field has text. A click rejects whitespace-only text,
 * shows a saving popup and calls setMarks. The presenter then calls setSuccess, which closes the
 * screen after a delay, or setFaild, which hides the popup and shows a toast.
 */
package com.soltavex.router.app.activity.Anew.Mesh.DeviceRemarks;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.view.CleanableEditText;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.app.view.LoopWheel.adapter.ArrayWheelAdapter;
import com.soltavex.router.app.view.LoopWheel.lib.WheelView;
import com.soltavex.router.app.view.LoopWheel.listener.OnItemSelectedListener;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RemarksActivity extends BaseActivity<RemarksConstract.remarksPresenter>implements View.OnClickListener,RemarksConstract.remarksView,TextWatcher {
    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @BindView(R.id.tv_remark_name)
    CleanableEditText tvRemarkName;
    @BindView(R.id.remarks_person_name)
    WheelView mPersonName;
    @BindView(R.id.remarks_dev_name)
    WheelView mDevName;

    /**
     * Backing lists for the two wheels; each wheel index is read from these, so they must be
     * filled before any wheel listener fires.
     */
    private List<String> mPersons;
    private List<String> mDevs;

    /**
     * Last selection of each wheel, kept so that a change on one wheel can be joined with the
     * other wheel's current value.
     */
    private String  selectedPersonName = "", selectedDevName = "";

    /**
     * mark and mac come from the starting intent; name holds the text last submitted for saving.
     */
    private String mark = "";
    private String mac = "";
    private String name = "";


    @Override
    protected void initViews() {
        // Passes this activity as the view, so the presenter's setSuccess and setFaild callbacks
        // land here; onClick relies on this field being set.
        presenter = new RemarksPresenter(this);
    }

    @Override
    public void toNextActivity(Class clz) {
    }

    @Override
    public void ErrorHandle(int ErrorCode) {

    }

    @Override
    public void setPresenter(RemarksConstract.remarksPresenter presenter) {

    }

    private void initValues() {
        mark = getIntent().getStringExtra("Remarks");
        mac = getIntent().getStringExtra("Mac");
        tvTitleName.setText(R.string.remark_title);
        tvBarMenu.setText(R.string.save);
        ivGrayBack.setOnClickListener(this);
        tvBarMenu.setOnClickListener(this);
        // The watcher is added before the saved remark is put in the field, so afterTextChanged
        // runs for it and the save button starts enabled or disabled to match.
        tvRemarkName.addTextChangedListener(this);
        tvRemarkName.setText(mark);
        // The filter is installed after the saved remark is set, so that initial text does not
        // pass through it; wheel selections set later do.
        tvRemarkName.setFilters(new InputFilter[]{textFilter});
        initWheelView();
    }

    private void initWheelView() {
        mPersons = Arrays.asList(getResources().getStringArray(R.array.pickview_slide_name));
        mDevs = Arrays.asList(getResources().getStringArray(R.array.pickview_slide_device));

        mPersonName.setAdapter(new ArrayWheelAdapter(mPersons));
        mPersonName.setLineSpacingMultiplier(2.5f);
        // Starts each wheel on its middle item (a list of 5 gives index 2) and seeds the stored
        // selection from it.
        mPersonName.setCurrentItem(mPersons.size() / 2);
        selectedPersonName = mPersons.get(mPersonName.getCurrentItem());

        mPersonName.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedPersonName = mPersons.get(index);
                // Overwrites the field with both selections joined, e.g. "A" and "B" give "AB",
                // replacing anything typed.
                tvRemarkName.setText(selectedPersonName+selectedDevName);
            }
        });

        mDevName.setAdapter(new ArrayWheelAdapter(mDevs));
        mDevName.setLineSpacingMultiplier(2.5f);
        mDevName.setCurrentItem(mDevs.size() / 2);
        selectedDevName = mDevs.get(mDevName.getCurrentItem());

        mDevName.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedDevName = mDevs.get(index);
                tvRemarkName.setText(selectedPersonName+selectedDevName);
            }
        });
    }


    /**
     * Each insertion into the remark field is handed to Utils.editTextFilter with 32 and the
     * inserted span; whatever it returns is what gets inserted, and null keeps the input as typed.
     */
    InputFilter textFilter = new InputFilter() {
        public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
            return com.soltavex.router.app.util.Utils.editTextFilter(32,src,start,end,dst);
        }
    };

    /**
     * True only if something remains after every whitespace character is removed, e.g. "  " gives
     * "" and false, " a " gives "a" and true.
     */
    private boolean hasNonSpace(String name) {
        return name.replaceAll("\\s", "").length() > 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.tv_bar_menu:
                name = tvRemarkName.getText().toString();
                // afterTextChanged also enables the button for whitespace-only text, so this check
                // is what rejects it.
                if (!hasNonSpace(name)) {
                    CustomToast.ShowCustomToast(R.string.remark_name_rule);
                    return;
                }
                // The popup is shown before the request so that setSuccess or setFaild has one to
                // hide.
                PopUtil.showSavePop(context,R.string.normal_pop_saving);
                presenter.setMarks(mac,name);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Sets both the enabled state and the color, so a disabled button also looks disabled.
        if (s.toString().length() > 0) {
            tvBarMenu.setEnabled(true);
            tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_color));
        } else {
            tvBarMenu.setEnabled(false);
            tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_remarks);
        // Views must be bound before initValues, which uses every bound field.
        ButterKnife.bind(this);
        initValues();
    }

    @Override
    public void setSuccess() {
        PopUtil.hideSavePop(true,R.string.normal_pop_save_success);
        // Waits 1300 ms so the success popup stays visible, then calls finish on the main thread,
        // because the timer emits on another scheduler.
        Observable.timer(1300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        finish();
                    }
                });
    }

    @Override
    public void setFaild(int ErrorCode) {
        // Hides the popup without a message and leaves the screen open so the user can try again.
        PopUtil.hideSavePop();
        CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
    }
}
