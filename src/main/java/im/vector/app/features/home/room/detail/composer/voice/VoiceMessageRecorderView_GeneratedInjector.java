package im.vector.app.features.home.room.detail.composer.voice;

/**
 * Implemented by its Hilt component: fills a VoiceMessageRecorderView's injected fields.
 */
public interface VoiceMessageRecorderView_GeneratedInjector {
  void injectVoiceMessageRecorderView(VoiceMessageRecorderView voiceMessageRecorderView);
}
