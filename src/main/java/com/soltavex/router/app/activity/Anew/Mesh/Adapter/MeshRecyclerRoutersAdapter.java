/*
 * RecyclerView adapter for a list of routers. Each row shows the SSID, or the firm when the SSID
 * is empty, and the serial number, and offline rows are half transparent. In edit mode each row
 * shows a checkbox, and a tap toggles that router's serial number in a shared selection list.
 * Outside edit mode a tap goes to the click listener. Callers read the selection through getSns
 * and isUnbindSelectLocalCloud. updateItemDatas replaces the entry with a matching serial number,
 * or appends the router when none matches.
 */
package com.soltavex.router.app.activity.Anew.Mesh.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltavex.router.app.R;
import com.soltavex.router.network.net.data.RouterData;

import java.util.ArrayList;

/**
 * Router list of the switcher dialog. In edit mode a tap selects a router for unbinding; otherwise
 * it is handed to the click listener.
 */
public class MeshRecyclerRoutersAdapter extends RecyclerView.Adapter<MeshRecyclerRoutersAdapter.RouterHolder> {
    /**
     * May be null; getItemCount then reports no rows.
     */
    private ArrayList<RouterData> datas;
    private final Context context;
    /**
     * Serial numbers of the checked routers. Each one appears at most once, because a tap on a
     * selected serial number removes it instead of adding it again.
     */
    private final ArrayList<String> sns = new ArrayList<>();
    /**
     * When true, rows show checkboxes and taps change the selection instead of calling the
     * listener.
     */
    private boolean editRouter;
    private OnClickItemListener listener;

    public interface OnClickItemListener {
        void onClick(RecyclerView.ViewHolder viewHolder, int position);
    }

    public MeshRecyclerRoutersAdapter(ArrayList<RouterData> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    public boolean isEditRouter() {
        return editRouter;
    }

    public void setEditRouter(boolean editRouter) {
        this.editRouter = editRouter;
        // Redraws every row so the checkboxes appear or disappear.
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so any change the caller makes also changes what the rows show as
     * checked.
     */
    public ArrayList<String> getSns() {
        return sns;
    }

    /**
     * Does not redraw; checked boxes stay visible until the rows are bound again.
     */
    public void clearSns() {
        sns.clear();
    }

    /**
     * True when a selected router is the one on the local network.
     */
    public boolean isUnbindSelectLocalCloud() {
        // Scans every router and returns true as soon as one is local and its serial number is
        // selected.
        for (RouterData data : datas) {
            if (data.isLocal() && sns.contains(data.getSn())) return true;
        }
        return false;
    }

    public void updateDatas(ArrayList<RouterData> datas) {
        // Replaces the list reference and redraws every row; the selection in sns is kept.
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Replaces the entry with the same sn, or adds the router.
     */
    public void updateItemDatas(RouterData routerData) {
        // Linear search by serial number. Only the first match is replaced, and only that row is
        // redrawn.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getSn().equals(routerData.getSn())) {
                datas.set(i, routerData);
                notifyItemChanged(i);
                return;
            }
        }
        // With no match, the router is appended and its row is inserted at the end.
        datas.add(routerData);
        notifyItemInserted(datas.size() - 1);
    }

    @Override
    public RouterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RouterHolder(LayoutInflater.from(context).inflate(R.layout.mesh_item_router, parent, false));
    }

    @Override
    public void onBindViewHolder(RouterHolder holder, int position) {
        RouterData data = datas.get(position);
        // Shows the SSID, or the firm when the SSID is empty.
        holder.name.setText(TextUtils.isEmpty(data.getSsid()) ? data.getFirm() : data.getSsid());
        holder.sn.setText(data.getSn());
        // Offline routers are drawn at half opacity.
        holder.itemView.setAlpha(data.isOnline() ? 1f : 0.5f);
        holder.check.setVisibility(editRouter ? View.VISIBLE : View.GONE);
        holder.check.setChecked(sns.contains(data.getSn()));
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, because rows may have moved since
            // binding.
            int pos = holder.getAdapterPosition();
            if (editRouter) {
                String sn = datas.get(pos).getSn();
                // remove returns false when the serial number was not selected, and it is then
                // added. One tap selects a router and a second tap deselects it.
                if (!sns.remove(sn)) sns.add(sn);
                notifyItemChanged(pos);
            } else if (listener != null) {
                listener.onClick(holder, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Holds the name, serial-number and checkbox views of one row, looked up once when the row is
     * created.
     */
    static class RouterHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView sn;
        final CheckBox check;

        RouterHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_router_name);
            sn = itemView.findViewById(R.id.item_router_sn);
            check = itemView.findViewById(R.id.item_router_check);
        }
    }
}
