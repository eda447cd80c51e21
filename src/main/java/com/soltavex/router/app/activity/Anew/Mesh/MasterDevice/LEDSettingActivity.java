/*
 * Sets a node's LED level to 1 or 0 from a toggle. initValues reads a Node.MxpInfo from the
 * launching intent and sets the toggle from its led value. It disables the toggle when the status
 * is not 1 and picks the colour rows to show from the mode string. Each toggle change to a level
 * different from flag sends a NodeLedStatus through requestService, with a saving pop shown until
 * the reply.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MasterDevice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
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
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;

public class LEDSettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @BindView(R.id.tlb_led_set)
    ToggleButton tlbLedSet;

    private Node.NodeLedStatus ledStatus;
    private String sn = "";
    private Node.MxpInfo mInfo;
    private String product = "";
    /**
     * Last level applied or sent; it starts at -1, is set from mInfo.getLed, and is compared with
     * status so that unchanged levels are not sent.
     */
    private int flag = -1;
    /**
     * Level requested by the toggle: 1 when checked and 0 when not; it stays -1 until the first
     * change.
     */
    private int status = -1;
    @BindView(R.id.led_blue_layout)
    LinearLayout ledBlueLayout;
    @BindView(R.id.led_green_layout)
    LinearLayout ledGreenLayout;
    @BindView(R.id.led_magenta_layout)
    LinearLayout ledMagentaLayout;
    private boolean isOnline = true;

    @Override
    protected void initViews() {

    }

    private void initValues() {
        tvBarMenu.setVisibility(View.INVISIBLE);
        ivGrayBack.setOnClickListener(this);
        tvTitleName.setText(R.string.led_set_title);
        Intent intent = getIntent();
        // getSerializableExtra gives null when the "MxpInfo" extra is absent, and the next line
        // would then throw NullPointerException, so the launcher must supply it.
        mInfo = (Node.MxpInfo) intent.getSerializableExtra("MxpInfo");
        flag = mInfo.getLed();
        sn = mInfo.getSerialNum();
        product = mInfo.getMode();
        isOnline = mInfo.getStatus() == 1;
        tlbLedSet.setOnCheckedChangeListener(this);
        // The listener is attached before setChecked, so the initial state can reach
        // onCheckedChanged. Nothing is sent when led is 0 or 1, because status then equals flag.
        tlbLedSet.setChecked(flag==1);
        if (!isOnline){
            tlbLedSet.setEnabled(false);
            tlbLedSet.setAlpha(0.5f);
        }
        // An empty or null mode, or one of the three listed mode strings, shows the blue and
        // magenta rows; any other mode shows only the green row.
        if (TextUtils.isEmpty(product)||"Omni".equals(product)||"Omni-v1".equals(product)||"Omniv1".equals(product)){
            ledBlueLayout.setVisibility(View.VISIBLE);
            ledGreenLayout.setVisibility(View.GONE);
            ledMagentaLayout.setVisibility(View.VISIBLE);
        }else {
            ledBlueLayout.setVisibility(View.GONE);
            ledGreenLayout.setVisibility(View.VISIBLE);
            ledMagentaLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends status as the level, with sn and the current time in milliseconds. Success swaps the
     * saving pop for a success message; failure closes it and shows a toast.
     */
    private void submitData() {
        ledStatus = Node.NodeLedStatus.newBuilder()
                .setSerialNum(sn)
                .setLev(status)
                .setTimestamp(System.currentTimeMillis()).build();
        requestService.SetLedStatus(ledStatus, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult response) {
                PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
            }

            @Override
            public void onFailure(int errId) {
                PopUtil.hideSavePop();
                CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
            }
        });
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Example: checking the toggle while flag is 0 gives status 1, so flag becomes 1 and a
        // save is sent; unchecking it then sends 0.
        status = isChecked?1:0;
        if (flag != status) {
            // Updated before the reply, so flag follows the last level sent whether or not the
            // save succeeds.
            flag = status;
            PopUtil.showSavePop(context,R.string.normal_pop_saving);
            submitData();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.iv_gray_back){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_led_setting);
        // Binding has to come before initValues, which uses the bound views.
        ButterKnife.bind(this);
        initValues();
    }
}
