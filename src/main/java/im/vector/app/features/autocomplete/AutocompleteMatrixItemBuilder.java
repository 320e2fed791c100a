/*
 * Fluent builder for an autocomplete row built around a MatrixItem. Callers set the item, an
 * AvatarRenderer, a subName string and a click handler, along with the usual Epoxy id, layout,
 * span and listener settings. Every method returns the builder so calls chain. The listener types
 * are bound to AutocompleteMatrixItem_ and its Holder, so callbacks receive that concrete model.
 */
package im.vector.app.features.autocomplete;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.AvatarRenderer;

import kotlin.Unit;

import org.gallarel.android.sdk.api.util.MatrixItem;

public interface AutocompleteMatrixItemBuilder {
  AutocompleteMatrixItemBuilder matrixItem(MatrixItem matrixItem);

  AutocompleteMatrixItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

  AutocompleteMatrixItemBuilder subName(String subName);

  /**
   * The click handler is a Kotlin function that takes the clicked View and returns Unit, so a
   * Kotlin lambda can be passed directly.
   */
  AutocompleteMatrixItemBuilder clickListener(
      Function1<? super View, Unit> clickListener);

  AutocompleteMatrixItemBuilder id(long id);

  AutocompleteMatrixItemBuilder id(long id1, long id2);

  AutocompleteMatrixItemBuilder id(CharSequence key);

  AutocompleteMatrixItemBuilder id(CharSequence key, long id);

  AutocompleteMatrixItemBuilder id(CharSequence key, CharSequence... otherKeys);

  AutocompleteMatrixItemBuilder id(Number... ids);

  AutocompleteMatrixItemBuilder layout(int layoutRes);

  AutocompleteMatrixItemBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  AutocompleteMatrixItemBuilder onBind(
      OnModelBoundListener<AutocompleteMatrixItem_, AutocompleteMatrixItem.Holder> listener);

  AutocompleteMatrixItemBuilder onUnbind(
      OnModelUnboundListener<AutocompleteMatrixItem_, AutocompleteMatrixItem.Holder> listener);

  AutocompleteMatrixItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AutocompleteMatrixItem_, AutocompleteMatrixItem.Holder> listener);

  AutocompleteMatrixItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AutocompleteMatrixItem_, AutocompleteMatrixItem.Holder> listener);
}
