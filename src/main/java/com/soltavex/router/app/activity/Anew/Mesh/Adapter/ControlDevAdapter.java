/*
 * Supplies a RecyclerView with rows inflated from ms_control_dev_item, each with an icon and a
 * name view bound by ButterKnife. The row count is fixed at 10 and does not depend on any data. A
 * listener with add and remove callbacks is stored through setItemClickListener.
 */
package com.soltavex.router.app.activity.Anew.Mesh.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;

public class ControlDevAdapter extends RecyclerView.Adapter<ControlDevAdapter.DevHolder> {
    private Context context;
    private final int MAX_COUNT = 22;
    private RecyclerItemClick itemClickListener;

    public ControlDevAdapter(Context context) {
        this.context = context;
    }

    public class DevHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.control_dev_icon)
        ImageView mDevIcon;
        @BindView(R.id.control_dev_name)
        TextView mDevName;

        public DevHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public DevHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.ms_control_dev_item,parent,false);
        DevHolder holder = new DevHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(DevHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // With a fixed count, the RecyclerView always lays out ten rows.
        return 10;
    }

    public interface RecyclerItemClick{
        public void itemAddClick();
        public void itemRemoveClick();
    }

    public void setItemClickListener(RecyclerItemClick click) {
        itemClickListener = click;
    }
}
