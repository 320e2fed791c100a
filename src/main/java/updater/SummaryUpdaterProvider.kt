package updater

import javax.inject.Provider
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryUpdater

/** The graph's provider of [RoomSummaryUpdater]. */
interface SummaryUpdaterProvider : Provider<RoomSummaryUpdater>
