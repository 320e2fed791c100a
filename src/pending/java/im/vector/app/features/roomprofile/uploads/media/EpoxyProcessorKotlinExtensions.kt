package im.vector.app.features.roomprofile.uploads.media

import com.airbnb.epoxy.h0_2

inline fun h0_2.uploadsImageItem(noinline modelInitializer: UploadsImageItemBuilder.() -> Unit) {
    // The builder runs before add, so each model is added fully configured.
    add(UploadsImageItem_().apply { modelInitializer() })
}

inline fun h0_2.uploadsVideoItem(noinline modelInitializer: UploadsVideoItemBuilder.() -> Unit) {
    add(UploadsVideoItem_().apply { modelInitializer() })
}
