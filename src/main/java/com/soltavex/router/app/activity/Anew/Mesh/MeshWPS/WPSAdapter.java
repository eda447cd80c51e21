/*
 * Shows a list of Wlan.NodeWpsInfo entries as rows and sends each row's button taps to one
 * ItemImgClick listener set by the host. upData swaps in a whole new list and redraws every row,
 * and getItemCount treats a null list as empty. The click handlers read the listener when the tap
 * happens, so taps made before setItemImgClick or after freed() do nothing.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshWPS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltavex.router.app.R;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per node's WPS entry: its serial, an open-WPS button, a tips button and a "more" link.
 */
public class WPSAdapter extends RecyclerView.Adapter<WPSAdapter.WPSHolder> {
    private Context context;
    /**
     * Starts empty so the list can render before the first upData. upData replaces this reference
     * rather than copying it, so rows read the caller's own list.
     */
    private List<Wlan.NodeWpsInfo> mList = new ArrayList<>();
    private ItemImgClick mItemImgClick;

    public interface ItemImgClick {
        void clickMore();

        void clickOpenWps(int position, Wlan.NodeWpsInfo nodeWpsInfo);

        void showTips();
    }

    public WPSAdapter(Context context) {
        this.context = context;
    }

    public void setItemImgClick(ItemImgClick itemImgClick) {
        this.mItemImgClick = itemImgClick;
    }

    /**
     * Redraws every row, since no per-item change is worked out.
     */
    public void upData(List<Wlan.NodeWpsInfo> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Drops the listener and context so a host being torn down is not held by the adapter; rows
     * still on screen then ignore taps.
     */
    public void freed() {
        mItemImgClick = null;
        context = null;
    }

    @NonNull
    @Override
    public WPSHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WPSHolder(LayoutInflater.from(context).inflate(R.layout.ms_wps_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WPSHolder holder, int position) {
        holder.tvSn.setText(mList.get(position).getSn());
        holder.tvOpen.setOnClickListener(v -> {
            if (mItemImgClick != null) {
                // Takes the holder's position at tap time, not the position it was bound at. A row
                // bound at 3 but now shown at 1 sends 1 and mList.get(1).
                int pos = holder.getAdapterPosition();
                mItemImgClick.clickOpenWps(pos, mList.get(pos));
            }
        });
        holder.tvTips.setOnClickListener(v -> {
            if (mItemImgClick != null) mItemImgClick.showTips();
        });
        holder.tvMore.setOnClickListener(v -> {
            if (mItemImgClick != null) mItemImgClick.clickMore();
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class WPSHolder extends RecyclerView.ViewHolder {
        TextView tvSn;
        TextView tvOpen;
        TextView tvTips;
        TextView tvMore;

        WPSHolder(View itemView) {
            super(itemView);
            tvSn = itemView.findViewById(R.id.wps_item_sn);
            tvOpen = itemView.findViewById(R.id.wps_item_open);
            tvTips = itemView.findViewById(R.id.wps_item_tips);
            tvMore = itemView.findViewById(R.id.wps_item_more);
        }
    }
}
