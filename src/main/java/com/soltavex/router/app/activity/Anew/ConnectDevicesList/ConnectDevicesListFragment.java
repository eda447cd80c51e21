/*
 * Lists the online client devices of a router without mesh inside the Home tab, together with the
 * device count and the WAN up and down speed. ConnectDevicesListPresente is created in
 * onActivityCreated and is started and paused with the fragment's onResume and onPause; it pushes
 * host lists, speed and count into this view. The RecyclerView adapter reads the fragment's hosts
 * list, which refreshRecycleListView replaces as a whole. When the router is reported offline, the
 * list gives way to a tip that opens MeshRoutersActivity.
 */
package com.soltavex.router.app.activity.Anew.ConnectDevicesList;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshRouters.MeshRoutersActivity;
import com.soltavex.router.app.activity.Anew.base.BaseFragment;
import com.soltavex.router.app.util.ErrorHandle;
import com.soltavex.router.app.util.NewUtils;
import com.soltavex.router.network.net.data.protocal.body.OlHostDev;

import java.util.ArrayList;

/**
 * The online client devices of a router without mesh, with their count and the WAN speed; shown
 * in the Home tab (ConnectDevicesFragment). Tapping the offline tip opens the router list.
 */
public class ConnectDevicesListFragment extends BaseFragment implements ConnectDevicesListContract.ContractView {
    /**
     * This is only assigned through setPresenter; refreshDatas, stopGetHosts and the lifecycle
     * hooks all need it to be set.
     */
    private ConnectDevicesListContract.ContractPrenter presenter;
    /**
     * The fragment owns this list and HostAdapter reads it. Its contents are swapped in place
     * rather than the list being replaced, so the adapter keeps the same reference.
     */
    private final ArrayList<OlHostDev> hosts = new ArrayList<>();
    private TextView deviceCount;
    private TextView upSpeed;
    private TextView downSpeed;
    private TextView offline;
    private RecyclerView list;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_connect_devices_list;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        deviceCount = getRootView().findViewById(R.id.connect_devices_count);
        upSpeed = getRootView().findViewById(R.id.connect_devices_up_speed);
        downSpeed = getRootView().findViewById(R.id.connect_devices_down_speed);
        offline = getRootView().findViewById(R.id.connect_devices_offline);
        offline.setOnClickListener(v -> retryConnectOtherRouter());
        list = getRootView().findViewById(R.id.connect_devices_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new HostAdapter());
        // The presenter is created after the views are looked up, so any view call it makes finds
        // them in place.
        new ConnectDevicesListPresente(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    /**
     * ConnectDevicesFragment calls this when a WAN check finds no error and this list is already
     * the current child.
     */
    public void refreshDatas() {
        presenter.refreshDatas();
    }

    public void stopGetHosts() {
        presenter.stopGetHosts();
    }

    @Override
    public void setPresenter(ConnectDevicesListContract.ContractPrenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void ErrorHandle(int code) {
        ErrorHandle.handleRespCode(activity, code);
    }

    @Override
    public void toNextActivity(Class aclass) {
        startActivity(new Intent(activity, aclass));
    }

    @Override
    public void refreshRecycleListView(ArrayList<OlHostDev> mOlHosts) {
        // A new host list arriving means the router answered, so the offline tip is hidden and the
        // list is shown again.
        offline.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        hosts.clear();
        hosts.addAll(mOlHosts);
        // Every row is rebound, since the whole list may have changed.
        list.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void setWanSpeed(int supTxRate, int supRxRate) {
        upSpeed.setText(getString(R.string.mesh_speed_up, NewUtils.formatSpeedKB_To_Mb(supTxRate)));
        downSpeed.setText(getString(R.string.mesh_speed_down, NewUtils.formatSpeedKB_To_Mb(supRxRate)));
    }

    @Override
    public void setDeviceCount(String count) {
        // The count arrives as text and is parsed, so "5" fills the title format with 5; a
        // non-numeric value makes Integer.parseInt throw NumberFormatException.
        deviceCount.setText(getString(R.string.main_devices_title, Integer.parseInt(count)));
    }

    @Override
    public void showRouterOffline() {
        list.setVisibility(View.GONE);
        // The offline tip stays until the next refreshRecycleListView; tapping it opens the router
        // list.
        offline.setVisibility(View.VISIBLE);
    }

    @Override
    public void retryConnectOtherRouter() {
        toNextActivity(MeshRoutersActivity.class);
    }

    private class HostAdapter extends RecyclerView.Adapter<HostAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView address;
            final TextView rate;

            Holder(View item) {
                super(item);
                name = item.findViewById(R.id.connect_devices_item_name);
                address = item.findViewById(R.id.connect_devices_item_address);
                rate = item.findViewById(R.id.connect_devices_item_rate);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_connect_devices_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            OlHostDev host = hosts.get(position);
            holder.name.setText(host.name);
            // The IP and MAC addresses share one line, separated by two spaces.
            holder.address.setText(host.ipaddr + "  " + host.ethaddr);
            // The per-device rates use the same up and down formats as the WAN speed line.
            holder.rate.setText(getString(R.string.mesh_speed_up, NewUtils.formatSpeedKB_To_Mb(host.uprate)) + "  "
                    + getString(R.string.mesh_speed_down, NewUtils.formatSpeedKB_To_Mb(host.downrate)));
        }

        @Override
        public int getItemCount() {
            return hosts.size();
        }
    }
}
