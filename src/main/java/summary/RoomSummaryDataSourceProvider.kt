package summary

import javax.inject.Provider
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryDataSource

/** The graph's provider of the session's [RoomSummaryDataSource]. */
interface RoomSummaryDataSourceProvider : Provider<RoomSummaryDataSource>
