/*
 * Adds upload image and video models to an Epoxy ModelCollector, each configured by a builder
 * lambda.
 */
package im.vector.app.features.roomprofile.uploads.media

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.uploadsImageItem(noinline modelInitializer: UploadsImageItemBuilder.() -> Unit) {
    // The model is configured before add, so the collector receives it fully set up.
    add(UploadsImageItem_().apply { modelInitializer() })
}

inline fun ModelCollector.uploadsVideoItem(noinline modelInitializer: UploadsVideoItemBuilder.() -> Unit) {
    add(UploadsVideoItem_().apply { modelInitializer() })
}
