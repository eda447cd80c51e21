/*
 * Shows detail information for one mesh node that the calling screen passes in the Intent.
 * onCreate sets the layout, binds the views and then calls initValues, in that order. initValues
 * reads the node object from the "MxpInfo" extra and a status number from the "STATUS" extra. It
 * tidies the model name and fills each label, writing "N/A" when a value is an empty string. The
 * firmware and IP labels show real values only when the status is positive, and tapping the back
 * icon closes the screen.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MasterDevice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.network.net.LogUtil;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;

/**
 * 更多设备信息
 */
public class MoreInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.more_info_software_version)
    TextView mSoftwareVersion;
    @BindView(R.id.more_info_ip_address)
    TextView mIpAddress;
    @BindView(R.id.more_info_mac_address)
    TextView mMacAddress;
    @BindView(R.id.more_info_2G_wifi)
    TextView m2GWifi;
    @BindView(R.id.more_info_5G_wifi)
    TextView m5GWifi;
    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @BindView(R.id.more_info_title)
    TextView mTitle;
    @BindView(R.id.more_info_lan_address)
    TextView mLanAddress;
    @BindView(R.id.tv_serial_num)
    TextView tvSerialNum;
    @BindView(R.id.tv_nova_location)
    TextView tvNovaLocation;

    /**
     * Read from the "MxpInfo" extra; initValues uses it with no null check, so the launching code
     * must supply that extra.
     */
    private Node.MxpInfo mInfo;
    /**
     * Defaults to -1 when "STATUS" is absent, and only values above 0 show the firmware and IP.
     */
    private int status = -1;
    /**
     * These string fields start as empty strings and are replaced in initValues.
     */
    private String sn = "";
    private String location = "";
    private String mode = "";
    private String fwversion = "";
    private String ipaddr = "";
    private String ethaddrL = "";
    private String ethaddrR = "";
    private String bssidNband = "";
    private String bssidAband = "";

    /**
     * Left empty because the screen is filled in initValues, which runs after binding.
     */
    @Override
    protected void initViews() {

    }

    /**
     * This must run after ButterKnife.bind, because it writes to the bound views.
     */
    private void initValues() {
        mInfo = (Node.MxpInfo) getIntent().getSerializableExtra("MxpInfo");
        LogUtil.i("alexChen", "mInfo=" + mInfo);
        status = getIntent().getIntExtra("STATUS", -1);
        sn = mInfo.getSerialNum();
        location = mInfo.getLocation();
        mode = mInfo.getMode();
        fwversion = mInfo.getFwversion();
        ipaddr = mInfo.getIpaddr();
        ethaddrL = mInfo.getEthaddrL();
        ethaddrR = mInfo.getEthaddrR();
        bssidNband = mInfo.getBssidNband();
        bssidAband = mInfo.getBssidAband();
        tvBarMenu.setVisibility(View.GONE);
        tvTitleName.setText(R.string.master_device_more_info);
        ivGrayBack.setOnClickListener(this);

        // 规范化显示的机型名称
        if (mode.contains("OmniLite") || mode.contains("Omni Lite")) {
            mode = "Omni Lite";
        } else {
            if (mode.contains("Mas")) {
                mode = "Omni Master";
            } else if (mode.toLowerCase().contains("omni xs") || mode.toLowerCase().contains("omnixs")) {
                mode = "Omni XS";
            } else if (mode.contains("ext")) {
                mode = "Omni extender";
            }
        }
        // This switch matches only exact names. A name rewritten above, such as "Omni Master",
        // falls through unchanged, while "Omni-v1" passes the checks above untouched and becomes
        // "Omni".
        switch (mode) {
            case "Omni-v1":
            case "Omniv1":
            case "Omniv2":
            case "OmniV2":
            case "Omni-V2":
                mode = "Omni";
                break;
        }
        mTitle.setText(mode.equals("") ? "N/A" : mode);
        // When STATUS is missing (-1) or 0, both labels show "N/A" even if the node carries
        // values.
        if (status > 0) {
            mSoftwareVersion.setText(fwversion.equals("") ? "N/A" : fwversion);
            mIpAddress.setText(ipaddr.equals("") ? "N/A" : ipaddr);
        } else {
            mSoftwareVersion.setText("N/A");
            mIpAddress.setText("N/A");
        }
        // The LAN label shows ethaddrL and the MAC label shows ethaddrR.
        mLanAddress.setText(ethaddrL.equals("") ? "N/A" : ethaddrL);
        mMacAddress.setText(ethaddrR.equals("") ? "N/A" : ethaddrR);
        m2GWifi.setText(bssidNband.equals("") ? "N/A" : bssidNband);
        m5GWifi.setText(bssidAband.equals("") ? "N/A" : bssidAband);
        tvSerialNum.setText(mInfo.getSerialNum().equals("") ? "N/A" : mInfo.getSerialNum());
        // An empty location shows the default location text from resources instead of "N/A".
        tvNovaLocation.setText(mInfo.getLocation().equals("") ? getString(R.string.master_device_location_default) : mInfo.getLocation());
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is given this listener, in initValues.
        if (view.getId() == R.id.iv_gray_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_more_info);
        ButterKnife.bind(this);
        initValues();
    }
}
