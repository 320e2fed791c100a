package pinger

/** The requests that tell whether the chat server answers, as the SDK graph hands them to `HomeServerPinger`. */
internal class PingerService
