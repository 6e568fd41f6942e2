/*
 * Configures Glide's caches when Glide loads this module: images go to a 100 MB disk cache named
 * by CacheFile.getImageFile() under the app's external cache directory, decoded resources to a 50
 * MB in-memory LRU cache, and bitmaps to an LRU reuse pool. No extra components are registered.
 */
package com.brilavik.mvvmframework.widget;

import android.content.Context;

import com.brilavik.mvvmframework.cachefile.CacheFile;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

/**
 * 图片缓冲配置，继承GlideModule，然后再在配置文件中声明一下才能使用
 */
public class MyGlideModule implements GlideModule {
    private int disccacheSize = 100 * 1024 * 1024;  // 100 MB in bytes
    private int memorycacheSize = 50 * 1024 * 1024;  // 50 MB in bytes
    private int poolSize = 3;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, CacheFile.getImageFile(),disccacheSize));
        builder.setMemoryCache(new LruResourceCache(memorycacheSize));
        builder.setBitmapPool(new LruBitmapPool(poolSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
