package im.vector.app.features.attachments

/**
 * The kinds of attachment the composer's attachment panel offers.
 */
object AttachmentTypeSelectorView {
    enum class Type {
        CAMERA,
        GALLERY,
        FILE,
        CONTACT,
        LOCATION
    }
}
