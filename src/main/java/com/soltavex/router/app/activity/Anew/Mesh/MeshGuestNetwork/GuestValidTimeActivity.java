/*
 * Builds a single-choice list with one row per validity option and pre-checks the option that
 * matches the caller's current time. Tapping a row returns that option at once.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshGuestNetwork;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;

/**
 * Picks the guest network's validity time from the router's options ("timeArray", current "time")
 * and returns it as "time" with result code 1001.
 */
public class GuestValidTimeActivity extends BaseActivity {
    private int[] mTimes;

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_guest_valid_time);
        ((TextView) findViewById(R.id.header_title)).setText(R.string.settings_mesh_guest_valid_time_title);
        View back = findViewById(R.id.btn_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> onBackPressed());
        // timeArray is required; without it, reading its length below throws.
        mTimes = getIntent().getIntArrayExtra("timeArray");
        int time = getIntent().getIntExtra("time", -1);
        String[] items = new String[mTimes.length];
        int checked = -1;
        for (int i = 0; i < mTimes.length; i++) {
            // Values below 1 read as always valid, and others as whole hours by integer division.
            // For example, 7200 shows 2 hours and 5400 shows 1.
            items[i] = mTimes[i] < 1 ? getString(R.string.mesh_guest_always_validity)
                    : getString(R.string.mesh_guest_hour, mTimes[i] / 3600);
            // Every value below 1 counts as the one always-valid choice, so time -1 from a missing
            // extra checks a 0 option. If several rows match, the last one is checked.
            if (mTimes[i] == time || (time < 1 && mTimes[i] < 1)) {
                checked = i;
            }
        }
        ListView list = findViewById(R.id.guest_valid_time_list);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, items));
        if (checked >= 0) {
            list.setItemChecked(checked, true);
        }
        list.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            // Returns the tapped row's raw value from timeArray, not its label.
            setResult(1001, new Intent().putExtra("time", mTimes[position]));
            finish();
        });
    }
}
