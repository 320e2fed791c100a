/*
 * Holds the helper, the distributor picked in the dialog and the caller's callback. On invoke, it
 * hands them, together with the coroutine's continuation, to chooseDistributor, which does the
 * IO-bound saving and registering before the callback runs.
 */
package im.vector.app.core.pushers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine the distributor dialog's click launches: uses the distributor chosen
 * ({@link UnifiedPushHelper#chooseDistributor}), then runs the caller's callback.
 */
final class UnifiedPushHelper$openDistributorDialogInternal$1$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final UnifiedPushHelper unifiedPushHelper;
    private final String distributor;
    private final Runnable onDistributorSelected;

    UnifiedPushHelper$openDistributorDialogInternal$1$1(UnifiedPushHelper unifiedPushHelper, String distributor, Runnable onDistributorSelected, Continuation<?> completion) {
        this.unifiedPushHelper = unifiedPushHelper;
        this.distributor = distributor;
        this.onDistributorSelected = onDistributorSelected;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // chooseDistributor is a suspend function, so with this continuation it returns either its
        // result or the suspension marker, and invoke passes either one back to the coroutine that
        // runs it.
        return unifiedPushHelper.chooseDistributor(distributor, onDistributorSelected, continuation);
    }
}
