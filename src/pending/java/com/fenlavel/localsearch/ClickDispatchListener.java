/*
 * A single click listener class serving several unrelated views. The index chosen at construction
 * picks which branch runs and what type target is cast to. Case 0 turns on message search for a
 * ManageMessageSearchFragment's view model; the other branches forward the click to a static
 * handler of the target's class.
 */
package com.fenlavel.localsearch;

import android.view.View;

import im.vector.app.features.media.BeeperAttachmentOverlayView;
import im.vector.app.features.roomprofile.uploads.files.UploadsFileItem;

import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class ClickDispatchListener implements View.OnClickListener {
    /**
     * Any value other than 0, 1 or 2 falls to the default branch, which expects target to be an
     * UploadsFileItem.
     */
    public final int index;
    public final Object target;

    public ClickDispatchListener(Object target, int index) {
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
                    // On success the state is set before the follow-up coroutine starts on the IO
                    // dispatcher in the view model's scope. On failure the error is logged and a
                    // different state object is set instead.
                    if (model.searchManager.enable(model.sessionHolder.getSession())) {
                        model.searchState.setValue(new v8.b(null));
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.IO, CoroutineStart.DEFAULT,
                                new ManageMessageSearchViewModel$enableMessageSearch$1(model, null));
                    } else {
                        Timber.e("ManageMessageSearchViewModel Error: Couldn't enable message search");
                        model.searchState.setValue(v8.a_2.a);
                    }
                    return;
                }
            case 1:
                com.google.android.exoplayer2.ui.f_2.a((com.google.android.exoplayer2.ui.f_2) this.target);
                return;
            case 2:
                BeeperAttachmentOverlayView.setupVideo$lambda0((BeeperAttachmentOverlayView) this.target, view);
                return;
            // A target of the wrong type for its index throws ClassCastException on click.
            default:
                UploadsFileItem.render$lambda0$lambda1((UploadsFileItem) this.target, view);
                return;
        }
    }
}
