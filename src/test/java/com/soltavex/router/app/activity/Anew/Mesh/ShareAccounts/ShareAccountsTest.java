/*
 * Signs in to the cloud account through the UI, opens the first router it lists and reaches the
 * share-accounts screen from the Settings tab. It then checks that adding and deleting a share
 * changes both the rows shown and the shares CloudData holds for the signed-in account. Reopening
 * the screen after Back checks that a fresh screen lists only what the cloud still holds.
 */
package com.soltavex.router.app.activity.Anew.Mesh.ShareAccounts;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.AppTest;
import stubs.cloud.CloudData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Share accounts: signed in to the cloud account, the router's Settings tile lists the accounts the cloud
 * holds for it, adds one and deletes one.
 */
public class ShareAccountsTest extends AppTest {
    private static final String ACCOUNT = "user@example.com";

    @Test
    public void shareTileListsAddsAndDeletesTheAccountsTheCloudHolds() {
        startLoggedIn();
        host.tap("id_menu");
        host.tap("layout_account");
        host.type("et_account", ACCOUNT);
        host.type("et_password", "cloud1234");
        host.tap("btn_login");
        ((RecyclerView) host.find("rv_router_list")).findViewHolderForAdapterPosition(0).itemView.performClick();
        host.settle();
        assertTrue(host.top() instanceof MeshMainActivity);
        host.tap("main_tab_setting");
        host.tap("account_share_layout");
        assertTrue(host.top() instanceof ShareAccountsActivity);
        assertEquals(Arrays.asList("family@example.com"), shown());

        host.type("share_account", "empty@example.com");
        host.tap("share_add");
        assertEquals(Arrays.asList("family@example.com", "empty@example.com"), CloudData.get().account(ACCOUNT).shares);
        assertEquals(Arrays.asList("family@example.com", "empty@example.com"), shown());

        ((ListView) host.find("share_list")).getChildAt(0).findViewById(R.id.item_delete).performClick();
        host.settle();
        assertEquals(Arrays.asList("empty@example.com"), CloudData.get().account(ACCOUNT).shares);

        // Back closes the screen and the tap builds a new ShareAccountsActivity, so its list
        // cannot come from the old adapter.
        host.back();
        host.tap("account_share_layout");
        assertEquals(Arrays.asList("empty@example.com"), shown());
    }

    /**
     * Reads the adapter's items rather than child views, so rows not laid out still count; each
     * item is cast to String, so the adapter must hold plain account strings.
     */
    private List<String> shown() {
        ListView list = (ListView) host.find("share_list");
        List<String> accounts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            accounts.add((String) list.getAdapter().getItem(i));
        return accounts;
    }
}
