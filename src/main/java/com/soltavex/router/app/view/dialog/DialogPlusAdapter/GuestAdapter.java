/*
 * Backs a single-choice list: getView inflates or reuses a row for each string and shows the check
 * mark only on the row at selectPosition. setSelectPosition stores the index and redraws the list,
 * so the mark moves to the new row.
 */
package com.soltavex.router.app.view.dialog.DialogPlusAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltavex.router.app.R;

import java.util.List;

/**
 * Single-choice list for DialogPlus: one text row per string, the selected row checked.
 */
public class GuestAdapter extends BaseAdapter {
    private final List<String> items;
    private final Context context;
    /**
     * -1 means no row is checked, because no position ever equals it.
     */
    private int selectPosition = -1;

    public GuestAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
        // Without this the rows already on screen keep their old check marks until they are
        // redrawn.
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled, so the text and check visibility below are set on every call, not
            // only after inflation.
            convertView = LayoutInflater.from(context).inflate(R.layout.appview_item_dialog_choice, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.dialog_item_text)).setText(items.get(position));
        // INVISIBLE rather than GONE keeps the check's space, so the row text stays aligned
        // whether or not it is checked.
        convertView.findViewById(R.id.dialog_item_check).setVisibility(position == selectPosition ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
