package read

/** The read receipts of the session's rooms, as the SDK graph hands them to the mark-all-read task. */
interface ReadReceiptStore
