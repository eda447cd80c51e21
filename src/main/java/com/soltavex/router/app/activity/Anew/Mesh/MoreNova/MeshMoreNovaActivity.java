/*
 * Lists the MxpInfo entries passed in the intent and opens MasterDeviceActivity for the tapped
 * one. The adapter and the click handler get the same list reference, so a row's position indexes
 * straight into mInfos.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MoreNova;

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
import com.soltavex.router.app.activity.Anew.Mesh.Adapter.MoreNovaListAdapter;
import com.soltavex.router.app.activity.Anew.Mesh.MasterDevice.MasterDeviceActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;

import java.util.List;

/**
 * The nodes that do not fit on the home topology (extra MxpInfos). A row opens the node's page.
 */
public class MeshMoreNovaActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rv_more_nova)
    RecyclerView mNovaList;

    private List<Node.MxpInfo> mInfos;

    /**
     * Left empty because all set-up happens in onCreate, after the views are bound.
     */
    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_more_nova);
        ButterKnife.bind(this);
        // An unchecked cast of the serialized extra. If the extra is missing, mInfos is null.
        mInfos = (List<Node.MxpInfo>) getIntent().getSerializableExtra("MxpInfos");
        tvTitleName.setText(R.string.more_nova_title);
        ivGrayBack.setOnClickListener(this);
        MoreNovaListAdapter adapter = new MoreNovaListAdapter(context);
        adapter.setmItemClick(new MoreNovaListAdapter.RecyclerItemClick() {
            @Override
            public void onClick(View view, int pos) {
                Intent intent = new Intent(context, MasterDeviceActivity.class);
                // Sends only the tapped entry, under "MxpInfo"; tapping the third row sends
                // mInfos.get(2).
                intent.putExtra("MxpInfo", mInfos.get(pos));
                startActivity(intent);
            }
        });
        // The vertical layout manager is set before the adapter so the RecyclerView can lay out
        // rows as soon as data is given.
        mNovaList.setLayoutManager(new LinearLayoutManager(this));
        mNovaList.setAdapter(adapter);
        adapter.updata(mInfos);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, so no other id reaches this
        // method.
        if (v.getId() == R.id.iv_gray_back) {
            finish();
        }
    }
}
