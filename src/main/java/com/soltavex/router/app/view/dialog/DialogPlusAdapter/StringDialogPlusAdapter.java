/*
 * Supplies one text row per string to a list view. getView inflates the row layout only when no
 * recycled view is offered, then sets that row's text from the item at its position.
 */
package com.soltavex.router.app.view.dialog.DialogPlusAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltavex.router.app.R;

import java.util.ArrayList;

/**
 * One text row per string, for DialogPlus list menus.
 */
public class StringDialogPlusAdapter extends BaseAdapter {
    /**
     * Kept as given, not copied, so the caller's later changes show once the list refreshes.
     */
    private final ArrayList<String> items;
    private final Context context;

    public StringDialogPlusAdapter(ArrayList<String> items, Context context) {
        this.items = items;
        this.context = context;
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
            // Passing parent with attachToRoot false applies the row's layout params without
            // adding the row, which the list does itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.main_item_string_dialogplus, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_string_text)).setText(items.get(position));
        return convertView;
    }
}
