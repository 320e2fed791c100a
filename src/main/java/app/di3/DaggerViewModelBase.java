package app.di3;

import com.airbnb.mvrx.MavericksViewModel;

import im.vector.app.core.di.MavericksAssistedViewModelFactory;

import java.util.Map;

/**
 * The view models' component: it maps each view model class to the factory that creates it.
 * The application's component hands out its builder through the entry point below.
 */
public abstract class DaggerViewModelBase {

    public abstract Map<Class<? extends MavericksViewModel<?>>, MavericksAssistedViewModelFactory<?, ?>> viewModelInitializers();

    public interface Builder {
        DaggerViewModelBase build();
    }

    public interface ComponentEntryPoint {
        Builder viewModelComponentBuilder();
    }
}
