/*
 * Shows the time rules belonging to one family group. The ids of those rules come first from the
 * TIME_RULE_LIST extra. On each resume they are refreshed from the family group whose id matches
 * application.getFamilyId(). getTimeRules then reads every time rule, keeps those whose id is in
 * mIds and hands them to the adapter. Tapping a row opens AddSchduleActivity to edit that rule;
 * the add button opens it with IS_NEW true.
 */
package com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.SchduleList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.Adapter.SchduleAdapter;
import com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.AddSchdule.AddSchduleActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal2200Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2204Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;

import java.util.ArrayList;
import java.util.List;

/**
 * The time rules of the current family group (TIME_RULE_LIST at start, then re-read from the
 * group whose id the application holds). A row opens the rule for editing, the add button a new one.
 */
public class SchdulesActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_bar_menu)
    ImageView ivBarMenu;
    @BindView(R.id.rv_schdule_list)
    RecyclerView mRuleList;

    /**
     * Time-rule ids of the current group. They are replaced by the matching group's list when the
     * family-group reply contains that group; otherwise the earlier ids stay.
     */
    private List<Integer> mIds;
    /**
     * Kept as the adapter's data, so a row position also indexes the clicked rule here.
     */
    private List<Family.TimeRule> mRules = new ArrayList<>();
    private SchduleAdapter mAdapter;

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_schdules);
        ButterKnife.bind(this);
        mIds = getIntent().getIntegerArrayListExtra("TIME_RULE_LIST");
        tvTitleName.setText(R.string.family_schdules_title);
        ivBarMenu.setImageResource(R.mipmap.ic_menu_add);
        ivGrayBack.setOnClickListener(this);
        ivBarMenu.setOnClickListener(this);
        // The adapter starts with the empty list; getTimeRules later passes each new list through
        // upData.
        mAdapter = new SchduleAdapter(mRules, context);
        mAdapter.setItemClickListener(new SchduleAdapter.ItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(context, AddSchduleActivity.class);
                intent.putExtra("IS_NEW", false);
                // The listener reads the mRules field at click time, so it uses the list most
                // recently built by getTimeRules.
                intent.putExtra("TIME_RULE", mRules.get(position));
                startActivity(intent);
            }
        });
        mRuleList.setLayoutManager(new LinearLayoutManager(this));
        mRuleList.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both outcomes run getTimeRules. If the group lookup fails, the time rules are still
        // refreshed using the ids already held.
        requestService.GetFmlyGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                for (Family.familyRule rule : ((Protocal2204Parser) result).getFamilyGroup().getFamilyRuleList()) {
                    // If several rules share the id, the last one wins. If none matches, mIds is
                    // left unchanged.
                    if (rule.getId() == application.getFamilyId()) mIds = rule.getRefTmIdList();
                }
                getTimeRules();
            }

            @Override
            public void onFailure(int code) {
                getTimeRules();
            }
        });
    }

    private void getTimeRules() {
        requestService.GetTimeGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // A new list is built each time. For example, mIds [2, 5] and router rules 1, 2,
                // 3, 5 give rules 2 and 5, in the order the router sent them.
                mRules = new ArrayList<>();
                for (Family.TimeRule rule : ((Protocal2200Parser) result).getTimeGroup().getTmRuleList()) {
                    if (mIds.contains(rule.getId())) mRules.add(rule);
                }
                mAdapter.upData(mRules);
            }

            // On failure the adapter keeps its previous rules.
            @Override
            public void onFailure(int code) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_gray_back) {
            finish();
        } else if (v.getId() == R.id.iv_bar_menu) {
            Intent intent = new Intent(context, AddSchduleActivity.class);
            intent.putExtra("IS_NEW", true);
            startActivity(intent);
        }
    }
}
