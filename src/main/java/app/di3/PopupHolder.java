package app.di3;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

public final class PopupHolder implements ViewComponentBuilder {

    public final AppComponent appComponent;
    public View popupView;

    /**
     * Only the app component is stored. popupView stays null until view() gives it; build() makes
     * the view component, which takes the app component alone.
     */
    public PopupHolder(AppComponent appComponent, SingletonComponent ignored1, ActivityInjectorComponent ignored2) {
        this.appComponent = appComponent;
    }

    @Override
    public PopupHolder view(View view) {
        this.popupView = view;
        return this;
    }

    @Override
    public ViewComponent build() {
        return new ViewInjector(appComponent);
    }
}
