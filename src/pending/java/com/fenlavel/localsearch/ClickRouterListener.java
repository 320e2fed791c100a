/*
 * Another index-dispatched click listener: the constructor's index picks one of seven branches and
 * the cast applied to target. Case 0 launches forced indexing in the view model's scope. Case 1
 * rebuilds the player's parameters without the type-1 overrides and re-enables that type. It then
 * sets the settings entry to the "auto" label and dismisses the popup. The remaining branches
 * forward the click to static handlers.
 */
package com.fenlavel.localsearch;

import android.view.View;

import com.fenlavel.chat.R;
import com.google.android.exoplayer2.x_2;
import com.google.common.collect.ImmutableMap;

import ii.j_2;
import ii.k_2;

import im.vector.app.core.platform.VectorBaseActivity;
import im.vector.app.features.call.CallControlsView;
import im.vector.app.features.call.VectorCallActivity;
import im.vector.app.features.login.LoginFragment;
import im.vector.app.features.media.AttachmentOverlayView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import li.o_2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ClickRouterListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public ClickRouterListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                {
                    ManageMessageSearchFragment fragment = (ManageMessageSearchFragment) this.target;
                    ManageMessageSearchViewModel model = fragment.getViewModel();
                    // EmptyCoroutineContext adds nothing, so the work runs in the view model
                    // scope's own context.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new ManageMessageSearchViewModel$forceIndexing$1(model, null));
                    return;
                }
            case 1:
                {
                    com.google.android.exoplayer2.ui.f_2.a_2 adapter = (com.google.android.exoplayer2.ui.f_2.a_2) this.target;
                    x_2 player = adapter.this$0$.S1;
                    // With no player attached, the click does nothing, not even dismissing the
                    // popup.
                    if (player != null) {
                        k_2 parameters = player.A();
                        ImmutableMap overrides = parameters.y1.H;
                        // Copied into a HashMap because entries cannot be removed from the
                        // ImmutableMap itself.
                        HashMap remainingOverrides = new HashMap<>(overrides);
                        Iterator iterator = remainingOverrides.values().iterator();
                        // Drop every override whose track type is 1, then re-enable that type
                        while (iterator.hasNext()) {
                            if (o_2.g(((j_2.a_2) iterator.next()).H.M[0].m1) == 1) {
                                iterator.remove();
                            }
                        }
                        j_2 newOverrides = new j_2(remainingOverrides);
                        // Copy of parameters.z1 with 1 removed; for example {1, 3} becomes {3},
                        // and a set without 1 is unchanged.
                        HashSet disabledTypes = new HashSet<>(parameters.z1);
                        disabledTypes.remove(1);
                        // S1 is read again rather than reusing player; both come from the same
                        // field, which was checked non-null above.
                        x_2 currentPlayer = adapter.this$0$.S1;
                        currentPlayer.l(parameters.a().e(newOverrides).d(disabledTypes).a());
                        com.google.android.exoplayer2.ui.f_2 controlView = adapter.this$0$;
                        com.google.android.exoplayer2.ui.f_2.g_2 settingsAdapter = controlView.j2;
                        String autoLabel = controlView.getResources().getString(R.string.exo_track_selection_auto);
                        // Slot 1 of settingsAdapter.b is overwritten with the localized
                        // exo_track_selection_auto string.
                        settingsAdapter.b[1] = autoLabel;
                        // The popup is dismissed only after the player has received the new
                        // parameters.
                        adapter.this$0$.l2.dismiss();
                    }
                    return;
                }
            case 2:
                VectorBaseActivity.setUpEditor$lambda6((ay.a_2) this.target, view);
                return;
            case 3:
                CallControlsView.onFinishInflate$lambda5((CallControlsView) this.target, view);
                return;
            case 4:
                VectorCallActivity.configureCallInfo$lambda7((VectorCallActivity) this.target, view);
                return;
            case 5:
                LoginFragment.onViewCreated$lambda3((LoginFragment) this.target, view);
                return;
            // Indices 6 and above reach this branch and need an AttachmentOverlayView target.
            default:
                AttachmentOverlayView.setupVideo$lambda0((AttachmentOverlayView) this.target, view);
                return;
        }
    }
}
