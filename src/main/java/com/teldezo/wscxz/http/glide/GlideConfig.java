package com.teldezo.wscxz.http.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module; Glide's annotation processor generates GlideApp in this package from it.
 */
@GlideModule
public final class GlideConfig extends AppGlideModule {

    /**
     * Glide then skips looking through the manifest for modules at startup.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        // No library here registers a Glide module through the manifest.
        return false;
    }
}
