package app.sync

import lz.a0_2
import mb0.b
import ob0.f_2
import ob0.i
import ob0.u_2
import ob0.w_2
import org.gallarel.android.sdk.api.session.sync.model.SyncResponse

internal interface SyncApi {
    /**
     * Both methods call the same sync path. The suspend variant returns a parsed SyncResponse.
     */
    @f_2("_matrix/client/r0/sync")
    @w_2
    fun getSync(
        @u_2 map: Map<String, String>,
        @i("CONNECT_TIMEOUT") connectTimeOut: Long,
        @i("READ_TIMEOUT") readTimeOut: Long,
        @i("WRITE_TIMEOUT") writeTimeOut: Long
    ): b<a0_2>

    @f_2("_matrix/client/r0/sync")
    suspend fun getSyncSuspend(
        @u_2 map: Map<String, String>,
        @i("CONNECT_TIMEOUT") connectTimeOut: Long,
        @i("READ_TIMEOUT") readTimeOut: Long,
        @i("WRITE_TIMEOUT") writeTimeOut: Long
    ): SyncResponse
}
