/*
 * Holds the settings for an image or video timeline message and hands them to the
 * MessageImageVideoItem it extends. Setters run in a chain: each calls onMutation() first, stores
 * its value either in a field or through a superclass setter, and returns this model. Four
 * optional listeners are kept here and called around bind, unbind and the two visibility
 * callbacks. equals and hashCode decide whether two versions of the row differ; listener-like
 * members count only by whether they are set. reset puts every property back to null or false and
 * then runs the base reset.
 */
package im.vector.app.features.home.room.detail.timeline.item;

import android.text.method.MovementMethod;
import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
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

public class MessageImageVideoItem_ extends MessageImageVideoItem implements GeneratedModel<MessageImageVideoItem.ComposeHolder>, MessageImageVideoItemBuilder {
  /**
   * Called by handlePostBind after each bind; null means no callback. It is set through onBind and
   * cleared by reset.
   */
  private OnModelBoundListener<MessageImageVideoItem_, MessageImageVideoItem.ComposeHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind once the item's own unbind has finished; it is set through onUnbind.
   */
  private OnModelUnboundListener<MessageImageVideoItem_, MessageImageVideoItem.ComposeHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Told of visibility state changes before the item handles them; it is set through
   * onVisibilityStateChanged(listener).
   */
  private OnModelVisibilityStateChangedListener<MessageImageVideoItem_, MessageImageVideoItem.ComposeHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives visible percentages and pixel sizes before the item sees them; it is set through
   * onVisibilityChanged(listener).
   */
  private OnModelVisibilityChangedListener<MessageImageVideoItem_, MessageImageVideoItem.ComposeHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  @SuppressWarnings("unchecked")
  public void handlePostBind(final MessageImageVideoItem.ComposeHolder object, int position) {
    // The listener gets this model, the holder after the base bind has filled it, and the adapter
    // position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * Nothing needs to run before binding, so this hook is left empty and only the post-bind hook is
   * used.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MessageImageVideoItem.ComposeHolder object, final int position) {
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(MessageImageVideoItem.ComposeHolder object) {
    // The superclass unbinds first, so the listener always sees the holder after the item's own
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onVisibilityStateChanged(int visibilityState, MessageImageVideoItem.ComposeHolder object) {
    // The listener is told before the superclass, which is the reverse of the order used in
    // unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MessageImageVideoItem.ComposeHolder object) {
    // As with the state callback, the listener runs first and the superclass second, with the same
    // four measurements.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MessageImageVideoItem_ attributes(AbsMessageItem.Attributes attributes) {
    // onMutation must come before the write so that Epoxy checks the change before any value is
    // stored. This property is a plain field and is assigned directly.
    onMutation();
    this.attributes = attributes;
    return this;
  }

  public AbsMessageItem.Attributes attributes() {
    return attributes;
  }

  @Override
  public MessageImageVideoItem_ mediaData(ImageContentRenderer.Data mediaData) {
    onMutation();
    this.mediaData = mediaData;
    return this;
  }

  public ImageContentRenderer.Data mediaData() {
    return mediaData;
  }

  @Override
  public MessageImageVideoItem_ contentCaption(String contentCaption) {
    onMutation();
    // The caption is held behind a superclass property, so both writing and reading go through its
    // accessors instead of a field.
    super.setContentCaption(contentCaption);
    return this;
  }

  public String contentCaption() {
    return super.getContentCaption();
  }

  @Override
  public MessageImageVideoItem_ imageLoaderProvider(ImageLoader imageLoaderProvider) {
    onMutation();
    this.imageLoaderProvider = imageLoaderProvider;
    return this;
  }

  public ImageLoader imageLoaderProvider() {
    return imageLoaderProvider;
  }

  @Override
  public MessageImageVideoItem_ highlighted(boolean highlighted) {
    // The value is a primitive, so reset returns it to false rather than null, and equals compares
    // it directly.
    onMutation();
    super.setHighlighted(highlighted);
    return this;
  }

  public boolean highlighted() {
    return super.getHighlighted();
  }

  @Override
  public MessageImageVideoItem_ playable(boolean playable) {
    onMutation();
    super.setPlayable(playable);
    return this;
  }

  public boolean playable() {
    return super.getPlayable();
  }

  @Override
  public MessageImageVideoItem_ sticker(boolean sticker) {
    onMutation();
    super.setSticker(sticker);
    return this;
  }

  public boolean sticker() {
    return super.getSticker();
  }

  @Override
  public MessageImageVideoItem_ mode(ImageContentRenderer.Mode mode) {
    onMutation();
    super.setMode(mode);
    return this;
  }

  public ImageContentRenderer.Mode mode() {
    return super.getMode();
  }

  @Override
  public MessageImageVideoItem_ clickListener(Function1<? super View, Unit> clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  public Function1<? super View, Unit> clickListener() {
    return super.getClickListener();
  }

  @Override
  public MessageImageVideoItem_ imageContentRenderer(ImageContentRenderer imageContentRenderer) {
    onMutation();
    this.imageContentRenderer = imageContentRenderer;
    return this;
  }

  public ImageContentRenderer imageContentRenderer() {
    return imageContentRenderer;
  }

  @Override
  public MessageImageVideoItem_ contentUploadStateTrackerBinder(ContentUploadStateTrackerBinder contentUploadStateTrackerBinder) {
    onMutation();
    this.contentUploadStateTrackerBinder = contentUploadStateTrackerBinder;
    return this;
  }

  public ContentUploadStateTrackerBinder contentUploadStateTrackerBinder() {
    return contentUploadStateTrackerBinder;
  }

  @Override
  public MessageImageVideoItem_ movementMethod(MovementMethod movementMethod) {
    // Like clickListener, this is compared only by whether it is set, not by which instance it is.
    onMutation();
    super.setMovementMethod(movementMethod);
    return this;
  }

  public MovementMethod movementMethod() {
    return super.getMovementMethod();
  }

  @Override
  public MessageImageVideoItem_ replyPreviewRetriever(ReplyPreviewRetriever replyPreviewRetriever) {
    onMutation();
    // Unlike the click listener, the retriever takes part in equals through its own equals method.
    super.setReplyPreviewRetriever(replyPreviewRetriever);
    return this;
  }

  public ReplyPreviewRetriever replyPreviewRetriever() {
    return super.getReplyPreviewRetriever();
  }

  @Override
  public MessageImageVideoItem_ inReplyToClickCallback(TimelineEventController.InReplyToClickCallback inReplyToClickCallback) {
    onMutation();
    super.setInReplyToClickCallback(inReplyToClickCallback);
    return this;
  }

  public TimelineEventController.InReplyToClickCallback inReplyToClickCallback() {
    return super.getInReplyToClickCallback();
  }

  @Override
  public MessageImageVideoItem.ComposeHolder createNewHolder(ViewParent parent) {
    // The parent is ignored, and each call returns a new, empty holder.
    return new MessageImageVideoItem.ComposeHolder();
  }

  @Override
  public MessageImageVideoItem_ show() {
    // These visibility and span overrides only narrow the return type to this class, so the calls
    // can sit in the same setter chain.
    super.show();
    return this;
  }

  @Override
  public MessageImageVideoItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MessageImageVideoItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MessageImageVideoItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // A different type never matches. The base model's own fields are checked next by
    // super.equals.
    if (!(o instanceof MessageImageVideoItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MessageImageVideoItem_ that = (MessageImageVideoItem_) o;
    // The four listeners are compared only by whether each is set. Two models holding different
    // non-null bound listeners still count as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Value members use their own equals, paired safely for null: null equals only null, and a set
    // value never equals null.
    if (attributes != null ? !attributes.equals(that.attributes) : that.attributes != null) {
      return false;
    }
    if (mediaData != null ? !mediaData.equals(that.mediaData) : that.mediaData != null) {
      return false;
    }
    if (getContentCaption() != null ? !getContentCaption().equals(that.getContentCaption()) : that.getContentCaption() != null) {
      return false;
    }
    if (imageLoaderProvider != null ? !imageLoaderProvider.equals(that.imageLoaderProvider) : that.imageLoaderProvider != null) {
      return false;
    }
    // The three flags are compared directly. For example, highlighted true against false makes the
    // models unequal even when every other member matches.
    if (getHighlighted() != that.getHighlighted()) {
      return false;
    }
    if (getPlayable() != that.getPlayable()) {
      return false;
    }
    if (getSticker() != that.getSticker()) {
      return false;
    }
    if (getMode() != null ? !getMode().equals(that.getMode()) : that.getMode() != null) {
      return false;
    }
    // This is a presence-only check, matching the listener checks above.
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    if (imageContentRenderer != null ? !imageContentRenderer.equals(that.imageContentRenderer) : that.imageContentRenderer != null) {
      return false;
    }
    if (contentUploadStateTrackerBinder != null ? !contentUploadStateTrackerBinder.equals(that.contentUploadStateTrackerBinder) : that.contentUploadStateTrackerBinder != null) {
      return false;
    }
    // The movement method is also a presence-only check.
    if ((getMovementMethod() == null) != (that.getMovementMethod() == null)) {
      return false;
    }
    // The reply retriever and the reply click callback are compared by value, unlike the click
    // listener and the movement method.
    if (getReplyPreviewRetriever() != null ? !getReplyPreviewRetriever().equals(that.getReplyPreviewRetriever()) : that.getReplyPreviewRetriever() != null) {
      return false;
    }
    if (getInReplyToClickCallback() != null ? !getInReplyToClickCallback().equals(that.getInReplyToClickCallback()) : that.getInReplyToClickCallback() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds one member's hash, in the same order and on the same
    // terms as equals, so equal models hash alike. For example, from a base hash h, a set bound
    // listener gives 31*h+1 and an unset one gives 31*h.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
    result = 31 * result + (mediaData != null ? mediaData.hashCode() : 0);
    result = 31 * result + (getContentCaption() != null ? getContentCaption().hashCode() : 0);
    result = 31 * result + (imageLoaderProvider != null ? imageLoaderProvider.hashCode() : 0);
    // Each flag adds 1 when true and 0 when false.
    result = 31 * result + (getHighlighted() ? 1 : 0);
    result = 31 * result + (getPlayable() ? 1 : 0);
    result = 31 * result + (getSticker() ? 1 : 0);
    result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
    // The click listener adds only a presence bit, matching its presence-only check in equals.
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    result = 31 * result + (imageContentRenderer != null ? imageContentRenderer.hashCode() : 0);
    result = 31 * result + (contentUploadStateTrackerBinder != null ? contentUploadStateTrackerBinder.hashCode() : 0);
    result = 31 * result + (getMovementMethod() != null ? 1 : 0);
    result = 31 * result + (getReplyPreviewRetriever() != null ? getReplyPreviewRetriever().hashCode() : 0);
    result = 31 * result + (getInReplyToClickCallback() != null ? getInReplyToClickCallback().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four listeners and clickListener are left out. The base model's string is appended right
    // after the closing brace.
    StringBuilder builder = new StringBuilder("MessageImageVideoItem_{");
    builder.append("attributes=");
    builder.append(attributes);
    builder.append(", ");
    builder.append("mediaData=");
    builder.append(mediaData);
    builder.append(", ");
    builder.append("contentCaption=");
    builder.append(getContentCaption());
    builder.append(", ");
    builder.append("imageLoaderProvider=");
    builder.append(imageLoaderProvider);
    builder.append(", ");
    builder.append("highlighted=");
    builder.append(getHighlighted());
    builder.append(", ");
    builder.append("playable=");
    builder.append(getPlayable());
    builder.append(", ");
    builder.append("sticker=");
    builder.append(getSticker());
    builder.append(", ");
    builder.append("mode=");
    builder.append(getMode());
    builder.append(", ");
    builder.append("imageContentRenderer=");
    builder.append(imageContentRenderer);
    builder.append(", ");
    builder.append("contentUploadStateTrackerBinder=");
    builder.append(contentUploadStateTrackerBinder);
    builder.append(", ");
    builder.append("movementMethod=");
    builder.append(getMovementMethod());
    builder.append(", ");
    builder.append("replyPreviewRetriever=");
    builder.append(getReplyPreviewRetriever());
    builder.append(", ");
    builder.append("inReplyToClickCallback=");
    builder.append(getInReplyToClickCallback());
    builder.append("}");
    builder.append(super.toString());
    return builder.toString();
  }

  @Override
  public MessageImageVideoItem_ id(long id) {
    // Each id overload passes its keys to the base model and returns this class for chaining.
    super.id(id);
    return this;
  }

  @Override
  public MessageImageVideoItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MessageImageVideoItem_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MessageImageVideoItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MessageImageVideoItem_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public MessageImageVideoItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MessageImageVideoItem_ layout(int layoutRes) {
    // The layout is stored by the base model. Only the return type changes here.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MessageImageVideoItem_ onBind(
      OnModelBoundListener<MessageImageVideoItem_, MessageImageVideoItem.ComposeHolder> onModelBoundListener) {
    // Adding or removing a listener goes through onMutation like any other property. Because
    // presence is part of equals, this also makes the model unequal to a version without it.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public MessageImageVideoItem_ onUnbind(
      OnModelUnboundListener<MessageImageVideoItem_, MessageImageVideoItem.ComposeHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public MessageImageVideoItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MessageImageVideoItem_, MessageImageVideoItem.ComposeHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public MessageImageVideoItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MessageImageVideoItem_, MessageImageVideoItem.ComposeHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public MessageImageVideoItem_ reset() {
    // Listeners are cleared first, then every property goes back to null, or false for the three
    // flags, using the same field or setter path as its own setter.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    attributes = null;
    mediaData = null;
    super.setContentCaption(null);
    imageLoaderProvider = null;
    super.setHighlighted(false);
    super.setPlayable(false);
    super.setSticker(false);
    super.setMode(null);
    super.setClickListener(null);
    imageContentRenderer = null;
    contentUploadStateTrackerBinder = null;
    super.setMovementMethod(null);
    super.setReplyPreviewRetriever(null);
    super.setInReplyToClickCallback(null);
    // The base reset runs last so that it clears the state held by the superclass.
    super.reset();
    return this;
  }
}
