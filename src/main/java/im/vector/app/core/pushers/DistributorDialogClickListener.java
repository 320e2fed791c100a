/*
 * Click handler for a list dialog of push distributors. The clicked position picks a distributor
 * name. Work for that name is then launched as a coroutine in the activity's lifecycle scope,
 * carrying the helper and the runnable along.
 */
package im.vector.app.core.pushers;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DistributorDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Must hold entries in the same order as the dialog's items, since the click position indexes
     * it directly.
     */
    public final List distributors;
    public final FragmentActivity activity;
    public final UnifiedPushHelper unifiedPushHelper;
    public final Runnable runnable;

    public DistributorDialogClickListener(FragmentActivity activity, UnifiedPushHelper unifiedPushHelper, Runnable runnable, ArrayList distributors) {
        this.distributors = distributors;
        this.activity = activity;
        this.unifiedPushHelper = unifiedPushHelper;
        this.runnable = runnable;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        List list = this.distributors;
        FragmentActivity activity = this.activity;
        UnifiedPushHelper unifiedPushHelper = this.unifiedPushHelper;
        Runnable runnable = this.runnable;
        // The list is raw, so each entry must be a String or this cast throws. A position outside
        // the list also throws.
        String distributor = (String) list.get(i);
        // Launched in the activity's scope with the default context and start.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnifiedPushHelper$openDistributorDialogInternal$1$1(unifiedPushHelper, distributor, runnable, null));
    }
}
