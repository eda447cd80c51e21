/*
 * Shows the router's MAC filter rules and lets the user delete one. Every resume reloads the rules
 * and, separately, the device remarks for the adapter. Removing a row sends the whole filter list
 * minus that entry. The screen is updated from the sent list only after the router accepts it, so
 * on failure the displayed rules stay as they were.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MSDevBlackNames;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.Adapter.DevBlackNameAdapter;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal2002Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2100Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Macfilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The blocked devices (the router's MAC filter). Each row's button unblocks that device.
 */
public class DevBlackNamesActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rv_black_names)
    RecyclerView mBlackList;
    @BindView(R.id.tv_black_empty)
    TextView tvEmpty;

    /**
     * The last rule list received or saved. remove works on a copy, so this list changes only
     * through showRules.
     */
    private List<Macfilter.mf_rule> mRules = new ArrayList<>();
    private DevBlackNameAdapter mAdapter;

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_dev_black_names);
        ButterKnife.bind(this);
        tvTitleName.setText(R.string.black_names_title);
        ivGrayBack.setOnClickListener(this);
        // The adapter starts with the empty list; showRules later passes each new list through
        // upData.
        mAdapter = new DevBlackNameAdapter(context, mRules);
        mAdapter.setmButtonClick(new DevBlackNameAdapter.RecyclerButtonClick() {
            @Override
            public void itemBtnClick(View v, int position) {
                // Negative positions are ignored, so a button click that the adapter cannot tie to
                // a row does nothing.
                if (position >= 0) remove(position);
            }
        });
        mBlackList.setLayoutManager(new LinearLayoutManager(this));
        mBlackList.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestService.GetMacfilter(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                showRules(((Protocal2100Parser) result).getMf_lists().getRulesList());
            }

            @Override
            public void onFailure(int code) {
                // Only the filter request reports a failure; a failed remark request is silent.
                CustomToast.ShowCustomToast(R.string.connectdevices_tip_timeout);
            }
        });
        requestService.GetRemarklist(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                mAdapter.setMarks(((Protocal2002Parser) result).getDeviceMarkList().getMarksList());
            }

            @Override
            public void onFailure(int code) {
            }
        });
    }

    /**
     * The empty hint shows exactly when the rule list is empty, for example after the last rule is
     * removed.
     */
    private void showRules(List<Macfilter.mf_rule> rules) {
        mRules = new ArrayList<>(rules);
        mAdapter.upData(mRules);
        tvEmpty.setVisibility(mRules.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void remove(int position) {
        // Removal is by index, on a copy: rules A, B and C with position 1 send A and C. The index
        // refers to mRules as it was when the rows were drawn.
        final List<Macfilter.mf_rule> rules = new ArrayList<>(mRules);
        rules.remove(position);
        PopUtil.showSavePop(context, R.string.normal_pop_saving);
        requestService.SetMacfilter(Macfilter.mf_lists.newBuilder().addAllRules(rules).build(), new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
                // showRules replaces mRules with the list just sent, so later positions match the
                // new rows.
                showRules(rules);
            }

            @Override
            public void onFailure(int code) {
                // On failure the popup closes without the success text, and the rows stay
                // unchanged.
                PopUtil.hideSavePop();
                CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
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
