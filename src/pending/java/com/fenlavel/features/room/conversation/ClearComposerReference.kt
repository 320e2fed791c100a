/*
 * Wraps the view model as a zero-argument callable that runs popDraft on it each time it is
 * invoked.
 */
package com.fenlavel.features.room.conversation

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference to [BeeperMessageComposerViewModel.popDraft].
 */
internal class ClearComposerReference(receiver: BeeperMessageComposerViewModel) :
    FunctionReferenceImpl(0, receiver, BeeperMessageComposerViewModel::class.java, "popDraft", "popDraft()V", 0),
    () -> Unit {
    /**
     * The receiver held by the base class is cast back to the view model before the call.
     */
    override fun invoke() {
        (this.receiver as BeeperMessageComposerViewModel).popDraft()
    }
}
