/*
 * Runs the app from its start against `RouterServer` and the cloud data in `CloudData`. It covers
 * sign-in through the menu, the router list, switching to a second router served on port 9001,
 * unbinding, Back key handling, About and the FAQ. Tests read and change `CloudData.get()`
 * directly to compare the account's routers with what the list shows. They reach private list
 * state through reflection in `routers()` and fragment fields in the switching test. `signIn` is
 * the shared path from the mesh Home to a submitted login.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshRouters;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.About.AboutActivity;
import com.soltavex.router.app.activity.Anew.HelpFeedBack.HelpFeedBackActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.Fragment.MeshMainFragment;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.soltavex.router.app.activity.Anew.Mesh.RouterManageActivity;
import com.soltavex.router.app.cons.TenApplication;
import com.soltavex.router.app.util.SharedPreferencesUtils;
import com.soltavex.router.network.net.CommonKeyValue;
import com.soltavex.router.network.net.Constants;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.data.RouterData;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import host.AppTest;
import stubs.cloud.CloudData;
import stubs.router.RouterServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cloud account, the router list, switching and unbinding routers, About and the FAQ,
 * from the program's start with the router and cloud stand-ins running.
 */
public class AccountTest extends AppTest {
    /**
     * `ACCOUNT` is both the typed sign-in name and the key into `CloudData`. `HOME_SN` occurs in
     * the router data file, and `OFFICE_SN` takes its place in the copy made by
     * `officeRouterFile()`.
     */
    private static final String ACCOUNT = "user@example.com";
    private static final String HOME_SN = "MW5A00000001";
    private static final String OFFICE_SN = "MW3B00000002";

    @Test
    public void signInShowsTheWrongPasswordMessageThenStoresTheAccountAndOpensItsRouters() {
        startLoggedIn();
        signIn("wrong-password");
        assertEquals(host.top().getString(R.string.account_login_wrong_password), text("tv_error"));
        // A refused login must leave nothing stored under the cloud account preference.
        assertEquals("", storedAccount());

        // The account field keeps its earlier text, so only the password is retyped.
        host.type("et_password", "cloud1234");
        host.tap("btn_login");
        assertTrue(host.top() instanceof MeshRoutersActivity);
        assertEquals(ACCOUNT, storedAccount());
    }

    @Test
    public void routerListFromTheHomeTitleShowsTheLocalRouterAndTheAccountsRouters() throws Exception {
        startLoggedIn();
        host.tap("id_title_line");
        // Before sign-in the list holds just the router the app is connected to, flagged local.
        assertEquals(1, routers().size());
        assertEquals(HOME_SN, routers().get(0).getSn());
        assertTrue(routers().get(0).isLocal());
        host.back();

        signIn("cloud1234");
        host.back();
        host.tap("id_title_line");
        // Compares serials in order, so the list must keep the account's router order as
        // `CloudData` holds it.
        List<String> held = new ArrayList<>();
        for (CloudData.Router r : CloudData.get().account(ACCOUNT).routers) held.add(r.sn);
        List<String> shown = new ArrayList<>();
        for (RouterData r : routers()) shown.add(r.getSn());
        assertEquals(held, shown);
        assertEquals(host.top().getString(R.string.mesh_router_list_title, 2), text("tv_title_name"));
        assertTrue(host.describe().contains("Home-Mesh") && host.describe().contains("Office-Mesh"));
    }

    @Test
    public void switchingToAnotherRouterReconnectsThroughTheCloudToIt() throws Exception {
        // A second `RouterServer` on port 9001 serves the office copy of the router file. Its own
        // state is then the source for the expected serial.
        RouterServer office = RouterServer.start(9001, officeRouterFile());
        startLoggedIn();
        signIn("cloud1234");
        // Row 1 is the office router, second in the account's order.
        row(1).performClick();
        host.settle();

        assertTrue(host.top() instanceof MeshMainActivity);
        assertEquals(Constants.LinkType.CLOUD_DIRECT_LINK, NetWorkUtils.getmLinkType());
        assertEquals(office.getState().string("basic", "sn"), TenApplication.getApplication().getBasicInfo().sn);
        assertEquals("Office-Mesh", text("id_toolbar_title"));
        List<String> nodes = new ArrayList<>();
        // Collects node serials from every `MeshMainFragment` among the main screen's fragments.
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments())
            if (f instanceof MeshMainFragment)
                for (Node.MxpInfo n : ((MeshMainFragment) f).meshNodeList) nodes.add(n.getSerialNum());
        assertTrue(nodes.contains(OFFICE_SN));
    }

    @Test
    public void unbindingARouterRemovesItFromTheAccountAndTheList() throws Exception {
        startLoggedIn();
        signIn("cloud1234");
        // Opens the row's menu popup, taps unbind in the latest popup window, then settles so the
        // confirm dialog appears before `tv_confirm` is tapped.
        row(1).findViewById(R.id.iv_item_menu).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_menu_unbind).performClick();
        host.settle();
        host.tap("tv_confirm");

        List<CloudData.Router> held = CloudData.get().account(ACCOUNT).routers;
        // Unbinding must change both the account in `CloudData` and the screen's list, and the
        // title count drops from 2 to 1.
        assertEquals(1, held.size());
        assertEquals(HOME_SN, held.get(0).sn);
        assertEquals(1, routers().size());
        assertEquals(HOME_SN, routers().get(0).getSn());
        assertEquals(host.top().getString(R.string.mesh_router_list_title, 1), text("tv_title_name"));
    }

    @Test
    public void theBackKeyLeavesTheRouterListOnceAndFirstClosesTheForgottenPasswordHelp() {
        startLoggedIn();
        signIn("cloud1234");
        Activity list = host.top();
        assertTrue(list instanceof MeshRoutersActivity);
        backKey();
        // Opened from the Personal centre, the list starts the main screen and finishes: once.
        assertTrue(shadowOf(list).getNextStartedActivityForResult() != null);
        // A second call returning null shows no further start was recorded.
        assertNull(shadowOf(list).getNextStartedActivityForResult());
        host.settle();

        // `RouterManageActivity` is opened directly. The Back press must close its
        // forgotten-password popup while the screen itself stays open.
        Activity manage = host.open(new Intent(host.top(), RouterManageActivity.class));
        host.tap("tv_forget");
        PopupWindow help = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(help.isShowing());
        backKey();
        assertFalse(help.isShowing());
        assertFalse(manage.isFinishing());
    }

    @Test
    public void signedInRouterListShowsTheCachedRoutersOnOpeningAndSurvivesAShorterListUnderItsMenu() throws Exception {
        startLoggedIn();
        signIn("cloud1234");
        host.back();
        // What the list shows before any answer comes back: the routers cached at the last open.
        String[] title = new String[1];
        int[] count = new int[1];
        host.onOpened = a -> {
            if (!(a instanceof MeshRoutersActivity)) return;
            title[0] = ((TextView) a.findViewById(R.id.tv_title_name)).getText().toString();
            count[0] = ((RecyclerView) a.findViewById(R.id.rv_router_list)).getAdapter().getItemCount();
        };
        // The cloud is slow to answer: it is held until the list has opened.
        synchronized (CloudData.get()) {
            // Holding the lock on `CloudData.get()` across the tap keeps any code synchronizing on
            // that object waiting until the tap returns. The values recorded in `onOpened`
            // therefore come from the cache.
            host.tap("id_title_line");
        }
        // The cache was filled by the open after sign-in, when the account held two routers.
        assertEquals(host.top().getString(R.string.mesh_router_list_title, 2), title[0]);
        assertEquals(2, count[0]);
        host.settle();

        // The account loses the second router while its menu is open; the list is then refreshed.
        row(1).findViewById(R.id.iv_item_menu).performClick();
        // The router is removed from the account while its menu popup is still open, and
        // `MENU_NONE` asks for a refresh.
        CloudData.get().account(ACCOUNT).routers.removeIf(r -> r.sn.equals(OFFICE_SN));
        ((MeshRoutersActivity) host.top()).refreshRouterList(MeshRoutersActivity.MENU_NONE);
        host.settle();
        assertEquals(1, routers().size());
        // Unbind is tapped in the still-open popup for a router no longer listed. The account and
        // list must both still hold only the home router.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_menu_unbind).performClick();
        host.settle();
        assertEquals(1, CloudData.get().account(ACCOUNT).routers.size());
        assertEquals(1, routers().size());
    }

    @Test
    public void aboutSaysWhenNoNewerVersionThenShowsTheNewestTheCloudHolds() {
        // With no newer version set in `CloudData`, the new-version text equals the installed one
        // and the update tap gives the `about_tip_update` toast.
        CloudData.get().setNewestAppVersion("");
        startLoggedIn();
        host.tap("id_menu");
        host.tap("layout_about");
        assertTrue(host.top() instanceof AboutActivity);
        assertEquals(text("about_tv_app_old_version"), text("about_tv_app_new_version"));
        host.tap("about_layout_app_version_update");
        assertEquals(host.top().getString(R.string.about_tip_update), ShadowToast.getTextOfLatestToast());

        // After a newer version is set, the same tap shows it and a dialog naming it.
        CloudData.get().setNewestAppVersion("V3.4.1");
        host.tap("about_layout_app_version_update");
        assertEquals("V3.4.1", text("about_tv_app_new_version"));
        assertTrue(text("dialog_message").contains("V3.4.1"));
    }

    @Test
    public void aboutInChineseOffersToFollowOnWeixingAndQq() {
        // The default locale is restored in `finally`, so later tests run in the original locale
        // even when an assertion fails.
        Locale was = Locale.getDefault();
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        try {
            host.open(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
            String[] content = host.top().getResources().getStringArray(R.array.about_attention_content);
            String[] names = host.top().getResources().getStringArray(R.array.attention_name);
            ClipboardManager clipboard = (ClipboardManager) host.top().getSystemService(Context.CLIPBOARD_SERVICE);
            String[] rows = {"about_layout_weixing", "about_layout_qq"};
            // Row `i` pairs with index `i + 1` of both arrays, for example `about_layout_qq` with
            // `content[2]` and `names[2]`. Index 0 is not used by these rows.
            for (int i = 0; i < rows.length; i++) {
                assertTrue(host.find(rows[i]).isShown());
                host.tap(rows[i]);
                assertTrue(rows[i], host.find("dialog_plus_attention_content").isShown());
                assertEquals(content[i + 1], text("dialog_plus_attention_content"));
                host.tap("dialog_plus_attention_ok");
                // Tapping OK must leave the row's name as the first clipboard item.
                assertEquals(names[i + 1], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            }
        } finally {
            Locale.setDefault(was);
        }
    }

    @Test
    public void helpOpensTheFaqAndAQuestionShowsItsAnswer() {
        startLoggedIn();
        host.tap("id_menu");
        host.tap("layout_help");
        assertTrue(host.top() instanceof HelpFeedBackActivity);
        ExpandableListView list = (ExpandableListView) host.find("help_feedback_expandable_list_view");
        assertEquals(host.top().getResources().getStringArray(R.array.nova_question).length,
                list.getExpandableListAdapter().getGroupCount());
        // Clicking group 0 must expand it and put `nova_answer[0]` on screen. `settle()` lets the
        // expansion finish first.
        list.performItemClick(list.getChildAt(0), 0, 0);
        host.settle();
        assertTrue(list.isGroupExpanded(0));
        assertTrue(host.describe().contains(host.top().getResources().getStringArray(R.array.nova_answer)[0]));
    }

    /** From the mesh Home through the menu to the Personal centre and its sign-in. */
    private void signIn(String password) {
        // Expects to start on a screen showing `id_menu`, and leaves `host` on whatever screen the
        // login tap leads to.
        host.tap("id_menu");
        host.tap("layout_account");
        host.type("et_account", ACCOUNT);
        host.type("et_password", password);
        host.tap("btn_login");
    }

    private static String storedAccount() {
        return SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount);
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The phone's Back key, pressed and released on the top screen. */
    private void backKey() {
        Activity a = host.top();
        // Both events go to the top screen's `dispatchKeyEvent`, so its key handling sees a full
        // press and release.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The routers the list screen shows. */
    @SuppressWarnings("unchecked")
    private List<RouterData> routers() throws Exception {
        // `Field.get` throws `IllegalArgumentException` when the top screen is not a
        // `MeshRoutersActivity`.
        Field f = MeshRoutersActivity.class.getDeclaredField("allRouters");
        f.setAccessible(true);
        return (List<RouterData>) f.get(host.top());
    }

    private View row(int position) {
        // `findViewHolderForAdapterPosition` returns null for an item with no laid-out view, which
        // would end in a `NullPointerException` here.
        return ((RecyclerView) host.find("rv_router_list")).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The second bound router's data file: the router stand-in's file with its own serial, mesh id and Wi-Fi. */
    private static String officeRouterFile() throws Exception {
        // Reads the file relative to the working directory and replaces the serial, mesh id and
        // name. The result is written to a temporary file deleted on exit, and its path is
        // returned for `RouterServer.start`.
        String json = new String(Files.readAllBytes(Paths.get("stubs/servers/stubs/router/router-state.json")), StandardCharsets.UTF_8)
                .replace(HOME_SN, OFFICE_SN).replace("MESH00000001", "MESH00000002")
                .replace("Home-Mesh", "Office-Mesh");
        File file = File.createTempFile("office-router", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }
}
