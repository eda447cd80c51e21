/*
 * Runs the app under Robolectric from the command line. It reads the start.args system property,
 * optionally opens one named activity with typed extras, then performs each listed action. After
 * every step it saves a numbered PNG under target/screens and prints the screen description. The
 * onOpened hook also captures each screen as it opens, before the looper settles.
 */
package host;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (run by start.sh, not by the test suite): the app under Robolectric as Android starts it,
 * then, if given, one screen opened as `am start` would with its extras, then the user's actions.
 * start.args, one per line: [ActivityClass [key=value ...]] [-- action ...]; an action is tap:ID, type:ID=TEXT or back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Numbers the PNGs 0, 1, 2… across every show call, including those made from onOpened.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        String[] args = System.getProperty("start.args", "").split("\n");
        AppHost.phoneOnWifi();
        AppHost host = new AppHost();
        host.onOpened = a -> {
            try {
                // One idle lets the new screen's posted work run before the shot; the checked
                // exception is wrapped because a Consumer cannot throw it.
                shadowOf(Looper.getMainLooper()).idle();
                show(host, "opening " + a.getClass().getSimpleName());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        };
        host.launch();
        show(host, "start");
        int i = 0;
        // The first line names an activity unless it is empty or "--", so actions given without an
        // activity must follow a "--" line. A leading dot adds the app package: ".activity.X"
        // becomes "com.soltavex.router.app.activity.X".
        if (args.length > 0 && !args[0].trim().isEmpty() && !args[0].equals("--")) {
            String name = args[0].trim();
            Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(),
                    name.startsWith(".") ? "com.soltavex.router.app" + name : name));
            for (i = 1; i < args.length && !args[i].equals("--"); i++) {
                // Splits at the first '='. "true" or "false" gives a boolean, "-12" an int, "007"
                // the int 7 and anything else a string; a line without '=' makes substring throw.
                String k = args[i].substring(0, args[i].indexOf('=')), v = args[i].substring(args[i].indexOf('=') + 1);
                if (v.equals("true") || v.equals("false")) intent.putExtra(k, Boolean.parseBoolean(v));
                else if (v.matches("-?\\d+")) intent.putExtra(k, Integer.parseInt(v));
                else intent.putExtra(k, v);
            }
            host.open(intent);
            show(host, "open " + name);
        }
        // The i++ steps past the "--" line; with an empty property, args is [""], i becomes 1 and
        // the loop does nothing.
        for (i++; i < args.length; i++) {
            String a = args[i].trim();
            if (a.equals("back")) host.back();
            else if (a.startsWith("tap:")) host.tap(a.substring(4));
            else if (a.startsWith("type:")) host.type(a.substring(5, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
            else if (!a.isEmpty()) throw new IllegalArgumentException("unknown action " + a);
            show(host, a);
        }
    }

    private void show(AppHost host, String what) throws Exception {
        File png = new File("target/screens/" + (shot++) + ".png");
        host.screenshot(png);
        System.out.println("== after " + what + "\n" + host.describe() + "png: " + png.getAbsolutePath() + "\n");
    }
}
