/*
 * Lists the family groups read from the router, and lets the user open a group or start a new one.
 * Each time the page resumes it sends two independent requests. The user group's device list is
 * stored in the application. The family group's rules replace mRules, are copied into the
 * application and fill the list. Row clicks index into mRules, so the rows and mRules must come
 * from the same rules in the same order. The add button is refused once ten groups exist.
 */
package com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.FamilyControl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.ControlDevice.ControlConnectDeviceActivity;
import com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.FamilyNewGroupActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal2202Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2204Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;

import java.util.ArrayList;
import java.util.List;

/**
 * Family access: the list of family groups. A row opens the group's page, the add button starts
 * a new group. The groups and devices read here are kept in the application for the group screens.
 */
public class FamilyAccessActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_bar_menu)
    ImageView ivBarMenu;
    @BindView(R.id.lv_family_group)
    ListView mGroupList;
    @BindView(R.id.tv_family_empty)
    TextView tvEmpty;

    /**
     * Rules behind the list rows, in row order. The list is empty until the first family-group
     * reply, so the add button sees zero groups before then.
     */
    private List<Family.familyRule> mRules = new ArrayList<>();

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_family_access);
        ButterKnife.bind(this);
        tvTitleName.setText(R.string.family_acc_title);
        ivBarMenu.setImageResource(R.mipmap.ic_menu_add);
        ivGrayBack.setOnClickListener(this);
        ivBarMenu.setOnClickListener(this);
        mGroupList.setOnItemClickListener(this);
    }

    /**
     * Reloading on every resume means a group added or changed on a screen started from here
     * appears when the user comes back. The two requests below are not ordered against each other.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestService.GetUsrGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The device list is copied before it is stored. A failed request leaves the
                // application's earlier device list untouched and shows nothing.
                application.setAllDev(new ArrayList<>(((Protocal2202Parser) result).getUserGroup().getDevList()));
            }

            @Override
            public void onFailure(int code) {
            }
        });
        requestService.GetFmlyGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                showGroups(((Protocal2204Parser) result).getFamilyGroup().getFamilyRuleList());
            }

            @Override
            public void onFailure(int code) {
                // Only the family-group request reports a failure, and the list keeps whatever it
                // showed before.
                CustomToast.ShowCustomToast(R.string.connectdevices_tip_timeout);
            }
        });
    }

    /**
     * Rebuilds the rows from scratch, one line per rule, formatted from its name and the count of
     * user ids it refers to. For example, a rule named Kids with 3 ids fills the item string with
     * Kids and 3. The empty hint is shown exactly when there are no rules.
     */
    private void showGroups(List<Family.familyRule> rules) {
        // The screen and the application get separate list copies, so later changes to one list do
        // not alter the other.
        mRules = new ArrayList<>(rules);
        application.setFamilyRules(new ArrayList<>(rules));
        List<String> names = new ArrayList<>();
        for (Family.familyRule rule : mRules) {
            names.add(getString(R.string.family_acc_group_item, rule.getName(), rule.getRefUsrIdCount()));
        }
        mGroupList.setAdapter(new ArrayAdapter<>(this, R.layout.ms_family_group_item, R.id.family_group_item_name, names));
        tvEmpty.setVisibility(mRules.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * position equals the index in mRules because the rows were built from mRules in order. The
     * rule and its index are both passed on.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ControlConnectDeviceActivity.class);
        intent.putExtra("FAMILY_INFO", mRules.get(position));
        intent.putExtra("POSITION", position);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_gray_back) {
            finish();
        } else if (v.getId() == R.id.iv_bar_menu) {
            // Ten groups is the cap. At ten or more a toast is shown instead of opening the
            // new-group screen.
            if (mRules.size() >= 10) {
                CustomToast.ShowCustomToast(R.string.family_acc_max_num);
            } else {
                startActivity(new Intent(this, FamilyNewGroupActivity.class));
            }
        }
    }
}
