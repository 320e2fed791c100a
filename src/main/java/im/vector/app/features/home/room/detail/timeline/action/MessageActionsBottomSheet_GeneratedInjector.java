package im.vector.app.features.home.room.detail.timeline.action;

/**
 * Implemented by its Hilt component: fills a MessageActionsBottomSheet's injected fields.
 */
public interface MessageActionsBottomSheet_GeneratedInjector {
  void injectMessageActionsBottomSheet(MessageActionsBottomSheet messageActionsBottomSheet);
}
