/*
 * Fluent interface for setting up one image entry in the uploads media list. It covers the list
 * id, layout, span size, click-style listener, the renderer and the image data to show, plus
 * lifecycle callbacks. Every method returns the builder, so calls chain. UploadsImageItem_
 * implements it.
 */
package im.vector.app.features.roomprofile.uploads.media;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function1;

import im.vector.app.features.media.ImageContentRenderer;

import kotlin.Unit;

public interface UploadsImageItemBuilder {
  UploadsImageItemBuilder id(long id);

  UploadsImageItemBuilder id(long id, long id2);

  UploadsImageItemBuilder id(CharSequence key);

  UploadsImageItemBuilder id(CharSequence key, long id2);

  /**
   * Combines a key with any number of further keys into one id.
   */
  UploadsImageItemBuilder id(CharSequence key, CharSequence... otherKeys);

  UploadsImageItemBuilder id(Number... key);

  UploadsImageItemBuilder layout(int layoutRes);

  UploadsImageItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The listener takes a View and returns Unit, matching a Kotlin lambda.
   */
  UploadsImageItemBuilder listener(Function1<? super View, Unit> listener);

  UploadsImageItemBuilder imageContentRenderer(ImageContentRenderer imageContentRenderer);

  /**
   * The image data that the renderer draws.
   */
  UploadsImageItemBuilder data(ImageContentRenderer.Data data);

  /**
   * The lifecycle callbacks are typed to the concrete model and its Holder, so a callback receives
   * both without casting.
   */
  UploadsImageItemBuilder onBind(OnModelBoundListener<
      UploadsImageItem_, UploadsImageItem.Holder> listener);

  UploadsImageItemBuilder onUnbind(OnModelUnboundListener<
      UploadsImageItem_, UploadsImageItem.Holder> listener);

  UploadsImageItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<
      UploadsImageItem_, UploadsImageItem.Holder> listener);

  UploadsImageItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<
      UploadsImageItem_, UploadsImageItem.Holder> listener);
}
