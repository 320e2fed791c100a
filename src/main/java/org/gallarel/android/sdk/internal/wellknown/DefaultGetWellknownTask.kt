package org.gallarel.android.sdk.internal.wellknown

import app.factories.RetrofitFactory
import dagger.Lazy
import okhttp3.OkHttpClient

/**
 * Looks up a server's `.well-known` client file. As the SDK graph makes it; nothing runs it.
 */
internal class DefaultGetWellknownTask(
        private val okHttpClient: Lazy<OkHttpClient>,
        private val retrofitFactory: RetrofitFactory
)
