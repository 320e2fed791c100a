package roomsummary

import org.gallarel.android.sdk.internal.session.room.create.CreateRoomTask

/** The room service's create task in its 16-part form (`roomfactory.RoomServiceFactory`): a made room's new summary. */
internal interface RoomSummaryFactory : CreateRoomTask
