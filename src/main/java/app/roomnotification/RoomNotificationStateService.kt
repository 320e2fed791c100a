package app.roomnotification

/** The room's notification service under the name the store's side gives it. */
typealias RoomNotificationStateService = org.gallarel.android.sdk.api.session.room.notification.RoomPushRuleService
