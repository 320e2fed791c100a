/*
 * Declares the chainable setters for the editable avatar form model, each returning the builder so
 * that calls can be chained. The listener methods are typed to FormEditableAvatarItem_ and its
 * Holder, so a registered listener receives that exact model and holder.
 */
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

public interface FormEditableAvatarItemBuilder {
  /**
   * The id overloads build an identity from a long, from two longs, from one or more text keys,
   * from a key with a long, or from a list of numbers.
   */
  FormEditableAvatarItemBuilder id(long id);

  FormEditableAvatarItemBuilder id(long id1, long id2);

  FormEditableAvatarItemBuilder id(CharSequence key);

  FormEditableAvatarItemBuilder id(CharSequence key1, CharSequence... key2s);

  FormEditableAvatarItemBuilder id(CharSequence key, long id);

  FormEditableAvatarItemBuilder id(Number... ids);

  FormEditableAvatarItemBuilder layout(int layoutRes);

  FormEditableAvatarItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  FormEditableAvatarItemBuilder matrixItem(MatrixItem matrixItem);

  FormEditableAvatarItemBuilder imageUri(Uri imageUri);

  FormEditableAvatarItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

  /**
   * clickListener and deleteListener take a View and return Unit, so Kotlin lambdas can be passed
   * directly.
   */
  FormEditableAvatarItemBuilder clickListener(Function1<? super View, Unit> clickListener);

  FormEditableAvatarItemBuilder deleteListener(Function1<? super View, Unit> deleteListener);

  /**
   * Only the boolean flag is passed as a primitive; every other setter takes an object, so those
   * values may be given as null.
   */
  FormEditableAvatarItemBuilder enabled(boolean enabled);

  FormEditableAvatarItemBuilder onBind(OnModelBoundListener<FormEditableAvatarItem_, FormEditableAvatarItem.Holder> onModelBoundListener);

  FormEditableAvatarItemBuilder onUnbind(OnModelUnboundListener<FormEditableAvatarItem_, FormEditableAvatarItem.Holder> onModelUnboundListener);

  FormEditableAvatarItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FormEditableAvatarItem_, FormEditableAvatarItem.Holder> onModelVisibilityStateChangedListener);

  FormEditableAvatarItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FormEditableAvatarItem_, FormEditableAvatarItem.Holder> onModelVisibilityChangedListener);
}
