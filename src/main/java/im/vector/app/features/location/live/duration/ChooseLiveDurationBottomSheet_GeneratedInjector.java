package im.vector.app.features.location.live.duration;

/**
 * Implemented by its Hilt component: fills a ChooseLiveDurationBottomSheet's injected fields.
 */
public interface ChooseLiveDurationBottomSheet_GeneratedInjector {
  void injectChooseLiveDurationBottomSheet(ChooseLiveDurationBottomSheet chooseLiveDurationBottomSheet);
}
