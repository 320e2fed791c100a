/*
 * A shared singleton no-argument function whose invoke does nothing, used where a Function0 is
 * required.
 */
package im.vector.app.features.home.room.detail.timeline.item

internal object GroupImageVideoMessageLayoutEmptyLambda : Function0<Unit> {

    override fun invoke() {
    }
}
