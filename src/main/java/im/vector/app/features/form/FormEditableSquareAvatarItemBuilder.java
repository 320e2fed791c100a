package im.vector.app.features.form;

import android.net.Uri;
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

/**
 * A builder interface to generate {@link FormEditableSquareAvatarItem} instances.
 */
public interface FormEditableSquareAvatarItemBuilder {

  /**
   * @param id The new id.
   * @return this builder for method chaining.
   */
  FormEditableSquareAvatarItemBuilder id(long id);

  /**
   * @param id1 First part of the new id.
   * @param id2 Second part of the new id.
   * @return this builder for method chaining.
   */
  FormEditableSquareAvatarItemBuilder id(long id1, long id2);

  /**
   * @param key The key to add to the default id.
   * @return this builder for method chaining.
   */
  FormEditableSquareAvatarItemBuilder id(CharSequence key);

  /**
   * @param key Key to add to the default id.
   * @param otherKeys Further keys to add to the default id.
   * @return this builder for method chaining.
   */
  FormEditableSquareAvatarItemBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * @param key The key to add to the default id.
   * @param secondaryKey A number which will be added along with the key. This can help to avoid
   * string concatenation when using the other id methods.
   * @return this builder for method chaining.
   */
  FormEditableSquareAvatarItemBuilder id(CharSequence key, long secondaryKey);

  /**
   * @param ids The keys to add to the default id.
   * @return this builder for method chaining.
   */
  FormEditableSquareAvatarItemBuilder id(Number... ids);

  /**
   * @param layoutRes The new value to replace the existing value.
   * @return this builder for method chaining.
   */
  FormEditableSquareAvatarItemBuilder layout(int layoutRes);

  /**
   * Sets the renderer stored on the model. Like the other value setters below, each call replaces
   * the previous value and returns this builder for chaining.
   */
  FormEditableSquareAvatarItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

  /**
   * Replaces the stored matrix item. Both the builder and the model accept null here.
   */
  FormEditableSquareAvatarItemBuilder matrixItem(MatrixItem matrixItem);

  /**
   * Replaces the enabled flag with the given value.
   */
  FormEditableSquareAvatarItemBuilder enabled(boolean enabled);

  /**
   * Replaces the stored image URI. Null is accepted.
   */
  FormEditableSquareAvatarItemBuilder imageUri(Uri imageUri);

  /**
   * Accepts any listener that takes a View or one of its supertypes and returns Unit. Null leaves
   * no click listener stored.
   */
  FormEditableSquareAvatarItemBuilder clickListener(
      Function1<? super View, Unit> clickListener);

  /**
   * The parameter is named for deleting the avatar, but the method is deleteListener. Callers
   * chain it by that name.
   */
  FormEditableSquareAvatarItemBuilder deleteListener(
      Function1<? super View, Unit> deleteAvatarClickListener);

  /**
   * Set a callback to override this model's span size within a grid.
   */
  FormEditableSquareAvatarItemBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Register a listener to be called when this model is bound to a view
   */
  FormEditableSquareAvatarItemBuilder onBind(
      OnModelBoundListener<FormEditableSquareAvatarItem_, FormEditableSquareAvatarItem.Holder> listener);

  /**
   * Register a listener to be called when this model is unbound from a view
   */
  FormEditableSquareAvatarItemBuilder onUnbind(
      OnModelUnboundListener<FormEditableSquareAvatarItem_, FormEditableSquareAvatarItem.Holder> listener);

  /**
   * Register a listener that will be called when the visibility state of the model changes.
   */
  FormEditableSquareAvatarItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FormEditableSquareAvatarItem_, FormEditableSquareAvatarItem.Holder> listener);

  /**
   * Register a listener that will be called when the visibility of the model changes, including
   * for partial visibility of the model within the viewport.
   */
  FormEditableSquareAvatarItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FormEditableSquareAvatarItem_, FormEditableSquareAvatarItem.Holder> listener);
}
