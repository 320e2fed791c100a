/*
 * Abstract marker type joining GeneratedComponent and ViewWithFragmentComponent, with no members.
 */
package app.di3;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewInjectorBase implements GeneratedComponent, ViewWithFragmentComponent {
}
