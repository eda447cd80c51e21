/*
 * One process-wide handler records uncaught exceptions to timestamped files before passing them
 * on. init installs it as the default handler and remembers the handler it replaced.
 * uncaughtException and getAllLog both name their files through newLogFile, which reads mContext,
 * so init must run before either of them.
 */
package com.soltavex.router.app.cons;

import android.content.Context;

import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes the stack trace of an uncaught exception to a file in the app's "log" files dir, then
 * lets the previous handler end the process. In a debuggable build, getAllLog saves the logcat
 * there too.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;
    private boolean isDebug;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context is kept, so this static singleton never holds on to an Activity.
        mContext = context.getApplicationContext();
        isDebug = Utils.isApkDebugable(mContext);
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping when this handler is already installed stops a second init from recording it as
        // its own previous handler. That would make uncaughtException call itself forever.
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public boolean getIsDebug() {
        return isDebug;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Failing to open the file throws FileNotFoundException, which is an IOException. It is
        // only logged, and the exception still reaches the previous handler.
        try (PrintWriter writer = new PrintWriter(new FileOutputStream(newLogFile("crash")))) {
            writer.println("thread: " + thread.getName());
            ex.printStackTrace(writer);
        } catch (IOException e) {
            LogUtil.e(TAG, e.toString());
        }
        // Without a previous handler the method just returns.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    /** Saves the current logcat to a file, on a background thread. */
    public void getAllLog() {
        new Thread(() -> {
            try {
                // logcat -d dumps the current buffer and exits, so the copy loop ends at end of
                // stream.
                Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-v", "time"});
                try (InputStream in = process.getInputStream(); FileOutputStream out = new FileOutputStream(newLogFile("logcat"))) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            } catch (IOException e) {
                LogUtil.e(TAG, "logcat not saved: " + e);
            }
        }, "SaveLog").start();
    }

    private File newLogFile(String kind) {
        File dir = new File(mContext.getFilesDir(), "log");
        // mkdirs returns false when the directory already exists; the result is not needed.
        dir.mkdirs();
        // Locale.US keeps the digits ASCII under any device locale. Files are named in the form
        // kind-yyyyMMdd-HHmmss.txt.
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date());
        return new File(dir, kind + "-" + time + ".txt");
    }
}
