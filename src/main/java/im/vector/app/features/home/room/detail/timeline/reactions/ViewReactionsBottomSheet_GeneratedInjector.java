package im.vector.app.features.home.room.detail.timeline.reactions;

/**
 * Implemented by its Hilt component: fills a ViewReactionsBottomSheet's injected fields.
 */
public interface ViewReactionsBottomSheet_GeneratedInjector {
  void injectViewReactionsBottomSheet(ViewReactionsBottomSheet viewReactionsBottomSheet);
}
