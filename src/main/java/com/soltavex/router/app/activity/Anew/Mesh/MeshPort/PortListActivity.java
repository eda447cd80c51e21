/*
 * Loads the router's port forwarding rules once in onCreate and keeps them in mList, from which
 * the list rows are built. Adding or deleting never changes mList directly. Each builds a new full
 * list from mList and passes it to save, and only a successful save replaces mList and redraws the
 * rows through showList. A failed save leaves mList and the rows as they were. The Add button and
 * the back arrow share onClick.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshPort;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.TextDeleteAdapter;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.util.DetectedDataValidation;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal2300Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;

import java.util.ArrayList;
import java.util.List;

/**
 * Port forwarding rules: lists the router's rules, adds one (IP, outer and inner port) and deletes
 * one, each change sent as the whole list through SetPortFwdCfg.
 */
public class PortListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Starts as an empty list, so until the load returns an add builds on no rules and a delete
     * has no rows.
     */
    private Advance.PortFwdList mList = Advance.PortFwdList.getDefaultInstance();
    private TextDeleteAdapter mAdapter;
    private EditText etIp, etOuter, etInner;

    /**
     * Left empty; all setup is in onCreate.
     */
    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_port_list);
        ((TextView) findViewById(R.id.tv_title_name)).setText(R.string.settings_mesh_port_title);
        findViewById(R.id.tv_bar_menu).setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_gray_back).setOnClickListener(this);
        findViewById(R.id.port_add).setOnClickListener(this);
        etIp = findViewById(R.id.port_ip);
        etOuter = findViewById(R.id.port_outer);
        etInner = findViewById(R.id.port_inner);
        mAdapter = new TextDeleteAdapter(this, position -> {
            // A copy is needed because protobuf's getRuleList is unmodifiable. position indexes
            // mList's rules directly, since showList builds the rows in the same order.
            List<Advance.PortFwdCfg> rules = new ArrayList<>(mList.getRuleList());
            rules.remove(position);
            save(Advance.PortFwdList.newBuilder().addAllRule(rules).build());
        });
        ((ListView) findViewById(R.id.port_list)).setAdapter(mAdapter);
        showLoadingDialog();
        requestService.GetPortFwdCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                hideLoadingDialog();
                showList(((Protocal2300Parser) result).getPortFwdList());
            }

            @Override
            public void onFailure(int errorCode) {
                hideLoadingDialog();
                CustomToast.ShowCustomToast(R.string.mesh_toast_info_error);
            }
        });
    }

    private void showList(Advance.PortFwdList list) {
        // Replaced as a whole, so the next add or delete starts from exactly the rows on screen.
        mList = list;
        List<String> rows = new ArrayList<>();
        for (Advance.PortFwdCfg rule : list.getRuleList()) {
            rows.add(getString(R.string.settings_mesh_port_rule, rule.getIp(), rule.getOutPort(), rule.getInPort()));
        }
        mAdapter.setData(rows);
    }

    private static int port(String text) {
        try {
            int port = Integer.parseInt(text.trim());
            // Returns -1 for anything not a whole number in 1..65535. For example " 8080 " gives
            // 8080, "0" and "70000" give -1, and "" throws NumberFormatException and gives -1.
            return port >= 1 && port <= 65535 ? port : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_gray_back) {
            finish();
            return;
        }
        // Any view other than the back arrow is the Add button.
        String ip = etIp.getText().toString().trim();
        int outer = port(etOuter.getText().toString());
        int inner = port(etInner.getText().toString());
        // The IP is checked first, so with a bad IP and bad ports only the IP message is shown.
        if (!DetectedDataValidation.VerifyIP(ip)) {
            CustomToast.ShowCustomToast(R.string.ip_invalid);
            return;
        }
        if (outer < 0 || inner < 0) {
            CustomToast.ShowCustomToast(R.string.settings_mesh_port_invalid);
            return;
        }
        // toBuilder keeps every current rule and appends the new one at the end.
        save(mList.toBuilder()
                .addRule(Advance.PortFwdCfg.newBuilder().setIp(ip).setOutPort(outer).setInPort(inner))
                .build());
    }

    private void save(Advance.PortFwdList list) {
        PopUtil.showSavePop(context, R.string.normal_pop_saving);
        requestService.SetPortFwdCfg(list, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
                // The input fields are cleared after every successful save, including one made by
                // a delete.
                etIp.setText("");
                etOuter.setText("");
                etInner.setText("");
                // The rows show the list that was sent, not a fresh read from the router.
                showList(list);
            }

            @Override
            public void onFailure(int errorCode) {
                // mList is not touched, so the screen still matches the last list the router
                // accepted.
                PopUtil.hideSavePop();
                CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
            }
        });
    }
}
