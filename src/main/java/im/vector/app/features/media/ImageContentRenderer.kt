package im.vector.app.features.media

import javax.inject.Inject

/**
 * Renders a message's image, as the SMS thread screen takes it. The screen injects it and calls none of its
 * members; the local files helper it builds on (its generated factory names it) is not in the tree.
 */
class ImageContentRenderer @Inject constructor()
