/*
 * Shows a list of time zone strings as rows with a radio button and marks the single row whose
 * position equals the stored selection. Each holder gets an inflated row, its string, and a color
 * and check state chosen by comparing its position with mSelected; setSelectedItem changes that
 * index and redraws all rows. A row click is handed to the callback given through setmItemClick,
 * which is called directly and so must be set before any row can be clicked.
 */
package com.soltavex.router.app.activity.Anew.Mesh.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.util.LogUtil;

import java.util.List;

//time  adapter
public class TimeZoneListAdapter extends RecyclerView.Adapter<TimeZoneListAdapter.TimeZoneListHolder> {
    private List<String> timeZoneList;
    private Context context;
    /**
     * Index of the marked row; as an int field it starts at 0, so the first row shows as selected
     * until setSelectedItem is called.
     */
    private int mSelected;
    private RecyclerItemClick mItemClick;

    public TimeZoneListAdapter(List<String> timeZoneList, Context context) {
        this.timeZoneList = timeZoneList;
        this.context = context;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TimeZoneListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ms_time_zone_item, parent, false);
        TimeZoneListHolder timeZoneListHolder = new TimeZoneListHolder(view);
        return timeZoneListHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TimeZoneListHolder holder, int position) {
        LogUtil.d("ssssss", timeZoneList.size() + "");
        String timeZoneStr = timeZoneList.get(position);
        holder.tvTimeZone.setText(timeZoneStr);
        holder.timeZoneItemLayout.setVisibility(View.VISIBLE);


        // Both branches set color and check state because holders are reused, and a recycled row
        // would otherwise keep the last row's marking.
        if (mSelected == position) {
            holder.tvTimeZone.setTextColor(context.getResources().getColor(R.color.basic_orange_bg));
            holder.btn.setChecked(true);
        } else {
            holder.tvTimeZone.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.btn.setChecked(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so the index stays right if rows moved
                // after this bind.
                mItemClick.onClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return timeZoneList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Any index is accepted; one outside the list just leaves no row marked.
     */
    public void setSelectedItem(int position) {
        mSelected = position;
        notifyDataSetChanged();
    }

    //设置回调接口
    public interface RecyclerItemClick {
        void onClick(View view, int position);
    }

    //提供set方法
    public void setmItemClick(RecyclerItemClick mItemClick) {
        this.mItemClick = mItemClick;
    }


    class TimeZoneListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time_zone_item_tv)
        TextView tvTimeZone;
        @BindView(R.id.time_zone_item_check)
        RadioButton btn;

        @BindView(R.id.time_zone_item_layout)
        RelativeLayout timeZoneItemLayout;

        public TimeZoneListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
