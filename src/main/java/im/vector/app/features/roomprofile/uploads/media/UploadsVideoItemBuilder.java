/*
 * Fluent interface for setting up one video entry in the uploads media list, with the same shape
 * as UploadsImageItemBuilder. It covers the id overloads, layout, span size, listener, renderer,
 * data and lifecycle callbacks. Each method returns the builder for chaining. The data is
 * VideoContentRenderer.Data, while the renderer is still an ImageContentRenderer, so video entries
 * are drawn through the image renderer.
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
import im.vector.app.features.media.VideoContentRenderer;

import kotlin.Unit;

public interface UploadsVideoItemBuilder {
  UploadsVideoItemBuilder id(long id);

  UploadsVideoItemBuilder id(long id, long id2);

  UploadsVideoItemBuilder id(CharSequence key);

  UploadsVideoItemBuilder id(CharSequence key, long id2);

  UploadsVideoItemBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Builds one id from any number of numbers.
   */
  UploadsVideoItemBuilder id(Number... key);

  UploadsVideoItemBuilder layout(int layoutRes);

  UploadsVideoItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The listener takes a View and returns Unit, matching a Kotlin lambda.
   */
  UploadsVideoItemBuilder listener(Function1<? super View, Unit> listener);

  /**
   * The type is ImageContentRenderer here, even though the data below is video data.
   */
  UploadsVideoItemBuilder imageContentRenderer(ImageContentRenderer imageContentRenderer);

  /**
   * The video data for this entry, as opposed to the image data used by the image builder.
   */
  UploadsVideoItemBuilder data(VideoContentRenderer.Data data);

  /**
   * The callbacks are typed to UploadsVideoItem_ and its Holder, so a callback receives both
   * without casting.
   */
  UploadsVideoItemBuilder onBind(OnModelBoundListener<
          UploadsVideoItem_, UploadsVideoItem.Holder> listener);

  UploadsVideoItemBuilder onUnbind(OnModelUnboundListener<
          UploadsVideoItem_, UploadsVideoItem.Holder> listener);

  UploadsVideoItemBuilder onVisibilityStateChanged(
          OnModelVisibilityStateChangedListener<
                  UploadsVideoItem_, UploadsVideoItem.Holder> listener);

  UploadsVideoItemBuilder onVisibilityChanged(
          OnModelVisibilityChangedListener<
                  UploadsVideoItem_, UploadsVideoItem.Holder> listener);
}
