package parser

/**
 * Reads the messages that UnifiedPush delivers; the graph hands one to the push receiver.
 */
class PushMessageParser
