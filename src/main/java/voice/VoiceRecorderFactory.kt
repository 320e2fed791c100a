package voice

/**
 * Made by the graph for each composer's voice recorder provider.
 */
class VoiceRecorderFactory
