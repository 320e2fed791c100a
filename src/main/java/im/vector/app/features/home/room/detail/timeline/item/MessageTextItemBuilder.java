/*
 * Declares the chained setters for building a text message timeline model: identity, layout,
 * content, rendering helpers, callbacks and lifecycle listeners. Each method returns the builder,
 * so calls can be strung together in any order before the model is used.
 */
package im.vector.app.features.home.room.detail.timeline.item;

import android.text.method.MovementMethod;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import formatting.FormattedEvent;

import im.vector.app.features.home.room.detail.timeline.TimelineEventController;
import im.vector.app.features.home.room.detail.timeline.reply.ReplyPreviewRetriever;
import im.vector.app.features.home.room.detail.timeline.url.PreviewUrlRetriever;
import im.vector.app.features.media.ImageContentRenderer;

import java.util.List;

import org.gallarel.android.sdk.api.session.room.model.message.BeeperLinkPreviews;

import resources.ImageLoader;

import io.noties.markwon.MarkwonPlugin;

public interface MessageTextItemBuilder {

  /**
   * The id overloads give the model a stable identity from strings, numbers or both.
   */
  MessageTextItemBuilder id(CharSequence key);

  MessageTextItemBuilder id(CharSequence key, long identifier);

  MessageTextItemBuilder id(CharSequence key, CharSequence... otherKeys);

  MessageTextItemBuilder id(long id);

  MessageTextItemBuilder id(long id1, long id2);

  MessageTextItemBuilder id(Number... ids);

  MessageTextItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  MessageTextItemBuilder layout(int layoutRes);

  MessageTextItemBuilder imageContentRenderer(ImageContentRenderer imageContentRenderer);

  MessageTextItemBuilder message(FormattedEvent message);

  MessageTextItemBuilder highlighted(boolean highlighted);

  MessageTextItemBuilder bindingOptions(BindingOptions bindingOptions);

  MessageTextItemBuilder imageLoaderProvider(ImageLoader imageLoaderProvider);

  MessageTextItemBuilder useBigFont(boolean useBigFont);

  /**
   * The wildcard accepts a list of any subtype of MarkwonPlugin.
   */
  MessageTextItemBuilder markwonPlugins(List<? extends MarkwonPlugin> markwonPlugins);

  /**
   * Shared message attributes, the same type the location model takes.
   */
  MessageTextItemBuilder attributes(AbsMessageItem.Attributes attributes);

  MessageTextItemBuilder inReplyToClickCallback(TimelineEventController.InReplyToClickCallback inReplyToClickCallback);

  MessageTextItemBuilder retrySendEventCallback(TimelineEventController.RetrySendEventCallback retrySendEventCallback);

  MessageTextItemBuilder previewUrlRetriever(PreviewUrlRetriever previewUrlRetriever);

  MessageTextItemBuilder previewUrlCallback(TimelineEventController.PreviewUrlCallback previewUrlCallback);

  MessageTextItemBuilder replyPreviewRetriever(ReplyPreviewRetriever replyPreviewRetriever);

  /**
   * Only a boolean flag is taken here; how it is used lies with the implementing model.
   */
  MessageTextItemBuilder searchForPills(boolean searchForPills);

  MessageTextItemBuilder movementMethod(MovementMethod movementMethod);

  MessageTextItemBuilder beeperLinkPreviews(List<BeeperLinkPreviews> beeperLinkPreviews);

  /**
   * Listener types are tied to MessageTextItem_ and its ComposeHolder, so callbacks receive those
   * concrete types.
   */
  MessageTextItemBuilder onBind(OnModelBoundListener<MessageTextItem_, MessageTextItem.ComposeHolder> listener);

  MessageTextItemBuilder onUnbind(OnModelUnboundListener<MessageTextItem_, MessageTextItem.ComposeHolder> listener);

  MessageTextItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MessageTextItem_, MessageTextItem.ComposeHolder> listener);

  MessageTextItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MessageTextItem_, MessageTextItem.ComposeHolder> listener);
}
