package org.gallarel.android.sdk.internal.worker

import androidx.work.Data
import app.di2.JsonAdapters
import timber.log.Timber

/**
 * Turns a worker's params into WorkManager [Data] and back, as one JSON string.
 */
object WorkerParamsFactory {
    private const val KEY = "WORKER_PARAMS_JSON"

    fun <T> toData(clazz: Class<T>, params: T): Data {
        val json = JsonAdapters.moshi.adapter(clazz).toJson(params)
        return Data.Builder().putString(KEY, json).build()
    }

    /** The params kept in [data], or null when it holds none or they can't be read. */
    fun <T> fromData(clazz: Class<T>, data: Data): T? {
        val json = data.getString(KEY) ?: return null
        return try {
            JsonAdapters.moshi.adapter(clazz).fromJson(json)
        } catch (e: Exception) {
            Timber.e(e, "Unable to read the params of ${clazz.name}")
            null
        }
    }
}
