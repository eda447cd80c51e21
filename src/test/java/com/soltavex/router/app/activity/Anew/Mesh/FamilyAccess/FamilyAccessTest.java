/*
 * Drives the family-access screens through AppTest's host (taps and typing by view id name, then
 * settle) and checks both the screen text and the protobuf lists the router server holds under
 * "family_groups", "user_groups", "time_groups" and "hosts". Navigation helpers reach the group
 * list or the Kids group page. Reader helpers turn server state into group rules, MACs and time
 * rules. View helpers find and tap by visible text, drag wheel pickers, or poll until a screen is
 * back on top. Tests cover listing, creating, toggling, scheduling, editing devices, deleting,
 * rapid taps, a page opened without its list position, more than thirty devices and a router that
 * stops answering.
 */
package com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess;

import android.app.Dialog;
import android.content.Intent;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.AddOrRemoveDev.AddOrRemoveActivity;
import com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.AddSchdule.AddSchduleActivity;
import com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.ControlDevice.ControlConnectDeviceActivity;
import com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.FamilyControl.FamilyAccessActivity;
import com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.SchduleList.SchdulesActivity;
import com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.SelecteDevice.SelectDeviceActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.AppTest;
import stubs.router.RouterServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Family access: the groups, a new group, a group's page, block/allow, time rules, its devices, deleting it. */
public class FamilyAccessTest extends AppTest {

    private void openFamily() {
        startLoggedIn();
        host.tap("main_tab_setting");
        host.tap("family_access_layout");
        assertTrue(host.describe(), host.top() instanceof FamilyAccessActivity);
    }

    /**
     * Relies on the server holding a group named Kids with one device, so its row reads "Kids
     * (devices: 1)".
     */
    private void openKids() {
        openFamily();
        tapText("Kids (devices: 1)");
        assertTrue(host.describe(), host.top() instanceof ControlConnectDeviceActivity);
    }

    /**
     * Linear scan by exact name; null when absent, which later asserts use to tell whether a
     * delete reached the server.
     */
    private static Family.familyRule group(String name) {
        for (Family.familyRule r : RouterServer.state().<Family.familyGroup>proto("family_groups").getFamilyRuleList())
            if (r.getName().equals(name)) return r;
        return null;
    }

    /** The MACs of the devices the stand-in holds for the group's device ids. */
    private static List<String> macsOf(Family.familyRule rule) {
        // Walks user_groups in its own order and keeps devices whose id the rule references, so
        // the result follows the server's device order, not the rule's id order.
        List<String> macs = new ArrayList<>();
        for (Family.DeviceInfo d : RouterServer.state().<Family.UserGroup>proto("user_groups").getDevList())
            if (rule.getRefUsrIdList().contains(d.getId())) macs.add(d.getEthaddr());
        return macs;
    }

    /**
     * Tests index this list by position: after one add, index 1 is the new rule behind the
     * existing one.
     */
    private static List<Family.TimeRule> timeRules() {
        return RouterServer.state().<Family.TimeGroup>proto("time_groups").getTmRuleList();
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /**
     * Depth-first in child order; a subtree that is not shown is skipped whole, so hidden rows
     * never match. Text must equal exactly, and the first match wins.
     */
    private static View findText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the row, list item or entry that shows this text, as a finger on it would. */
    private void tapText(String text) {
        // Only the top activity's window is searched; popup windows are reached separately in
        // tapPopupDelete.
        View v = findText(host.top().getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on\n" + host.describe(), v);
        // Text usually sits in a non-clickable TextView inside a row, so the loop climbs to the
        // first clickable ancestor. If an AdapterView comes first, its item click is fired
        // instead, since list rows take taps through performItemClick rather than their own click
        // listener.
        while (!v.isClickable() && v.getParent() instanceof View) {
            View parent = (View) v.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                host.settle();
                return;
            }
            v = parent;
        }
        v.performClick();
        host.settle();
    }

    /** Drags a wheel by whole rows (positive: to later values). */
    private void drag(String id, int rows) {
        View wheel = host.find(id);
        // One row is taken as twice 16sp in pixels: at density and font scale 1 that is 32px. Rows
        // = -6 then moves the finger from y=200 down to y=392, and a positive count moves it up.
        float row = 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, wheel.getResources().getDisplayMetrics());
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 200, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 200 - rows * row, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 200 - rows * row, 0));
        host.settle();
    }

    /** A saved screen closes after its "Saved" note: runs the main looper on the real clock until that screen is on top. */
    private void waitFor(Class<?> screen) {
        // The "Saved" note's delay runs on the real clock, so this settles repeatedly for up to 10
        // s of wall time, then fails with the host's description if the screen never returned.
        long end = System.currentTimeMillis() + 10000;
        while (!screen.isInstance(host.top()) && System.currentTimeMillis() < end) host.settle();
        assertTrue(host.describe(), screen.isInstance(host.top()));
    }

    private void tapPopupDelete() {
        // Uses the latest popup window Robolectric recorded app-wide, so it must directly follow
        // the tap that opened the menu.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.header_delete).performClick();
        host.settle();
    }

    @Test
    public void theFamilyTileListsTheGroupsTheRouterHolds() {
        openFamily();
        Family.familyRule kids = group("Kids");
        assertEquals(1, kids.getRefUsrIdCount());
        assertNotNull(host.describe(), findText(host.top().getWindow().getDecorView(), "Kids (devices: 1)"));
        assertEquals(View.GONE, host.find("tv_family_empty").getVisibility());
    }

    /**
     * A name of three spaces counts as blank: a toast shows and the new-group screen stays. Phone,
     * already in Kids, is not offered. Picking Laptop and Tablet must create an unblocked Guests
     * holding exactly their two MACs, with Kids unchanged.
     */
    @Test
    public void aNewGroupNeedsANameThenHoldsTheDevicesPicked() {
        openFamily();
        host.tap("iv_bar_menu");
        assertFalse(host.find("tv_bar_menu").isEnabled());
        host.type("et_new_group_name", "   ");
        host.tap("tv_bar_menu");
        assertEquals("The group name cannot be blank", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof FamilyNewGroupActivity);

        host.type("et_new_group_name", "Guests");
        host.tap("tv_bar_menu");
        assertTrue(host.describe(), host.top() instanceof SelectDeviceActivity);
        assertNotNull(findText(host.top().getWindow().getDecorView(), "Study PC"));
        assertEquals("only devices in no group are offered", null, findText(host.top().getWindow().getDecorView(), "Phone"));
        tapText("Laptop");
        tapText("Tablet");
        host.tap("tv_bar_menu");
        waitFor(FamilyAccessActivity.class);

        Family.familyRule guests = group("Guests");
        assertNotNull(guests);
        assertFalse(guests.getBlock());
        assertEquals(Arrays.asList("11:22:33:44:55:01", "11:22:33:44:55:04"), macsOf(guests));
        assertEquals(Arrays.asList("11:22:33:44:55:02"), macsOf(group("Kids")));
        assertNotNull(host.describe(), findText(host.top().getWindow().getDecorView(), "Guests (devices: 2)"));
    }

    @Test
    public void aGroupsPageShowsItsDevicesBlockStateAndTimeRules() {
        openKids();
        assertEquals("Kids", text("tv_title_name"));
        assertEquals("Devices (1)", text("control_dev_num"));
        assertNotNull(host.describe(), findText(host.find("control_dev_list"), "Phone"));
        assertEquals("Internet allowed", text("tv_access_info"));
        assertEquals("Limited", text("tv_time_rule"));
    }

    /**
     * Each tap flips the block flag on the server; the unchanged device count shows the toggle
     * keeps the group's devices.
     */
    @Test
    public void blockingAndAllowingAGroupReachesTheRouter() {
        openKids();
        host.tap("iv_access_control");
        assertTrue(group("Kids").getBlock());
        assertEquals("Internet blocked", text("tv_access_info"));
        host.tap("iv_access_control");
        assertFalse(group("Kids").getBlock());
        assertEquals("Internet allowed", text("tv_access_info"));
        assertEquals(1, group("Kids").getRefUsrIdCount());
    }

    /**
     * Mon and Wed become week "1#3", and times are minutes from midnight (16:00 gives 960, 18:00
     * gives 1080). The group's time refs keep the existing id 0 before the new id. Deleting
     * Bedtime leaves one rule and only the new id in the refs.
     */
    @Test
    public void aTimeRuleIsAddedWithItsDaysAndTimesThenOneIsRemoved() {
        openKids();
        host.tap("time_rule_layout");
        assertTrue(host.describe(), host.top() instanceof SchdulesActivity);
        assertNotNull(host.describe(), findText(host.top().getWindow().getDecorView(), "Bedtime"));

        host.tap("iv_bar_menu");
        assertTrue(host.describe(), host.top() instanceof AddSchduleActivity);
        host.type("tv_schdule_name", "Homework");
        tapText("Mon");
        tapText("Wed");
        // The start row is tapped before its hour wheel is dragged, and the end row before its
        // wheel.
        host.tap("start_layout");
        drag("star_picker_hour", -6);
        host.tap("end_layout");
        drag("end_picker_hour", 11);
        assertEquals("16:00", text("tv_add_start"));
        assertEquals("18:00", text("tv_add_end"));
        host.tap("btn_schdule_save");
        waitFor(SchdulesActivity.class);

        Family.TimeRule added = timeRules().get(1);
        assertEquals("Homework", added.getDesc());
        assertEquals("1#3", added.getWeek());
        assertEquals(16 * 60, added.getBeginInMin());
        assertEquals(18 * 60, added.getEndInMin());
        assertTrue(added.getEnable());
        assertEquals(Arrays.asList(0, added.getId()), group("Kids").getRefTmIdList());
        assertNotNull(host.describe(), findText(host.top().getWindow().getDecorView(), "Homework"));

        tapText("Bedtime");
        assertTrue(host.describe(), host.top() instanceof AddSchduleActivity);
        host.tap("iv_bar_menu");
        tapPopupDelete();
        waitFor(SchdulesActivity.class);
        assertEquals(1, timeRules().size());
        assertEquals("Homework", timeRules().get(0).getDesc());
        assertEquals(Arrays.asList(added.getId()), group("Kids").getRefTmIdList());
        assertEquals(null, findText(host.top().getWindow().getDecorView(), "Bedtime"));
    }

    /**
     * Laptop's MAC comes after Phone's, following the server's device order. Removing Phone drops
     * it from user_groups altogether, not just from the group.
     */
    @Test
    public void devicesAreAddedToAndRemovedFromAGroup() {
        openKids();
        tapText("Add devices");
        assertTrue(host.describe(), host.top() instanceof AddOrRemoveActivity);
        tapText("Laptop");
        host.tap("tv_bar_menu");
        assertTrue(host.describe(), host.top() instanceof ControlConnectDeviceActivity);
        assertEquals(Arrays.asList("11:22:33:44:55:02", "11:22:33:44:55:01"), macsOf(group("Kids")));
        assertEquals("Devices (2)", text("control_dev_num"));

        tapText("Remove devices");
        assertTrue(host.describe(), host.top() instanceof AddOrRemoveActivity);
        tapText("Phone");
        host.tap("tv_bar_menu");
        assertEquals(Arrays.asList("11:22:33:44:55:01"), macsOf(group("Kids")));
        assertEquals(1, RouterServer.state().<Family.UserGroup>proto("user_groups").getDevCount());
        assertEquals("Devices (1)", text("control_dev_num"));
    }

    /**
     * Deleting the only group empties all three server lists, and the list page then shows its
     * empty label.
     */
    @Test
    public void deletingAGroupDropsItWithItsDevicesAndTimeRules() {
        openKids();
        host.tap("iv_bar_menu");
        tapPopupDelete();
        waitFor(FamilyAccessActivity.class);
        assertEquals(0, RouterServer.state().<Family.familyGroup>proto("family_groups").getFamilyRuleCount());
        assertEquals(0, RouterServer.state().<Family.UserGroup>proto("user_groups").getDevCount());
        assertEquals(0, timeRules().size());
        assertEquals(View.VISIBLE, host.find("tv_family_empty").getVisibility());
    }

    private String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Reads a Dialog field declared on BaseActivity from the top activity; a null field counts as
     * not shown.
     */
    private boolean dialogShown(String field) throws Exception {
        Field f = BaseActivity.class.getDeclaredField(field);
        f.setAccessible(true);
        Dialog d = (Dialog) f.get(host.top());
        return d != null && d.isShowing();
    }

    @Test
    public void aGroupsPageTakesEachTapInTurnAndRefusesThoseWithoutItsPlace() {
        openKids();
        // Two taps in quick turn: blocked, then allowed again.
        View icon = host.find("iv_access_control");
        // Both clicks happen before one settle, so the second comes while the first request is
        // still pending. Ending allowed shows both were applied in order.
        icon.performClick();
        icon.performClick();
        host.settle();
        assertFalse(group("Kids").getBlock());
        assertEquals("Internet allowed", text("tv_access_info"));
        assertEquals(1, group("Kids").getRefUsrIdCount());

        // The page opened with its group but not the group's place in the list.
        host.open(new Intent(host.top(), ControlConnectDeviceActivity.class).putExtra("FAMILY_INFO", group("Kids")));
        assertEquals("Kids", text("tv_title_name"));
        host.tap("iv_access_control");
        assertFalse(group("Kids").getBlock());
        host.tap("iv_bar_menu");
        tapPopupDelete();
        assertNotNull(group("Kids"));
        assertEquals(1, RouterServer.state().<Family.UserGroup>proto("user_groups").getDevCount());
    }

    @Test
    public void aDevicePastTheThirtiethCountsAndARouterThatStopsAnsweringIsReportedOrRefused() throws Exception {
        Onhosts.hostLists.Builder hosts = RouterServer.state().<Onhosts.hostLists>proto("hosts").toBuilder();
        // Adds 32 online hosts (i from 10 to 41). With the three existing ungrouped devices, the
        // selection list has 35 rows, and row 34 is host 41.
        for (int i = 10; i < 42; i++)
            hosts.addHosts(Onhosts.hostInfo.newBuilder().setIpaddr("192.168.5." + (100 + i)).setEthaddr("11:22:33:44:66:" + i)
                    .setAccess(1).setAssocSn("MW5A00000001").setCondtionTime(60).setOnline(true).setUprate(0).setDownrate(0)
                    .setName("Host " + i));
        RouterServer.state().put("hosts", hosts.build());
        openFamily();
        host.tap("iv_bar_menu");
        host.type("et_new_group_name", "Guests");
        host.tap("tv_bar_menu");
        assertTrue(host.describe(), host.top() instanceof SelectDeviceActivity);
        RecyclerView list = (RecyclerView) host.find("rv_select_dev");
        assertEquals(35, list.getAdapter().getItemCount());
        // RecyclerView binds only rows near the viewport, so it scrolls first; otherwise
        // findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(34);
        host.settle();
        list.findViewHolderForAdapterPosition(34).itemView.performClick();
        host.settle();
        assertTrue(host.find("tv_bar_menu").isEnabled());
        host.tap("tv_bar_menu");
        waitFor(FamilyAccessActivity.class);
        assertEquals(Arrays.asList("11:22:33:44:66:41"), macsOf(group("Guests")));

        tapText("Kids (devices: 1)");
        // From here the router stops answering. The toggle shows the failure toast, and saving a
        // removal returns to the group page with no save dialog left open. Reopening the group
        // times out without leaving the loading dialog up.
        RouterServer.stop();
        host.tap("iv_access_control");
        assertEquals(string(R.string.mesh_toast_fialed), ShadowToast.getTextOfLatestToast());
        tapText("Remove devices");
        tapText("Phone");
        host.tap("tv_bar_menu");
        assertTrue(host.describe(), host.top() instanceof ControlConnectDeviceActivity);
        assertFalse(host.describe(), dialogShown("saveDialog"));
        host.back();
        tapText("Kids (devices: 1)");
        assertEquals(string(R.string.connectdevices_tip_timeout), ShadowToast.getTextOfLatestToast());
        assertFalse(host.describe(), dialogShown("loadingDialog"));
        // The groups never came: the access icon is refused.
        host.tap("iv_access_control");
        assertTrue(host.describe(), host.top() instanceof ControlConnectDeviceActivity);
        assertEquals(string(R.string.connectdevices_tip_timeout), ShadowToast.getTextOfLatestToast());
    }
}
