package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of Android under Robolectric: puts the phone on a Wi-Fi whose gateway is 127.0.0.1, starts the
 * launcher activity as Android does, follows the activities the app starts and finishes, lets the main looper
 * settle, and taps, types and presses Back as a user would.
 */
public class AppHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Screens in the stack that are stopped (another one opened over them), and those started for a result. */
    private final Set<Activity> stopped = new HashSet<>(), forResult = new HashSet<>();
    /** Told of each screen as it opens, before the looper settles (the start prints and saves it). */
    public java.util.function.Consumer<Activity> onOpened;
    /** Every activity opened so far, in order. */
    public final List<Activity> opened = new ArrayList<>();

    public static void phoneOnWifi() {
        Context ctx = RuntimeEnvironment.getApplication();
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007F; // 127.0.0.1, the router stand-in on this machine
        dhcp.ipAddress = 0x6400007F;
        shadowOf((WifiManager) ctx.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
    }

    /** Starts the launcher activity of the manifest's MAIN/LAUNCHER intent. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent);
    }

    /** Opens a screen as `am start` would. */
    public Activity open(Intent intent) {
        return open(intent, -1);
    }

    private Activity open(Intent intent, int requestCode) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) top().onWindowFocusChanged(false);
            if (!stack.isEmpty() && !top().isFinishing()) hide(stack.get(stack.size() - 1));
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            stack.add(c);
            if (requestCode >= 0) forResult.add(c.get());
            opened.add(c.get());
            if (onOpened != null) onOpened.accept(c.get());
            settle();
            return top();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper, its clock following real time (the sockets are real), until no screen changes for a while. */
    public void settle() {
        long last = System.currentTimeMillis(), quietSince = last, end = last + 20000;
        while (last < end) {
            boolean changed = step();
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(1, now - last)));
            last = now;
            if (changed) quietSince = now;
            else if (now - quietSince > 2000) return;
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
    }

    private boolean step() {
        shadowOf(Looper.getMainLooper()).idle();
        boolean changed = false;
        Activity top = top();
        if (top != null) {
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                if (!clearTop(next.intent) && !singleTop(next.intent)) open(next.intent, next.requestCode);
                changed = true;
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                Activity done = c.get();
                close(c);
                stack.remove(i);
                if (i == stack.size() && i > 0) {
                    ActivityController<? extends Activity> below = stack.get(i - 1);
                    boolean back = stopped.remove(below.get());
                    if (back) below.restart();
                    ShadowActivity sd = shadowOf(done);
                    if (forResult.remove(done)) shadowOf(below.get()).receiveResult(done.getIntent(), sd.getResultCode(), sd.getResultIntent());
                    if (back) below.resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    /** FLAG_ACTIVITY_CLEAR_TOP onto an activity in the stack: those above it close; a single-top one gets the intent. */
    private boolean clearTop(Intent intent) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0) return false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().getClass().getName().equals(intent.getComponent().getClassName())) continue;
            while (stack.size() > i + 1) close(stack.remove(stack.size() - 1));
            if (!isSingleTop(intent)) {
                close(stack.remove(i));
                open(intent);
            } else {
                newIntent(stack.get(i), intent);
                settle();
            }
            return true;
        }
        return false;
    }

    /** A single-top screen on top, not counting those that finish, gets the intent instead of a second copy. */
    private boolean singleTop(Intent intent) {
        int i = stack.size() - 1;
        while (i >= 0 && stack.get(i).get().isFinishing()) i--;
        if (i < 0 || !stack.get(i).get().getClass().getName().equals(intent.getComponent().getClassName())
                || !isSingleTop(intent)) return false;
        newIntent(stack.get(i), intent);
        return true;
    }

    private boolean isSingleTop(Intent intent) {
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        try {
            singleTop |= top().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return singleTop;
    }

    /** A screen in the stack gets a new intent: paused (or restarted when stopped), then resumed. */
    private void newIntent(ActivityController<? extends Activity> c, Intent intent) {
        if (stopped.remove(c.get())) c.restart();
        else c.pause();
        c.newIntent(intent).resume();
    }

    /** Another screen opens over this one: it is paused and stopped. */
    private void hide(ActivityController<? extends Activity> c) {
        if (stopped.add(c.get())) c.pause().stop();
    }

    private void close(ActivityController<? extends Activity> c) {
        if (c.get().isDestroyed()) return;
        if (!stopped.remove(c.get())) c.pause().stop();
        c.destroy();
    }

    public View find(String idName) {
        Activity a = top();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d != null && d.isShowing() ? d.findViewById(id) : null;
        if (v == null) v = a.findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " on " + a.getClass().getSimpleName());
        return v;
    }

    public void tap(String idName) {
        find(idName).performClick();
        settle();
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle();
    }

    public void back() {
        top().onBackPressed();
        settle();
    }

    /** The top screen: class, visible texts (dialog first) and the latest toast. */
    public String describe() {
        StringBuilder sb = new StringBuilder("screen: " + top().getClass().getName() + "\n");
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) texts(d.getWindow().getDecorView(), sb.append("dialog:\n"));
        texts(top().getWindow().getDecorView(), sb.append("texts:\n"));
        if (ShadowToast.getTextOfLatestToast() != null) sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
            sb.append("  ").append(id.isEmpty() ? "" : id + ": ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }

    public void screenshot(File png) throws Exception {
        View root = top().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) d.getWindow().getDecorView().draw(new Canvas(bmp));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
