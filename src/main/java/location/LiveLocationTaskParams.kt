package location

/** What the SDK graph hands to the task that stops a live location share. */
class LiveLocationTaskParams
