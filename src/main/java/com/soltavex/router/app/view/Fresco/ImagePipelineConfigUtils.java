/*
 * Builds one Fresco ImagePipelineConfig from three parts. These are a memory-cache supplier sized
 * from the device's per-app memory class, a disk cache under the app cache directory, and settings
 * for bitmap format and downsampling.
 */
package com.soltavex.router.app.view.Fresco;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * The app's Fresco configuration: a bitmap memory cache of a quarter of the app's memory class,
 * a 40 MB disk cache in the cache dir, RGB_565 bitmaps with downsampling.
 */
public class ImagePipelineConfigUtils {

    private static final int MB = 1024 * 1024;
    private static final long MAX_DISK_CACHE_SIZE = 40L * MB;
    private static final String IMAGE_PIPELINE_CACHE_DIR = "image_cache";

    public static ImagePipelineConfig getDefaultImagePipelineConfig(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryClass is in megabytes, so a class of 192 gives 192 * 1048576 / 4 = 50331648
        // bytes (48 MB). The int product stays in range for classes below 2048.
        final int maxCacheSize = am.getMemoryClass() * MB / 4;
        Supplier<MemoryCacheParams> memoryCacheParams = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                // The computed byte cap bounds both the cache and its eviction queue, while entry
                // counts and single-entry size are left at Integer.MAX_VALUE.
                return new MemoryCacheParams(maxCacheSize, Integer.MAX_VALUE, maxCacheSize, Integer.MAX_VALUE, Integer.MAX_VALUE);
            }
        };
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(context.getApplicationContext().getCacheDir())
                .setBaseDirectoryName(IMAGE_PIPELINE_CACHE_DIR)
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                .build();
        return ImagePipelineConfig.newBuilder(context)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setBitmapMemoryCacheParamsSupplier(memoryCacheParams)
                .setMainDiskCacheConfig(diskCacheConfig)
                .setDownsampleEnabled(true)
                .build();
    }
}
