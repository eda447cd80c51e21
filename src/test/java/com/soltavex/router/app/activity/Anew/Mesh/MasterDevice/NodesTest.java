/*
 * Opens mesh node pages from the Home topology and checks what they show and what they save on the
 * router. This covers status, link quality, LED, location, more info, node deletion, the overflow
 * page for extra nodes, and the network details. Nodes are read back from the router's "nodes"
 * proto by serial number. Some tests edit that proto before startLoggedIn, so the app loads the
 * edited list. Topology positions depend on how the Home orders nodes, as the constants' comment
 * describes.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MasterDevice;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MoreNova.MeshMoreNovaActivity;
import com.soltavex.router.app.activity.Anew.Mesh.NetworkDetail.NetworkDetailActivity;
import com.soltavex.router.app.view.TopologicalView;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import host.AppTest;
import stubs.router.RouterServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A mesh node's page from the Home topology, its LED, location, more info and removal; more nodes; network details. */
public class NodesTest extends AppTest {
    /** Topology positions: the Home sorts gateway, online, offline, then swaps the middle and last, giving 01, 04, 03. */
    private static final int OFFLINE_NODE = 1, BEDROOM = 2;

    /**
     * Exact serial match; null means the router no longer has the node, which the deletion test
     * relies on.
     */
    private Node.MxpInfo node(String serial) {
        for (Node.MxpInfo n : RouterServer.state().<Node.MeshNodeList>proto("nodes").getNodeList())
            if (n.getSerialNum().equals(serial)) return n;
        return null;
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** Taps the node at this list position on the Home topology, at the centre the view draws it. */
    private void tapNode(int position) throws Exception {
        TopologicalView view = (TopologicalView) host.find("mesh_topological_notes");
        // centers is private and gives one drawn centre per topology position, so it is reached by
        // reflection to tap exactly where a node is drawn.
        Method centers = TopologicalView.class.getDeclaredMethod("centers");
        centers.setAccessible(true);
        float[] c = ((float[][]) centers.invoke(view))[position];
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c[0], c[1], 0));
        // The release comes 50 ms after the press at the same point, so the view sees a tap, not a
        // drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, c[0], c[1], 0));
        host.settle();
    }

    private void tapListRow(String listId, int position) {
        ListView list = (ListView) host.find(listId);
        // ListView children are numbered from the first visible row, so the list position is
        // turned into a child index. performItemClick then calls the item click listener as a real
        // tap would.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        host.settle();
    }

    @Test
    public void aTappedNodeShowsItsStatusLinkQualitySerialDevicesAndLocation() throws Exception {
        startLoggedIn();
        tapNode(BEDROOM);
        assertTrue(host.top() instanceof MasterDeviceActivity);
        assertEquals(string(R.string.master_device_status_online), text("master_device_tv_status"));
        // 5 GHz at -61 dBm is "very good".
        assertEquals(string(R.string.master_device_connect_very_good), text("master_device_tv_connec_details"));
        assertEquals("MW5A00000003", text("master_device_tv_serial_num"));
        // Phone online and Tablet offline on this node.
        assertEquals(string(R.string.connect_dev_equipment, 1, 2), text("tv_connected_dev_num"));
        assertEquals("Bedroom", text("tv_set_location"));
        assertEquals("Bedroom", text("tv_title_name"));
    }

    @Test
    public void theLedSwitchedOffAndOnIsHeldByTheRouterAndShownOnReopening() throws Exception {
        startLoggedIn();
        tapNode(BEDROOM);
        host.tap("switch_layout");
        assertTrue(host.top() instanceof LEDSettingActivity);
        // The first tap turns the LED off, and the router stores 0. A second tap after reopening
        // stores 1, so each tap writes straight to the router.
        host.tap("tlb_led_set");
        assertEquals(0, node("MW5A00000003").getLed());
        host.back();
        assertEquals(string(R.string.master_device_led_closed), text("tv_set_switch"));

        host.tap("switch_layout");
        // Reopening reads the LED state back from the router, so the toggle starts unchecked.
        assertFalse(((android.widget.ToggleButton) host.find("tlb_led_set")).isChecked());
        host.tap("tlb_led_set");
        assertEquals(1, node("MW5A00000003").getLed());
        host.back();
        assertEquals(string(R.string.master_device_led_open), text("tv_set_switch"));
    }

    @Test
    public void aNodeSeenOnlyWeaklyOn5GIsOnlineAndTheNodePageOpenedWithoutANodeStaysUp() throws Exception {
        Node.MeshNodeList.Builder nodes = RouterServer.state().<Node.MeshNodeList>proto("nodes").toBuilder();
        // The node at list index 1 is given a single link record with only a 5 GHz reading, and
        // the Bedroom page below is the one that reflects it.
        nodes.setNode(1, nodes.getNode(1).toBuilder().clearAssocList()
                .addAssocList(Node.AssocNodeInfo.newBuilder().setWl5GRssi(-75)));
        RouterServer.state().put("nodes", nodes.build());
        startLoggedIn();
        tapNode(BEDROOM);
        // Normal mode with no 2.4 GHz reading: 5 GHz at -75 dBm is "bad", not offline.
        assertEquals(string(R.string.master_device_status_online), text("master_device_tv_status"));
        assertEquals(string(R.string.master_device_connect_bad), text("master_device_tv_connec_details"));

        host.back();
        // A bare Intent carries no node. The test only checks that tapping location leaves this
        // page on top instead of closing it or crashing.
        host.open(new Intent(RuntimeEnvironment.getApplication(), MasterDeviceActivity.class));
        assertTrue(host.top() instanceof MasterDeviceActivity);
        host.tap("device_location_layout");
        assertTrue(host.top() instanceof MasterDeviceActivity);
    }

    @Test
    public void aLocationPickedFromTheListThenATypedOneIsHeldAndABlankOneRefused() throws Exception {
        startLoggedIn();
        tapNode(BEDROOM);
        host.tap("device_location_layout");
        assertTrue(host.top() instanceof LocationListSelectActivity);
        // The first row's text is read before tapping, because that text is what the router should
        // then hold as the location.
        String picked = ((ListView) host.find("lv_location_list")).getItemAtPosition(0).toString();
        tapListRow("lv_location_list", 0);
        host.settle(); // the list closes 1.3 s after the save
        assertEquals(picked, node("MW5A00000003").getLocation());
        assertTrue(host.top() instanceof MasterDeviceActivity);
        assertEquals(picked, text("tv_set_location"));

        host.tap("device_location_layout");
        ListView list = (ListView) host.find("lv_location_list");
        // The last row opens the screen where a custom location is typed.
        tapListRow("lv_location_list", list.getCount() - 1);
        assertTrue(host.top() instanceof LocationSettingActivity);
        // An empty field disables Save. Spaces alone enable it but are refused with a toast, and
        // the router keeps the earlier pick.
        host.type("et_location_set", "");
        assertFalse(host.find("btn_location_save").isEnabled());
        host.type("et_location_set", "   ");
        host.tap("btn_location_save");
        assertEquals(string(R.string.location_set_group_name_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(picked, node("MW5A00000003").getLocation());

        host.type("et_location_set", "Attic");
        host.tap("btn_location_save");
        host.settle();
        assertEquals("Attic", node("MW5A00000003").getLocation());
        assertEquals("Attic", text("tv_set_location"));
    }

    @Test
    public void moreInfoShowsModelFirmwareIpMacsAndBssids() throws Exception {
        startLoggedIn();
        tapNode(BEDROOM);
        host.tap("more_info_layout");
        assertTrue(host.top() instanceof MoreInfoActivity);
        assertEquals("MW5", text("more_info_title"));
        assertEquals("V1.0.2", text("more_info_software_version"));
        assertEquals("192.168.5.20", text("more_info_ip_address"));
        assertEquals("AA:BB:CC:00:01:01", text("more_info_lan_address"));
        assertEquals("AA:BB:CC:00:01:02", text("more_info_mac_address"));
        assertEquals("AA:BB:CC:00:01:03", text("more_info_2G_wifi"));
        assertEquals("AA:BB:CC:00:01:04", text("more_info_5G_wifi"));
    }

    @Test
    public void aNodeDeletedFromTheMenuIsNoLongerListed() throws Exception {
        startLoggedIn();
        tapNode(OFFLINE_NODE);
        assertEquals(string(R.string.master_device_status_offline), text("master_device_tv_status"));
        host.tap("iv_bar_menu");
        // The menu shows a popup window. Robolectric's latest popup gives its content view, whose
        // delete item is clicked; a confirm dialog follows.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.header_delete).performClick();
        host.settle();
        host.tap("tv_confirm");
        assertEquals(null, node("MW5A00000004"));
        // Three nodes before the deletion, two after.
        assertEquals(2, RouterServer.state().<Node.MeshNodeList>proto("nodes").getNodeCount());
    }

    /** The router's nodes with mesh nodes MW5A00000015 up to ...1<last> added, located "Room 5" and on. */
    private Node.MeshNodeList.Builder roomNodesUpTo(int last) {
        // Adds nodes with serial "MW5A0000001" plus i for i from 5 to last. For example, last = 9
        // adds 15 to 19, located "Room 5" to "Room 9"; a last below 5 adds none. Each added node
        // has status 1, role 0 and LED 1.
        Node.MeshNodeList.Builder nodes = RouterServer.state().<Node.MeshNodeList>proto("nodes").toBuilder();
        for (int i = 5; i <= last; i++)
            nodes.addNode(Node.MxpInfo.newBuilder().setSerialNum("MW5A0000001" + i).setMode("MW5").setStatus(1)
                    .setRole(0).setLocation("Room " + i).setLed(1));
        return nodes;
    }

    @Test
    public void moreNodesListsTheOverflowNodesAndOpensOne() throws Exception {
        Node.MeshNodeList.Builder nodes = roomNodesUpTo(9);
        RouterServer.state().put("nodes", nodes.build());
        startLoggedIn();
        // Sorted 01, 03, 15..19, 04; slot 3 swapped with the last: 01, 03, 15, 04, 17, 18, 19, 16.
        tapNode(3);
        Activity more = host.top();
        assertTrue(more instanceof MeshMoreNovaActivity);
        RecyclerView rows = (RecyclerView) host.find("rv_more_nova");
        // Node 3 (04), then the nodes past the six the topology shows (19, 16).
        assertEquals(3, rows.getAdapter().getItemCount());
        // Position 1 is node 19, the first node past the six the topology shows.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        host.settle();
        assertTrue(host.top() instanceof MasterDeviceActivity);
        assertEquals("MW5A00000019", text("master_device_tv_serial_num"));
        assertEquals("Room 9", text("tv_set_location"));
    }

    @Test
    public void networkDetailsShowTheWanTypeAndDnsOfTheRouter() {
        startLoggedIn();
        host.tap("mesh_page_net_status");
        assertTrue(host.top() instanceof NetworkDetailActivity);
        String[] types = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.net_detail_wan_types);
        assertEquals(types[0], text("tv_net_detail_type"));
        assertEquals("203.0.113.53", text("tv_net_detail_dns1"));
        assertEquals("203.0.113.54", text("tv_net_detail_dns2"));
    }

    @Test
    public void moreNodesNamesANodeWithNoLocationAndAShortSerial() throws Exception {
        Node.MeshNodeList.Builder nodes = roomNodesUpTo(8);
        // Nodes 15 to 18 plus N9 give the same count as the test above, so N9 takes position 1,
        // where node 19 sat before.
        nodes.addNode(Node.MxpInfo.newBuilder().setSerialNum("N9").setMode("MW5").setStatus(1).setRole(0).setLocation("").setLed(1));
        RouterServer.state().put("nodes", nodes.build());
        startLoggedIn();
        tapNode(3);
        assertTrue(host.top() instanceof MeshMoreNovaActivity);
        RecyclerView rows = (RecyclerView) host.find("rv_more_nova");
        assertEquals(3, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("N9", ((TextView) row.findViewById(R.id.tv_nova_more_sn)).getText().toString());
        // With an empty location the row shows the serial behind "NOVA_"; a short serial is shown
        // whole.
        assertEquals("NOVA_N9", ((TextView) row.findViewById(R.id.tv_nova_more_location)).getText().toString());
    }
}
