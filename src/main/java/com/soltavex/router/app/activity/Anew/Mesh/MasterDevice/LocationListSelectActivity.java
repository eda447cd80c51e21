/*
 * Lists room names from the mesh_location_list string array and saves the tapped one as a node's
 * location. initValues marks the entry equal to the "Select" extra. Tapping any row except the
 * last sends a NodeLocation with the "SN" extra through requestService, and the last row hands off
 * to LocationSettingActivity for a typed name. After a successful save the screen closes 1300 ms
 * later.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MasterDevice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.Adapter.LocationListAdapter;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.network.net.CustomToast;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LocationListSelectActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @BindView(R.id.lv_location_list)
    ListView mLocationList;
    /**
     * Names in array order; the last position is the row for a typed name.
     */
    private List<String> mNameList;
    private LocationListAdapter mListAdapter;
    /**
     * Text of the row last tapped; submit sends it.
     */
    private String mCheckedRoom = "";
    private String location = "";
    /**
     * Index of the location passed in, or -1 when it is not in the list. A failed save restores
     * it; a successful save does not change it.
     */
    private int selecte = -1;
    private Node.NodeLocation nodeLocation;
    private String sn = "";

    @Override
    protected void initViews() {

    }

    /**
     * Closes this screen 1300 ms after a successful save, with the callback on the main thread
     * through observeOn.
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

    private void initValues() {
        Intent intent = getIntent();
        sn = intent.getStringExtra("SN");
        location = intent.getStringExtra("Select");
        tvTitleName.setText(R.string.location_set_group_selecte_title);
        tvBarMenu.setVisibility(View.GONE);
        ivGrayBack.setOnClickListener(this);
        mLocationList.setOnItemClickListener(this);
        mNameList = new ArrayList<>();
        mNameList.addAll(Arrays.asList(getResources().getStringArray(R.array.mesh_location_list)));
        // Example: with names A, B, C and Select "B", the loop sets selecte to 1 and stops. A null
        // or unknown Select leaves -1, since String.equals(null) is false.
        for (String s : mNameList) {
            if (s.equals(location)) {
                selecte = mNameList.indexOf(location);
                break;
            } else {
                selecte = -1;
            }
        }
        mListAdapter = new LocationListAdapter(mNameList, context);
        mLocationList.setAdapter(mListAdapter);
        mListAdapter.setSelected(selecte);
    }

    /**
     * Sends mCheckedRoom as the location for sn, with the current time in milliseconds.
     */
    private void submit() {
        nodeLocation = Node.NodeLocation.newBuilder()
                .setSerialNum(sn)
                .setLocation(mCheckedRoom)
                .setTimestamp(System.currentTimeMillis()).build();
        requestService.SetNodeLocation(nodeLocation, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult response) {
                PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
                delayFinish();
            }

            @Override
            public void onFailure(int errId) {
                // The device keeps its location, so the list marks it again.
                mListAdapter.setSelected(selecte);
                mListAdapter.notifyDataSetInvalidated();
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_location_list_select);
        ButterKnife.bind(this);
        initValues();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The name is read from the tapped row's TextView, so it is whatever text the adapter put
        // there.
        TextView textView = view.findViewById(R.id.location_list_item_name);
        mCheckedRoom = textView.getText().toString();
        // This screen finishes right after starting LocationSettingActivity with the same SN, so
        // Back from there does not return here.
        if (position == mNameList.size() - 1) {
            //select custom room
            Intent intent = new Intent(context, LocationSettingActivity.class);
            intent.putExtra("SN", sn);
            startActivity(intent);
            finish();
        } else {
            // The new row is marked before the reply arrives, and the list is redrawn to show it.
            mListAdapter.setSelected(position);
            mListAdapter.notifyDataSetInvalidated();
            PopUtil.showSavePop(context, R.string.normal_pop_saving);
            submit();
        }

    }
}
