/*
 * Supplies WebviewPermissionUtils instances built from the vector preferences provider, with no
 * caching, so every get creates a new object.
 */
package im.vector.app.features.widgets.webview;

import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WebviewPermissionUtils_Factory implements Factory<WebviewPermissionUtils> {
    private final Provider<VectorPreferences> vectorPreferencesProvider;

    public WebviewPermissionUtils_Factory(Provider<VectorPreferences> vectorPreferences) {
        this.vectorPreferencesProvider = vectorPreferences;
    }

    public static WebviewPermissionUtils_Factory create(Provider<VectorPreferences> vectorPreferences) {
        return new WebviewPermissionUtils_Factory(vectorPreferences);
    }

    /**
     * Static so a caller that already holds preferences can build the utility without a provider.
     */
    public static WebviewPermissionUtils newInstance(VectorPreferences vectorPreferences) {
        return new WebviewPermissionUtils(vectorPreferences);
    }

    @Override
    public WebviewPermissionUtils get() {
        // Preferences are looked up on each get rather than captured at construction, so the
        // provider's scoping decides sharing.
        return newInstance(this.vectorPreferencesProvider.get());
    }
}
