/*
 * Lists Onhosts.hostInfo entries with a checkbox on each row and records which rows are selected
 * by position. Each row shows a device icon and a name, plus a background that depends on whether
 * the host is online. Remarks supplied through upMarks take priority over host names. A row tap
 * first reports the position to the click listener, then reports getSelecteNum to the selection
 * listener. The adapter never toggles a row on tap by itself; setItemChecked(int) flips one row
 * and redraws it, and getSelectedItem collects the checked hosts.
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
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.List;

public class SelecteDevAdapter extends RecyclerView.Adapter<SelecteDevAdapter.SelecteDevHolder> {
    private Context context;
    /**
     * Keyed by adapter position, not by host, so replacing the hosts list clears every check.
     * Absent keys read as false, so untouched rows are unchecked.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private RecyclerItemSelecte onSelecteListener;
    private RecyclerItemClick itemClick;
    private List<Onhosts.hostInfo> hosts;
    /**
     * Scratch value that each bind overwrites with that row's remark.
     */
    private String remarks = "";
    /**
     * Stays null until upMarks is called, and getMarks then returns "" for every host.
     */
    private List<Onhosts.DevicMarks> marksList;

    @Override
    public SelecteDevHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.ms_select_dev_item, viewGroup, false);
        return new SelecteDevHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SelecteDevHolder holder, int i) {
        Onhosts.hostInfo hostInfo = hosts.get(i);
        String ethaddr = hostInfo.getEthaddr();
        String devTypeNmae = Utils.getDevTypeNmae(ethaddr);
        int deviceLogId =Utils.getDeviceLogId(ethaddr);
        // A logo id of 0 is the no-specific-logo case: the row shows a generic icon, and the name
        // text comes from Utils.getSixFormatName of the type name. The else branch hides that text
        // again, because a recycled row may still show it from an earlier bind.
        if (deviceLogId==0){
            holder.mOtherName.setVisibility(View.VISIBLE);
            holder.mOtherName.setText(Utils.getSixFormatName(devTypeNmae));
            holder.mItemIcon.setImageResource(R.mipmap.device_logo_other_no_shadow);

        }else {
            holder.mOtherName.setVisibility(View.GONE);
            holder.mItemIcon.setImageResource(deviceLogId);
        }
        remarks = getMarks(ethaddr);
        String hostname = hostInfo.getName();
        // Uses the remark if it is non-empty, otherwise the host name if that is non-empty,
        // otherwise the unknown-device string.
        holder.mItemName.setText(remarks.equals("")?hostname.equals("")?context.getString(R.string.connect_dev_unknow):hostname : remarks);
        if (hostInfo.getOnline()) {
            holder.itemView.setBackgroundResource(R.drawable.bg_item_commom);
        } else  {
            holder.itemView.setBackgroundResource(R.drawable.bg_offline_item);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Both listeners must be set before a tap, since neither is null-checked. The count
              // is read after the click listener returns, so it includes any toggle made inside
              // that listener.
              itemClick.onRecyclerItemClickListener(holder.getAdapterPosition());
               onSelecteListener.selecteListener(getSelecteNum());
            }
        });
        // Both states are set on purpose. A recycled holder's checkbox would otherwise keep the
        // state of the row it showed before.
        boolean itemChecked = isItemChecked(i);
        if (itemChecked){
            holder.mItemCheck.setChecked(true);
        }else {
            holder.mItemCheck.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return hosts==null?0:hosts.size();
    }

    public class SelecteDevHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_dev_item_icon)
        ImageView mItemIcon;
        @BindView(R.id.select_dev_item_name)
        TextView mItemName;
        @BindView(R.id.select_dev_item_check)
        CheckBox mItemCheck;
        @BindView(R.id.item_long_line)
        View itemLongLine;
        @BindView(R.id.dev_other_name)
        TextView mOtherName;

        public SelecteDevHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public SelecteDevAdapter(Context context, List<Onhosts.hostInfo> hosts) {
        this.context = context;
        this.hosts = hosts;
    }

    public void updateDataSet(List<Onhosts.hostInfo> dataSet) {
        this.hosts = dataSet;
        // Selection keys are positions, so they would point at the wrong hosts in a new list and
        // are dropped here.
        mSelectedPositions.clear();
        notifyDataSetChanged();

    }
    /**
     * Returns the remark of the first mark whose ethaddr matches, or "" when there is no match or
     * no list.
     */
    private String getMarks(String ethaddr) {
        if (marksList != null) {
            for (Onhosts.DevicMarks mark : marksList) {
                if (ethaddr.equals(mark.getEthaddr())) {
                    return mark.getRemark();
                }
            }
        }
        return "";
    }
    /**
     * Redraws all rows so the new remarks replace the names shown.
     */
    public void upMarks(List<Onhosts.DevicMarks> marks){
        this.marksList = marks;
        notifyDataSetChanged();

    }

    private boolean isItemChecked(int position) {
        // SparseBooleanArray.get returns false for a position that was never stored.
        return mSelectedPositions.get(position);
    }


    public void setItemChecked(int position) {
        // Flips the stored state and redraws only that row, which sets the checkbox in
        // onBindViewHolder.
        mSelectedPositions.put(position, !isItemChecked(position));
        notifyItemChanged(position);
    }

    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
    }

    /**
     * Counts only positions 0 to hosts.size()-1. A key past the end of the list is ignored.
     */
    public int getSelecteNum(){
        int checkItem=0;
        for (int i = 0; i < hosts.size(); i++) {
            if (isItemChecked(i)){
                checkItem++;
            }
        }
      return checkItem;
    }
    /**
     * Returns a new list holding the checked hosts in their list order.
     */
    public  List<Onhosts.hostInfo> getSelectedItem(){
        List<Onhosts.hostInfo> list = new ArrayList<>();
        for (int i = 0; i < hosts.size(); i++) {
            if (isItemChecked(i))
                list.add(hosts.get(i));
        }
        return list;
    }

    public void setItemClick(RecyclerItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public  void  setOnSelecteListener(RecyclerItemSelecte onSelecteListener){
        this.onSelecteListener = onSelecteListener;
    }

    public interface RecyclerItemSelecte{
        void selecteListener(int selecteNum);
    }

    public interface RecyclerItemClick{
        void onRecyclerItemClickListener(int pos);
    }
}
