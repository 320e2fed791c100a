/*
 * Makes a new LocationPreviewViewModel from the given view state on each create call, with no
 * other dependencies.
 */
package app.di3;

import im.vector.app.features.location.preview.LocationPreviewViewModel;
import im.vector.app.features.location.preview.LocationPreviewViewState;

public final class LocationPreviewViewModelFactory implements LocationPreviewViewModel.Factory {

    @Override
    public final LocationPreviewViewModel create(LocationPreviewViewState viewState) {
        return new LocationPreviewViewModel(viewState);

    }
}
