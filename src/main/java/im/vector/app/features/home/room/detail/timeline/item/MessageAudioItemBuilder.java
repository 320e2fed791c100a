/*
 * Declares the fluent setters for MessageAudioItem_. Each one takes a value for a field of
 * MessageAudioItem or its base classes, or an Epoxy listener or id, and returns the builder, so a
 * model can be set up in one chained expression.
 */
package im.vector.app.features.home.room.detail.timeline.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker;
import im.vector.app.features.home.room.detail.timeline.helper.ContentDownloadStateTrackerBinder;
import im.vector.app.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The setters of {@link MessageAudioItem_}, each returning the builder so that calls chain.
 */
public interface MessageAudioItemBuilder {
  /**
   * onBind and onUnbind register listeners that Epoxy calls with the model and its holder when the
   * row is bound or unbound.
   */
  MessageAudioItemBuilder onBind(OnModelBoundListener<MessageAudioItem_, MessageAudioItem.Holder> listener);

  MessageAudioItemBuilder onUnbind(OnModelUnboundListener<MessageAudioItem_, MessageAudioItem.Holder> listener);

  /**
   * The two visibility setters take Epoxy's listeners for the row's visibility state and for how
   * much of the row is visible.
   */
  MessageAudioItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MessageAudioItem_, MessageAudioItem.Holder> listener);

  MessageAudioItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MessageAudioItem_, MessageAudioItem.Holder> listener);

  MessageAudioItemBuilder filename(String filename);

  MessageAudioItemBuilder mxcUrl(String mxcUrl);

  MessageAudioItemBuilder duration(int duration);

  MessageAudioItemBuilder fileSize(long fileSize);

  MessageAudioItemBuilder isLocalFile(boolean isLocalFile);

  /**
   * onSeek takes the Kotlin function type as Function1, so a (Float) -> Unit lambda can be passed
   * in.
   */
  MessageAudioItemBuilder onSeek(Function1<? super Float, Unit> onSeek);

  MessageAudioItemBuilder contentUploadStateTrackerBinder(ContentUploadStateTrackerBinder contentUploadStateTrackerBinder);

  MessageAudioItemBuilder contentDownloadStateTrackerBinder(ContentDownloadStateTrackerBinder contentDownloadStateTrackerBinder);

  MessageAudioItemBuilder playbackControlButtonClickListener(Function1<? super View, Unit> playbackControlButtonClickListener);

  MessageAudioItemBuilder audioMessagePlaybackTracker(AudioMessagePlaybackTracker audioMessagePlaybackTracker);

  MessageAudioItemBuilder highlighted(boolean highlighted);

  MessageAudioItemBuilder leftGuideline(int leftGuideline);

  MessageAudioItemBuilder attributes(AbsMessageItem.Attributes attributes);

  /**
   * These overloads build the model's Epoxy id from one number, several numbers, or one or more
   * strings. Epoxy uses the id to match rows when diffing, so the same event should get the same
   * id each time.
   */
  MessageAudioItemBuilder id(long id);

  MessageAudioItemBuilder id(Number... ids);

  MessageAudioItemBuilder id(long id1, long id2);

  MessageAudioItemBuilder id(CharSequence key);

  MessageAudioItemBuilder id(CharSequence key1, CharSequence... keys);

  MessageAudioItemBuilder id(CharSequence key, long id);

  /**
   * layout replaces the layout resource the item was created with.
   */
  MessageAudioItemBuilder layout(int layoutRes);

  MessageAudioItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
