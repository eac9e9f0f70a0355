/*
 * Marks the app's Glide module through @GlideModule and returns false, so Glide skips reading
 * modules declared in the manifest.
 */
package com.brisario.teacher.utils;

import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.annotation.GlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    /**
     * 关闭清单文件中 GlideModule 的解析
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

}
