/*
 * Sends two independent requests on each resume, one for the WAN configuration and one for WAN
 * status. It fills the type and DNS rows from the first WAN port of each reply. The replies can
 * arrive in either order, because each callback writes only its own views. A failed or empty reply
 * leaves the views showing what they held before.
 */
package com.soltavex.router.app.activity.Anew.Mesh.NetworkDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal1800Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal1802Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wan;

import java.util.List;

/**
 * Internet details of the mesh: the WAN connection type (WAN config) and the DNS servers in use
 * (WAN status).
 */
public class NetworkDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_net_detail_type)
    TextView tvNetType;
    @BindView(R.id.tv_net_detail_dns1)
    TextView tvDns1;
    @BindView(R.id.tv_net_detail_dns2)
    TextView tvDns2;

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_network_detail);
        ButterKnife.bind(this);
        tvTitleName.setText(R.string.net_detail_title);
        ivGrayBack.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested in onResume rather than onCreate, so the rows refresh each time the screen
        // comes back to the foreground.
        requestService.GetWanCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                List<Wan.WanPortCfg> wans = ((Protocal1802Parser) result).getWanCfg().getWanList();
                // If no WAN port is configured, the type row keeps its previous text.
                if (wans.isEmpty()) return;
                String[] types = getResources().getStringArray(R.array.net_detail_wan_types);
                int mode = wans.get(0).getMode();
                // The first port's mode is an index into the string array, and an index outside it
                // shows "N/A". With a four-entry array, mode 2 shows the third entry, while mode
                // -1 or 4 shows "N/A".
                tvNetType.setText(mode >= 0 && mode < types.length ? types[mode] : "N/A");
            }

            @Override
            public void onFailure(int code) {
            }
        });
        requestService.GetWanStatus(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                List<Protocal1800Parser.WanPortStatus> wans = ((Protocal1800Parser) result).getWan();
                // The status list is checked for null as well as for empty; in both cases the DNS
                // rows stay unchanged.
                if (wans == null || wans.isEmpty()) return;
                // Only the first port's DNS servers are shown.
                tvDns1.setText(wans.get(0).getDns1());
                tvDns2.setText(wans.get(0).getDns2());
            }

            @Override
            public void onFailure(int code) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_gray_back) {
            finish();
        }
    }
}
