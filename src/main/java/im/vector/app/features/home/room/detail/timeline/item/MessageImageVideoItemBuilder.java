/*
 * Declares the chained setters used to configure an image or video message row in the timeline.
 * Each method returns the builder, so a caller can set click handling, reply preview, media data,
 * rendering mode, caption, flags and ids in one expression. The bind, unbind and visibility
 * listeners are typed to MessageImageVideoItem_ and its ComposeHolder, so callbacks receive that
 * exact model and holder.
 */
package im.vector.app.features.home.room.detail.timeline.item;

import android.text.method.MovementMethod;
import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.room.detail.timeline.TimelineEventController;
import im.vector.app.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder;
import im.vector.app.features.home.room.detail.timeline.reply.ReplyPreviewRetriever;
import im.vector.app.features.media.ImageContentRenderer;

import resources.ImageLoader;

import kotlin.Unit;

public interface MessageImageVideoItemBuilder {
  /**
   * Takes a Kotlin function of the clicked View that returns Unit, so Kotlin lambdas can be passed
   * directly.
   */
  MessageImageVideoItemBuilder clickListener(Function1<? super View, Unit> clickListener);

  MessageImageVideoItemBuilder inReplyToClickCallback(
      TimelineEventController.InReplyToClickCallback inReplyToClickCallback);

  MessageImageVideoItemBuilder highlighted(boolean highlighted);

  MessageImageVideoItemBuilder attributes(AbsMessageItem.Attributes attributes);

  MessageImageVideoItemBuilder imageLoaderProvider(ImageLoader imageLoaderProvider);

  /**
   * Takes the media description that the renderer set below uses, together with the mode, to draw
   * the content.
   */
  MessageImageVideoItemBuilder mediaData(ImageContentRenderer.Data mediaData);

  MessageImageVideoItemBuilder contentUploadStateTrackerBinder(
      ContentUploadStateTrackerBinder contentUploadStateTrackerBinder);

  MessageImageVideoItemBuilder contentCaption(String contentCaption);

  MessageImageVideoItemBuilder imageContentRenderer(ImageContentRenderer imageContentRenderer);

  MessageImageVideoItemBuilder mode(ImageContentRenderer.Mode mode);

  MessageImageVideoItemBuilder movementMethod(MovementMethod movementMethod);

  /**
   * The playable and sticker flags are plain booleans that change how the row is presented.
   */
  MessageImageVideoItemBuilder playable(boolean playable);

  MessageImageVideoItemBuilder replyPreviewRetriever(ReplyPreviewRetriever replyPreviewRetriever);

  MessageImageVideoItemBuilder sticker(boolean sticker);

  /**
   * The listener methods register optional callbacks for the model's lifecycle and visibility,
   * each typed to the image or video model and its holder.
   */
  MessageImageVideoItemBuilder onBind(
      OnModelBoundListener<MessageImageVideoItem_, MessageImageVideoItem.ComposeHolder> listener);

  MessageImageVideoItemBuilder onUnbind(
      OnModelUnboundListener<MessageImageVideoItem_, MessageImageVideoItem.ComposeHolder> listener);

  MessageImageVideoItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MessageImageVideoItem_, MessageImageVideoItem.ComposeHolder> listener);

  MessageImageVideoItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MessageImageVideoItem_, MessageImageVideoItem.ComposeHolder> listener);

  /**
   * The id overloads accept longs, strings, mixed keys or any list of numbers, so a caller can
   * derive a row id from whatever keys it has.
   */
  MessageImageVideoItemBuilder id(long id);

  MessageImageVideoItemBuilder id(long id1, long id2);

  MessageImageVideoItemBuilder id(CharSequence key);

  MessageImageVideoItemBuilder id(CharSequence key1, long id2);

  MessageImageVideoItemBuilder id(CharSequence key1, CharSequence... key2);

  MessageImageVideoItemBuilder id(Number... ids);

  MessageImageVideoItemBuilder layout(int layoutRes);

  /**
   * Lets a caller change how many grid spans the row takes.
   */
  MessageImageVideoItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
