/*
 * Shows a checkable list of devices in a RecyclerView, where each row's icon and name are picked
 * from the device's MAC address and its checkbox reflects a per-position selection map. A row
 * click first hands the row's position to the RecyclerItemClick listener and then reports
 * getSelecteNum to the RecyclerItemSelecte listener. A click listener that calls
 * setItemChecked(int) therefore makes that count current. Remarks supplied through upMarks win
 * over the device's own name. Replacing the list through updateDataSet drops every selection,
 * because selection is stored by position.
 */
package com.soltavex.router.app.activity.Anew.Mesh.Adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.List;

public class AORDevAdapter extends RecyclerView.Adapter<AORDevAdapter.AORHolder> {
    private Context context;
    private List<Family.DeviceInfo> devs;
    private List<Onhosts.DevicMarks> marksList;
    private AORDevAdapter.RecyclerItemClick itemClick;
    private AORDevAdapter.RecyclerItemSelecte onSelecteListener;
    /**
     * Maps row position to checked state; a position that was never set reads as false.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();

    /**
     * Flips the stored state and redraws only that row; e.g. an unset position 3 becomes true, and
     * row 3 rebinds with its box checked.
     */
    public void setItemChecked(int position) {
        boolean isSelected = this.mSelectedPositions.get(position);
        boolean checked = !isSelected;
        this.setItemChecked(position, checked);
        this.notifyItemChanged(position);
    }

    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
    }

    @Override
    public void onBindViewHolder(final AORHolder holder, int position) {
        final Family.DeviceInfo device = devs.get(position);
        String mac = device.getEthaddr();
        String mMarks = getMarks(mac);
        String type = Utils.getDevTypeNmae(mac);
        int logId = Utils.getDeviceLogId(mac);
        // A log id of 0 means there is no specific logo, so the row shows the generic icon plus a
        // short type label.
        if (logId == 0) {
            holder.mOtherName.setVisibility(View.VISIBLE);
            holder.mOtherName.setText(Utils.getSixFormatName(type));
            holder.mItemIcon.setImageResource(R.mipmap.device_logo_other_no_shadow);
        } else {//非其他设备
            holder.mOtherName.setVisibility(View.GONE);
            holder.mItemIcon.setImageResource(logId);
        }
        String name = device.getName();
        // Name priority is a non-empty remark, then the device name, then the unknown-device
        // string; e.g. an empty remark and an empty name show the unknown text.
        holder.mItemName.setText(mMarks.equals("") ? name.equals("") ?
                context.getString(R.string.connect_dev_unknow) :
                name
                : mMarks);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses getAdapterPosition rather than the bound position, since the row may have
                // moved since binding; both listeners have to be set before the first tap.
                itemClick.onRecyclerItemClickListener(holder.getAdapterPosition());
                // Runs after the click listener so the count includes any toggle that listener
                // made.
                onSelecteListener.selecteListener(getSelecteNum());
            }
        });
        // The checkbox is set on every bind, because a recycled holder would otherwise keep the
        // state of the row it showed before.
        boolean isSelected = isItemChecked(position);
        if (isSelected){
            holder.mItemCheck.setChecked(true);
        } else {
            holder.mItemCheck.setChecked(false);
        }
    }

    @Override
    public AORDevAdapter.AORHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ms_select_dev_item, parent, false);
        return new AORDevAdapter.AORHolder(view);
    }

    public AORDevAdapter(Context context, List<Family.DeviceInfo> dis) {
        this.context = context;
        devs = dis;
    }

    /**
     * Searches the remark list for an exact MAC match and returns the first match's remark, or an
     * empty string when the list is null or nothing matches.
     */
    private String getMarks(String mac) {
        String marks = "";
        if (marksList != null) {
            for (Onhosts.DevicMarks mark : marksList) {
                if (mac.equals(mark.getEthaddr())) {
                    marks = mark.getRemark();
                    break;
                }
            }
        }
        return marks;
    }

    private boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return devs == null ? 0 : devs.size();
    }


    /**
     * Counts only checked positions within the current list size, so entries beyond it are
     * ignored.
     */
    public int getSelecteNum() {
        int count = 0;
        for (int i = 0; i < devs.size(); i++) {
            if (isItemChecked(i)) {
                count++;
            }
        }
        return count;
    }

    public List<Family.DeviceInfo> getSelectedItem() {
        List<Family.DeviceInfo> list = new ArrayList<>();
        for (int position = 0; position < devs.size(); position++) {
            if (isItemChecked(position)) {
                list.add(devs.get(position));
            }
        }
        return list;
    }

    public void setItemClick(AORDevAdapter.RecyclerItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setOnSelecteListener(RecyclerItemSelecte listener) {
        onSelecteListener = listener;
    }

    public interface RecyclerItemClick {
        void onRecyclerItemClickListener(int position);
    }

    public interface RecyclerItemSelecte {
        void selecteListener(int size);
    }

    public void upMarks(List<Onhosts.DevicMarks> marks) {
        marksList = marks;
        notifyDataSetChanged();
    }

    public void updateDataSet(List<Family.DeviceInfo> datas) {
        this.devs = datas;
        // Cleared because positions from the old list would otherwise mark unrelated devices in
        // the new one.
        mSelectedPositions.clear();
        notifyDataSetChanged();
    }

    public class AORHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_dev_item_icon)
        ImageView mItemIcon;
        @BindView(R.id.select_dev_item_name)
        TextView mItemName;
        @BindView(R.id.select_dev_item_check)
        CheckBox mItemCheck;

        @BindView(R.id.dev_other_name)
        TextView mOtherName;

        public AORHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
