package app.di3;

import android.view.View;

public final class PopupHolder {

    public final AppComponent appComponent;
    public View popupView;

    /**
     * Only the app component is stored. popupView stays null until a caller assigns it.
     */
    public PopupHolder(AppComponent appComponent, SingletonComponent ignored1, ActivityInjectorComponent ignored2) {
        this.appComponent = appComponent;
    }
}
