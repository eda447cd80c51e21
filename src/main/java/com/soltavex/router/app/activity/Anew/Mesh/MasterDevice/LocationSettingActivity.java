/*
 * A location name for a node is typed and saved here. initValues reads the "SN" extra and wires up
 * the back and save buttons, a TextWatcher that enables save only for non-empty text, and an input
 * filter. Pressing save rejects text made only of whitespace, hides the keyboard, shows a saving
 * pop and sends a NodeLocation through requestService. On success the screen closes 1300 ms later;
 * on failure it stays open with a toast and the typed text kept.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MasterDevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LocationSettingActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @BindView(R.id.et_location_set)
    EditText etLocationSet;
    @BindView(R.id.btn_location_save)
    Button btnLocationSave;

    private String sn = "";
    /**
     * Text taken from the field on save; it is sent unchanged, surrounding spaces included.
     */
    private String location = "";
    private Node.NodeLocation nodeLocation;

    @Override
    protected void initViews() {

    }

    /**
     * Closes the screen 1300 ms after a successful save, on the main thread.
     */
    private void delayFinish() {
        Observable.timer(1300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        finish();
                    }
                });
    }

    /**
     * Hides the soft keyboard through the focused view's window token; with no focused view it
     * does nothing.
     */
    private void hideSofe() {
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void initValues() {
        Intent intent = getIntent();
        sn = intent.getStringExtra("SN");
        tvTitleName.setText(R.string.location_set_title);
        tvBarMenu.setVisibility(View.GONE);
        btnLocationSave.setOnClickListener(this);
        ivGrayBack.setOnClickListener(this);
        etLocationSet.addTextChangedListener(this);
        // setFilters replaces any filters already on the field with nameFilter alone. nameFilter
        // is an instance field set during construction, so it is ready here.
        etLocationSet.setFilters(new InputFilter[]{nameFilter});
    }

    // Returns true when the text contains at least one non-whitespace character
    private boolean hasNonSpace(String nickName) {
        // Example: "  " strips to "" (length 0, false), and " a b " strips to "ab" (length 2,
        // true).
        int notSpaceNum = nickName.replaceAll("\\s", "").length();
        return notSpaceNum > 0;
    }

    /**
     * Sends location with sn and the current time in milliseconds. The reply only swaps or closes
     * the saving pop, and on success starts delayFinish.
     */
    private void submitData() {
        nodeLocation = Node.NodeLocation.newBuilder()
                .setSerialNum(sn)
                .setLocation(location)
                .setTimestamp(System.currentTimeMillis()).build();
        requestService.SetNodeLocation(nodeLocation, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult response) {
                PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
                delayFinish();
            }

            @Override
            public void onFailure(int errId) {
                PopUtil.hideSavePop();
                CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
            }
        });

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit; only the empty string disables save.
        btnLocationSave.setEnabled(!TextUtils.isEmpty(s.toString()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_location_save:
                location = etLocationSet.getText().toString();
                // Whitespace-only text passes the TextWatcher, so this check stops it with a toast
                // before any request.
                if (!hasNonSpace(location)) {
                    CustomToast.ShowCustomToast(R.string.location_set_group_name_empty);
                    return;
                }
                hideSofe();
                PopUtil.showSavePop(context,R.string.normal_pop_saving);
                submitData();
                break;
            case R.id.iv_gray_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_location_setting);
        ButterKnife.bind(this);
        initValues();
    }

    /**
     * Applied to every edit of etLocationSet. Each insertion is passed to Utils.editTextFilter
     * with 32 as its first argument, and per InputFilter a null result keeps the inserted text
     * while any other result replaces it.
     */
    InputFilter nameFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return Utils.editTextFilter(32, source, start, end, dest);
        }
    };

}
