/*
 * Zero-argument callback whose invocation does nothing, usable wherever a function is expected.
 */
package im.vector.app.features.home.room.detail

internal object BeeperComposerNoOp : () -> Unit {
    override fun invoke() {
        // NO-OP
    }
}
