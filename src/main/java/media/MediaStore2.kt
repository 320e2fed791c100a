package media

/** The chat server's media API, as the SDK graph hands it to the preview task. */
interface MediaStore2
