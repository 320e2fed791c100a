package roommembers

import javax.inject.Provider

/** The graph's provider of [RoomMembersFactory]. */
interface RoomMembersFactoryProvider : Provider<RoomMembersFactory>
