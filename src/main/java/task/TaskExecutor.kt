package task

/** Runs the SDK's tasks, as the SDK graph hands it to the room's services. */
class TaskExecutor
