/*
 * ListView adapter over a list of location names. Each row shows its name and a check mark that is
 * visible only on the selected position. Rows are inflated once and reused.
 */
package com.soltavex.router.app.activity.Anew.Mesh.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltavex.router.app.R;

import java.util.List;

/**
 * Node location names for a ListView; the selected row shows a check mark.
 */
public class LocationListAdapter extends BaseAdapter {
    private List<String> names;
    private Context context;
    /**
     * -1 means no row is selected, because no position equals it.
     */
    private int selected = -1;

    public LocationListAdapter(List<String> names, Context context) {
        this.names = names;
        this.context = context;
    }

    /**
     * Only records the index. Rows redraw on the next getView, for example after
     * notifyDataSetChanged.
     */
    public void setSelected(int position) {
        selected = position;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is passed in, so only new rows are inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ms_location_list_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.location_list_item_name)).setText(names.get(position));
        // INVISIBLE keeps the check mark's space on unselected rows, so the names stay aligned.
        convertView.findViewById(R.id.location_list_item_check).setVisibility(position == selected ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
