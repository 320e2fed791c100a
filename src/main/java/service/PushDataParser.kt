package service

/**
 * Reads the data of incoming pushes; the graph builds one for ActiveSessionHolder.
 */
class PushDataParser
