package com.soltavex.router.app.cons;

import java.io.File;

/**
 * Robolectric picks this in place of TenApplication: it only gives the app the native library folder that
 * Android gives every installed app (Robolectric leaves it null, and Fresco's SoLoader needs it), then starts it.
 */
public class TestTenApplication extends TenApplication {
    @Override
    public void onCreate() {
        File libs = new File(getFilesDir(), "lib");
        libs.mkdirs();
        getApplicationInfo().nativeLibraryDir = libs.getAbsolutePath();
        super.onCreate();
    }
}
