package im.vector.app.features.matrixto

/**
 * The screen a matrix.to link was opened from, handed to the link's sheet.
 */
enum class OriginOfMatrixTo {
    ROOM_LIST,
    LINK,
}
