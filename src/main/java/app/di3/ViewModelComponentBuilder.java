package app.di3;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Carries the app, singleton and activity components together. All three are fixed once
 * constructed; the fragment is given before build() makes the fragment's component from the three.
 */
public final class ViewModelComponentBuilder implements FragmentComponentBuilder {

    public final AppComponent appComponent;
    public final SingletonComponent singletonComponent;
    public final ActivityInjectorComponent activityComponent;
    public Fragment fragment;

    public ViewModelComponentBuilder(AppComponent appComponent, SingletonComponent singletonComponent, ActivityInjectorComponent activityComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public ViewModelComponentBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new FragmentInjectorImpl(appComponent, singletonComponent, activityComponent);
    }
}
