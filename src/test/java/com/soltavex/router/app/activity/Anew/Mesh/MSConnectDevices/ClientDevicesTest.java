/*
 * Drives the connected-device screens with taps, typing and synthetic touches, then checks both
 * the views and what the router holds afterwards. Each test logs in first, usually through
 * openDeviceList, and moves between screens with host.tap or host.back followed by host.settle. It
 * then asserts on host.top() and on the "hosts", "remarks" and "macfilter" protos read back from
 * RouterServer.state(). The helpers find views by id name, collect the names and times in the
 * visible list rows, and build the expected "MM/dd HH:mm" stamps. Edits to the router state must
 * come before the list opens, because the screen shows the hosts it loads as it opens.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MSConnectDevices;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.DeviceRemarks.RemarksActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MSDevBlackNames.DevBlackNamesActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MSOneDeviceInfo.EquipmentDetailsActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MSOneDeviceInfo.OneDeviceInfoActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MasterDevice.MasterDeviceActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.soltavex.router.app.view.TopologicalView;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Macfilter;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import host.AppTest;
import stubs.router.RouterServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The connected-device list, offline removal, a device's details, static IP, remark and blocking. */
public class ClientDevicesTest extends AppTest {

    /**
     * Reads the "hosts" proto again on every call, so an assertion sees what the router holds
     * after the app's latest request, not an earlier snapshot.
     */
    private List<Onhosts.hostInfo> hosts() {
        return RouterServer.state().<Onhosts.hostLists>proto("hosts").getHostsList();
    }

    /**
     * A linear search on an exact, case-sensitive MAC match; it returns null when no host has that
     * MAC.
     */
    private Onhosts.hostInfo host(String mac) {
        for (Onhosts.hostInfo h : hosts())
            if (h.getEthaddr().equals(mac)) return h;
        return null;
    }

    /**
     * The id is a view id name resolved by host.find, and the view must be a TextView or the cast
     * fails.
     */
    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /**
     * Expected texts come from the app's own resources with these format arguments, so they follow
     * whatever the resources say instead of a fixed copy.
     */
    private String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** The names the device list shows, in order. */
    private List<String> rows() {
        // Only rows attached as child views are read, so an item scrolled out of the list would be
        // missing from the result.
        RecyclerView list = (RecyclerView) host.find("dev_connect_list");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.ms_dev_connect_item_devices_alias)).getText().toString());
        return names;
    }

    private void tapRow(String listId, int position, int viewId) {
        // The position is an adapter position, and findViewHolderForAdapterPosition gives null for
        // a row that is not laid out. A viewId of 0 clicks the whole row; any other id clicks that
        // view inside the row.
        View row = ((RecyclerView) host.find(listId)).findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        host.settle();
    }

    private void touch(View view, int action, float x, float y) {
        // The down time and the event time are the same instant, and the meta state is 0.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** Drags a wheel up by one row, so it settles on the next item. */
    private void dragWheelOneRow(String id) {
        View wheel = host.find(id);
        // One row is taken as a fifth of the wheel's height. For example, a 500 px tall wheel is
        // pressed at y 250 and released at y 150.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f, row = wheel.getHeight() / 5f;
        touch(wheel, MotionEvent.ACTION_DOWN, x, y);
        touch(wheel, MotionEvent.ACTION_MOVE, x, y - row);
        // The release comes at the point of the last move, so there is no extra travel, and settle
        // then lets the wheel come to rest on the next item.
        touch(wheel, MotionEvent.ACTION_UP, x, y - row);
        host.settle();
    }

    private void openDeviceList() {
        startLoggedIn();
        host.tap("show_connect_dev_layout");
        assertTrue(host.top() instanceof MSConnectDevicesActivity);
    }

    @Test
    public void theListShowsOnlineAndOfflineClientsForOneNodeAndForTheMesh() throws Exception {
        startLoggedIn();
        // centers is private, so it is reached by reflection; it gives one drawn centre per
        // topology position, and index 2 opens the node whose page is titled Bedroom.
        TopologicalView topology = (TopologicalView) host.find("mesh_topological_notes");
        Method centers = TopologicalView.class.getDeclaredMethod("centers");
        centers.setAccessible(true);
        float[] c = ((float[][]) centers.invoke(topology))[2];
        touch(topology, MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(topology, MotionEvent.ACTION_UP, c[0], c[1]);
        host.settle();
        assertTrue(host.top() instanceof MasterDeviceActivity);
        host.tap("connected_dev_layout");
        assertTrue(host.top() instanceof MSConnectDevicesActivity);
        assertEquals("Bedroom", text("tv_title_name"));
        // On this one node, one of its two clients is online, and the list still shows both of
        // them.
        assertEquals("Bedroom(1/2)", text("dev_tv_equipment_count"));
        List<String> rows = rows();
        assertEquals(2, rows.size());
        assertTrue(rows.contains("Phone"));
        assertTrue(rows.contains("Tablet"));

        host.back();
        host.tap("show_connect_dev_layout");
        // Reopened from the Home, the list covers the whole mesh: three online out of four, with
        // offline Tablet still listed.
        assertEquals(string(R.string.connect_dev_title), text("tv_title_name"));
        assertEquals(string(R.string.connect_dev_equipment, 3, 4), text("dev_tv_equipment_count"));
        rows = rows();
        assertEquals(4, rows.size());
        assertTrue(rows.contains("Laptop"));
        assertTrue(rows.contains("Study PC"));
        assertTrue(rows.contains("Tablet"));
    }

    @Test
    public void backFromTheListKeepsTheLoggedInHome() {
        openDeviceList();
        host.back();
        assertTrue(host.top() instanceof MeshMainActivity);
        // Going back reuses the existing Home: exactly one MeshMainActivity has been opened in the
        // whole test.
        assertEquals(1, host.opened.stream().filter(a -> a instanceof MeshMainActivity).count());
        assertTrue(host.find("mesh_page_dev_num").isShown());
        assertEquals("3", text("mesh_page_dev_num"));
    }

    @Test
    public void removingTheOfflineClientsDropsThemFromTheRouter() {
        openDeviceList();
        // The menu action removes the offline clients. The router starts with four hosts, one of
        // them offline, so three online hosts remain.
        host.tap("tv_bar_menu");
        host.settle();
        assertEquals(3, hosts().size());
        for (Onhosts.hostInfo h : hosts())
            assertTrue(h.getOnline());
    }

    @Test
    public void aDeviceShowsItsMacAccessTypeOnlineTimeIpAndNode() {
        openDeviceList();
        // Row 0 is the device with MAC 11:22:33:44:55:01, the one listed as Laptop, as the
        // blocking test below confirms.
        tapRow("dev_connect_list", 0, 0);
        assertTrue(host.top() instanceof OneDeviceInfoActivity);
        assertEquals("11:22:33:44:55:01", text("tv_one_dev_mac"));
        host.tap("one_dev_detail_layout");
        assertTrue(host.top() instanceof EquipmentDetailsActivity);
        assertEquals("11:22:33:44:55:01", text("tv_equipment_mac"));
        assertEquals(string(R.string.connect_dev_5G_access), text("tv_equipment_type"));
        assertEquals(string(R.string.equip_detail_online_hour, 2, 0), text("tv_equipment_time"));
        // The address is split in two: the fixed prefix, with its trailing dot, is shown as text,
        // and only the last octet is in the editable field.
        assertEquals("192.168.5.", text("tv_equipment_ip"));
        assertEquals("100", text("et_static_ip"));
        assertEquals("Living room", text("tv_equipment_connect"));
    }

    @Test
    public void aReservedIpIsHeldByTheRouterAndABadLastOctetRefused() {
        openDeviceList();
        tapRow("dev_connect_list", 0, 0);
        host.tap("one_dev_detail_layout");
        host.tap("use_staticip_switch");
        // The octet 50 is refused with an error toast and the router's static flag stays false.
        // The dialog stays open, which is why the next typing goes into the same field.
        host.type("id_dialogplus_staticip", "50");
        host.tap("id_dialogplus_ok");
        assertEquals(string(R.string.guest_speed_control_by_hand_err_tip1), ShadowToast.getTextOfLatestToast());
        assertFalse(host("11:22:33:44:55:01").getDhcpStatic());

        host.type("id_dialogplus_staticip", "150");
        host.tap("id_dialogplus_ok");
        // Saving goes through a confirm step. The router then stores the prefix and the octet
        // joined, 192.168.5. plus 150, as a static entry.
        host.tap("tv_confirm");
        Onhosts.hostInfo laptop = host("11:22:33:44:55:01");
        assertTrue(laptop.getDhcpStatic());
        assertEquals("192.168.5.150", laptop.getIpaddr());
    }

    @Test
    public void aRemarkTypedOrPickedIsHeldAndShownInTheList() {
        openDeviceList();
        tapRow("dev_connect_list", 0, 0);
        host.tap("one_dev_remark_layout");
        assertTrue(host.top() instanceof RemarksActivity);
        host.type("tv_remark_name", "Work laptop");
        host.tap("tv_bar_menu");
        host.settle(); // the screen closes 1.3 s after the save
        // remark() matches the MAC case-insensitively, so the case the app sends the MAC in does
        // not matter.
        assertEquals("Work laptop", remark("11:22:33:44:55:01"));
        assertTrue(host.top() instanceof OneDeviceInfoActivity);
        assertEquals("Work laptop", text("tv_one_dev_remark"));

        host.tap("one_dev_remark_layout");
        // Each wheel moves one row, and the two picked items together become the remark text
        // checked below.
        dragWheelOneRow("remarks_person_name");
        dragWheelOneRow("remarks_dev_name");
        assertEquals("Grandpa's TV", text("tv_remark_name"));
        host.tap("tv_bar_menu");
        host.settle();
        assertEquals("Grandpa's TV", remark("11:22:33:44:55:01"));
        host.back();
        assertTrue(host.top() instanceof MSConnectDevicesActivity);
        // Back on the list, the device shows its remark in place of its name.
        assertTrue(rows().contains("Grandpa's TV"));
    }

    private String remark(String mac) {
        // The MAC match ignores case; null means the router holds no remark for that device.
        for (Onhosts.DevicMarks m : RouterServer.state().<Onhosts.DeviceMarkList>proto("remarks").getMarksList())
            if (m.getEthaddr().equalsIgnoreCase(mac)) return m.getRemark();
        return null;
    }

    @Test
    public void aBlockedDeviceIsInTheBlockedListAndUnblockingRemovesIt() {
        openDeviceList();
        tapRow("dev_connect_list", 0, 0);
        // Blocking adds one macfilter rule for this MAC, and the blocked device leaves the
        // connected list.
        host.tap("btn_one_dev_block");
        host.settle(); // the screen closes 1.3 s after the save
        List<Macfilter.mf_rule> rules = RouterServer.state().<Macfilter.mf_lists>proto("macfilter").getRulesList();
        assertEquals(1, rules.size());
        assertEquals("11:22:33:44:55:01", rules.get(0).getEthaddr());
        assertTrue(host.top() instanceof MSConnectDevicesActivity);
        assertFalse(rows().contains("Laptop"));

        host.tap("dev_black_name");
        assertTrue(host.top() instanceof DevBlackNamesActivity);
        assertEquals(1, ((RecyclerView) host.find("rv_black_names")).getAdapter().getItemCount());
        // The remove button in the only blocked row deletes the rule on the router, and the
        // empty-list text appears.
        tapRow("rv_black_names", 0, R.id.dev_black_item_remove);
        assertEquals(0, RouterServer.state().<Macfilter.mf_lists>proto("macfilter").getRulesCount());
        assertEquals(string(R.string.black_names_empty), text("tv_black_empty"));
    }

    /** "MM/dd HH:mm" of the moment this many seconds before now, as the list and the details show it. */
    private static String stamp(long secondsAgo) {
        // Uses the default time zone. Calendar months count from 0, so 1 is added: a moment on 5
        // March formats as "03/05 HH:mm".
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis() - secondsAgo * 1000);
        return String.format("%02d/%02d %02d:%02d", c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    /**
     * Matches a row by its shown name and returns that row's time text, or null when no visible
     * row has the name.
     */
    private String rowTime(String name) {
        RecyclerView list = (RecyclerView) host.find("dev_connect_list");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.ms_dev_connect_item_devices_alias)).getText().toString().equals(name))
                return ((TextView) row.findViewById(R.id.ms_dev_connect_item_time)).getText().toString();
        }
        return null;
    }

    @Test
    public void devicesConnectedOrSeenWeeksAgoShowThatDate() {
        // 30 days is 2,592,000 s and 40 days is 3,456,000 s; both fit in an int, so the casts
        // below lose nothing.
        long month = 30 * 24 * 3600L, longer = 40 * 24 * 3600L;
        Onhosts.hostLists.Builder list = RouterServer.state().<Onhosts.hostLists>proto("hosts").toBuilder();
        for (int i = 0; i < list.getHostsCount(); i++) {
            // Hosts are matched by name, and each edited copy replaces its entry in the builder.
            // The new list is put back before the app loads it.
            if (list.getHosts(i).getName().equals("Laptop")) list.setHosts(i, list.getHosts(i).toBuilder().setCondtionTime((int) month));
            if (list.getHosts(i).getName().equals("Tablet")) list.setHosts(i, list.getHosts(i).toBuilder().setCondtionTime((int) longer));
        }
        RouterServer.state().put("hosts", list.build());
        // A stamp is taken before the list opens and another one after, so the assertion still
        // passes if the minute rolls over while the list loads. The assertion message shows the
        // text that was actually found.
        String before = stamp(month);
        openDeviceList();
        assertTrue(rowTime("Laptop"), Arrays.asList(before, stamp(month)).contains(rowTime("Laptop")));

        // The row is found by name rather than a fixed index; its child index is used as the
        // adapter position, which holds while the list starts at row 0.
        tapRow("dev_connect_list", rows().indexOf("Tablet"), 0);
        assertTrue(host.top() instanceof OneDeviceInfoActivity);
        before = stamp(longer);
        host.tap("one_dev_detail_layout");
        assertTrue(host.top() instanceof EquipmentDetailsActivity);
        assertTrue(text("tv_equipment_time"), Arrays.asList(before, stamp(longer)).contains(text("tv_equipment_time")));
    }
}
