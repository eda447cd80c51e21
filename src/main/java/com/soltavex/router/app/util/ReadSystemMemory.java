package com.soltavex.router.app.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * The phone's total memory, from /proc/meminfo.
 */
public class ReadSystemMemory {

    /** MemTotal in bytes as a decimal string, or "" when it cannot be read. */
    public static String getTotalMemory() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    String kb = line.substring("MemTotal:".length()).replace("kB", "").trim();
                    return String.valueOf(Long.parseLong(kb) * 1024);
                }
            }
        } catch (IOException | NumberFormatException e) {
            LogUtil.e("ReadSystemMemory", e.toString());
        }
        return "";
    }
}
