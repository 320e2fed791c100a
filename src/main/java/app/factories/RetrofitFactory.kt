package app.factories

import com.squareup.moshi.Moshi
import dagger.Lazy
import okhttp3.Call
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the Retrofit instances the SDK's APIs are created from, all with the given Moshi.
 */
class RetrofitFactory(private val moshi: Moshi) {

    /**
     * The client is only taken from [okHttpClient] when the first request is made.
     */
    fun create(okHttpClient: Lazy<OkHttpClient>, baseUrl: String): Retrofit {
        return Retrofit.Builder()
                .baseUrl(baseUrl.ensureTrailingSlash())
                .callFactory { request -> okHttpClient.get().newCall(request) }
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
    }

    fun create(okHttpClient: OkHttpClient, baseUrl: String): Retrofit = create(Lazy { okHttpClient }, baseUrl)

    private fun String.ensureTrailingSlash() = if (endsWith("/")) this else "$this/"
}
