/*
 * Provides an Epoxy model for a voice-message timeline item, with chainable setters that hold
 * playback, upload, download and display settings and return the same model. Each data setter
 * first calls onMutation and then stores its value, either on an inherited field or through an
 * inherited property setter. Four optional Epoxy lifecycle listeners are kept beside that data and
 * called around bind, unbind and visibility callbacks. equals and hashCode drive Epoxy's diffing:
 * data values are compared by value, but each listener counts only as present or absent. reset
 * returns every property to its default so the model can be reused.
 */
package im.vector.app.features.home.room.detail.timeline.item;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker;
import im.vector.app.features.home.room.detail.timeline.helper.ContentDownloadStateTrackerBinder;
import im.vector.app.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder;

import java.util.List;

import resources.ImageLoader;

import kotlin.Unit;

/**
 * Both GeneratedModel and the builder interface are typed on ComposeHolder, the holder that
 * createNewHolder returns for every bind.
 */
public class MessageVoiceItem_ extends MessageVoiceItem implements GeneratedModel<MessageVoiceItem.ComposeHolder>, MessageVoiceItemBuilder {
  /**
   * Each lifecycle listener stays null until its builder method sets it, and reset clears it
   * again. While a listener is null, its callback below does nothing.
   */
  private OnModelBoundListener<MessageVoiceItem_, MessageVoiceItem.ComposeHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MessageVoiceItem_, MessageVoiceItem.ComposeHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MessageVoiceItem_, MessageVoiceItem.ComposeHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MessageVoiceItem_, MessageVoiceItem.ComposeHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * No extra work is done before binding. The only hook this model adds is the post-bind callback
   * below.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, MessageVoiceItem.ComposeHolder object,
      int position) {
  }

  @Override
  public void handlePostBind(MessageVoiceItem.ComposeHolder object,
      int position) {
    // Epoxy calls this after bind, so the listener receives a holder that is already bound, along
    // with its adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public MessageVoiceItem.ComposeHolder createNewHolder(ViewParent parent) {
    // The parent is not used here. Epoxy attaches the holder to its inflated view afterwards,
    // through the holder's own bindView.
    return new MessageVoiceItem.ComposeHolder();
  }

  @Override
  public MessageVoiceItem_ onBind(
      OnModelBoundListener<MessageVoiceItem_, MessageVoiceItem.ComposeHolder> listener) {
    // onMutation lets Epoxy check that a model is not changed after it has been handed to the
    // adapter. That is why it runs before the field is assigned.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MessageVoiceItem_ onUnbind(
      OnModelUnboundListener<MessageVoiceItem_, MessageVoiceItem.ComposeHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MessageVoiceItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MessageVoiceItem_, MessageVoiceItem.ComposeHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MessageVoiceItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MessageVoiceItem_, MessageVoiceItem.ComposeHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ComposeHolder object) {
    // The external listener is told first and the inherited handling runs after it. unbind uses
    // the opposite order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState,object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ComposeHolder object) {
    // This gets the same arguments Epoxy passes in, but the model and holder come first and the
    // percentages come before the pixel sizes.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,object);
  }

  @Override
  public void unbind(ComposeHolder object) {
    // The base unbind runs first, so the unbound listener sees the holder only after the item's
    // own unbind work has finished.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MessageVoiceItem_ attributes(Attributes attributes) {
    onMutation();
    // The value is assigned straight to the inherited field. highlighted, mxcUrl, duration and
    // waveform go through the base class's property setters instead.
    this.attributes = attributes;
    return this;
  }

  public Attributes attributes() {
    return attributes;
  }

  @Override
  public MessageVoiceItem_ highlighted(boolean highlighted) {
    onMutation();
    super.setHighlighted(highlighted);
    return this;
  }

  public boolean highlighted() {
    return super.getHighlighted();
  }

  @Override
  public MessageVoiceItem_ mxcUrl(String mxcUrl) {
    onMutation();
    super.setMxcUrl(mxcUrl);
    return this;
  }

  public String mxcUrl() {
    return super.getMxcUrl();
  }

  @Override
  public MessageVoiceItem_ duration(int duration) {
    // Any int is accepted, and 0 is also the value that reset restores. Because equals compares
    // the raw int, a change of even one unit counts as a model change.
    onMutation();
    super.setDuration(duration);
    return this;
  }

  public int duration() {
    return super.getDuration();
  }

  @Override
  public MessageVoiceItem_ waveform(List<Integer> waveform) {
    // Later comparisons use List.equals, so two models whose waveforms hold the same samples in
    // the same order are equal even if they use different list objects.
    onMutation();
    super.setWaveform(waveform);
    return this;
  }

  public List<Integer> waveform() {
    return super.getWaveform();
  }

  @Override
  public MessageVoiceItem_ isLocalFile(boolean isLocalFile) {
    // Like attributes, this flag is written directly to the inherited field. reset sets it back to
    // false.
    onMutation();
    this.isLocalFile = isLocalFile;
    return this;
  }

  public boolean isLocalFile() {
    return isLocalFile;
  }

  @Override
  public MessageVoiceItem_ contentUploadStateTrackerBinder(
      ContentUploadStateTrackerBinder contentUploadStateTrackerBinder) {
    onMutation();
    this.contentUploadStateTrackerBinder = contentUploadStateTrackerBinder;
    return this;
  }

  public ContentUploadStateTrackerBinder contentUploadStateTrackerBinder() {
    return contentUploadStateTrackerBinder;
  }

  @Override
  public MessageVoiceItem_ contentDownloadStateTrackerBinder(
      ContentDownloadStateTrackerBinder contentDownloadStateTrackerBinder) {
    onMutation();
    this.contentDownloadStateTrackerBinder = contentDownloadStateTrackerBinder;
    return this;
  }

  public ContentDownloadStateTrackerBinder contentDownloadStateTrackerBinder() {
    return contentDownloadStateTrackerBinder;
  }

  @Override
  public MessageVoiceItem_ playbackControlButtonClickListener(
      Function1<? super View, Unit> playbackControlButtonClickListener) {
    // Replacing this lambda with a different one does not change equals or hashCode, because they
    // only check whether a listener is set.
    onMutation();
    super.setPlaybackControlButtonClickListener(playbackControlButtonClickListener);
    return this;
  }

  public Function1<? super View, Unit> playbackControlButtonClickListener() {
    return super.getPlaybackControlButtonClickListener();
  }

  @Override
  public MessageVoiceItem_ togglePlaybackSpeedListener(
      Function0<Unit> togglePlaybackSpeedListener) {
    onMutation();
    super.setTogglePlaybackSpeedListener(togglePlaybackSpeedListener);
    return this;
  }

  public Function0<Unit> togglePlaybackSpeedListener() {
    return super.getTogglePlaybackSpeedListener();
  }

  @Override
  public MessageVoiceItem_ waveformTouchListener(WaveformTouchListener waveformTouchListener) {
    // The waveform touch listener is also checked only for presence in equals. Swapping one
    // instance for another is therefore not treated as a model change.
    onMutation();
    super.setWaveformTouchListener(waveformTouchListener);
    return this;
  }

  public WaveformTouchListener waveformTouchListener() {
    return super.getWaveformTouchListener();
  }

  @Override
  public MessageVoiceItem_ audioMessagePlaybackTracker(
      AudioMessagePlaybackTracker audioMessagePlaybackTracker) {
    onMutation();
    // The tracker is compared with its own equals, so a different tracker instance can make two
    // otherwise equal models differ.
    this.audioMessagePlaybackTracker = audioMessagePlaybackTracker;
    return this;
  }

  public AudioMessagePlaybackTracker audioMessagePlaybackTracker() {
    return audioMessagePlaybackTracker;
  }

  @Override
  public MessageVoiceItem_ imageLoaderProvider(ImageLoader imageLoaderProvider) {
    onMutation();
    this.imageLoaderProvider = imageLoaderProvider;
    return this;
  }

  public ImageLoader imageLoaderProvider() {
    return imageLoaderProvider;
  }

  @Override
  public MessageVoiceItem_ hide() {
    // hide, show, spanSizeOverride, id and layout pass their work to EpoxyModel and only narrow
    // the return type, so a chain keeps the MessageVoiceItem_ type.
    super.hide();
    return this;
  }

  @Override
  public MessageVoiceItem_ show() {
    super.show();
    return this;
  }

  @Override
  public MessageVoiceItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MessageVoiceItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MessageVoiceItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MessageVoiceItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MessageVoiceItem_ id(Number... ids) {
    // Each id overload lets a caller key the model by numbers or strings. Epoxy reduces every form
    // to the single long id it uses when diffing.
    super.id(ids);
    return this;
  }

  @Override
  public MessageVoiceItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MessageVoiceItem_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public MessageVoiceItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MessageVoiceItem_ layout(int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public MessageVoiceItem_ reset() {
    // The listeners and every property are cleared to null, false or 0 before the base reset runs.
    // A reused model therefore carries nothing over from its last use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    attributes = null;
    super.setHighlighted(false);
    super.setMxcUrl(null);
    super.setDuration(0);
    super.setWaveform(null);
    isLocalFile = false;
    contentUploadStateTrackerBinder = null;
    contentDownloadStateTrackerBinder = null;
    super.setPlaybackControlButtonClickListener(null);
    super.setTogglePlaybackSpeedListener(null);
    super.setWaveformTouchListener(null);
    audioMessagePlaybackTracker = null;
    imageLoaderProvider = null;
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    // This model's own fields are listed first, and the base EpoxyModel description is appended
    // after the closing brace.
    return "MessageVoiceItem_{"
        + "attributes=" + attributes
        + ", highlighted=" + getHighlighted()
        + ", mxcUrl=" + getMxcUrl()
        + ", duration=" + getDuration()
        + ", waveform=" + getWaveform()
        + ", isLocalFile=" + isLocalFile
        + ", contentUploadStateTrackerBinder=" + contentUploadStateTrackerBinder
        + ", contentDownloadStateTrackerBinder=" + contentDownloadStateTrackerBinder
        + ", waveformTouchListener=" + getWaveformTouchListener()
        + ", audioMessagePlaybackTracker=" + audioMessagePlaybackTracker
        + ", imageLoaderProvider=" + imageLoaderProvider
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    // The checks go from cheapest to most detailed: same reference, then type, then base
    // EpoxyModel equality, and only then this model's fields.
    if (this == o) return true;
    if (!(o instanceof MessageVoiceItem_)) return false;
    if (!super.equals(o)) return false;
    MessageVoiceItem_ that = (MessageVoiceItem_) o;
    // Listeners are compared only by whether each side has one. Two models whose listeners are
    // different lambdas still count as equal, so that difference alone is not seen as a change
    // when Epoxy diffs.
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
    // This is a null-safe check: the values match when both are null, or when this side's equals
    // accepts the other side's value.
    if (attributes != null ? !attributes.equals(that.attributes) : that.attributes != null) {
      return false;
    }
    // Primitive values such as highlighted, duration and isLocalFile are compared directly with
    // !=.
    if (getHighlighted() != that.getHighlighted()) {
      return false;
    }
    if (getMxcUrl() != null ? !getMxcUrl().equals(that.getMxcUrl()) : that.getMxcUrl() != null) {
      return false;
    }
    if (getDuration() != that.getDuration()) {
      return false;
    }
    if (getWaveform() != null ? !getWaveform().equals(that.getWaveform()) : that.getWaveform() != null) {
      return false;
    }
    if (isLocalFile != that.isLocalFile) {
      return false;
    }
    if (contentUploadStateTrackerBinder != null ? !contentUploadStateTrackerBinder.equals(that.contentUploadStateTrackerBinder) : that.contentUploadStateTrackerBinder != null) {
      return false;
    }
    if (contentDownloadStateTrackerBinder != null ? !contentDownloadStateTrackerBinder.equals(that.contentDownloadStateTrackerBinder) : that.contentDownloadStateTrackerBinder != null) {
      return false;
    }
    // The three item listeners follow the same presence-only rule as the Epoxy lifecycle listeners
    // above.
    if ((getPlaybackControlButtonClickListener() == null) != (that.getPlaybackControlButtonClickListener() == null)) {
      return false;
    }
    if ((getTogglePlaybackSpeedListener() == null) != (that.getTogglePlaybackSpeedListener() == null)) {
      return false;
    }
    if ((getWaveformTouchListener() == null) != (that.getWaveformTouchListener() == null)) {
      return false;
    }
    if (audioMessagePlaybackTracker != null ? !audioMessagePlaybackTracker.equals(that.audioMessagePlaybackTracker) : that.audioMessagePlaybackTracker != null) {
      return false;
    }
    if (imageLoaderProvider != null ? !imageLoaderProvider.equals(that.imageLoaderProvider) : that.imageLoaderProvider != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds one term. A set listener adds 1 and a missing one adds
    // 0, which matches how equals checks presence only. For example, with a base hash of 2 and
    // only the bound listener set, the first step gives 31*2+1 = 63.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Nullable values add 0 when absent and their own hashCode otherwise. This keeps the rule that
    // equal models give equal hashes.
    result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
    result = 31 * result + (getHighlighted() ? 1 : 0);
    result = 31 * result + (getMxcUrl() != null ? getMxcUrl().hashCode() : 0);
    // The duration is added as its raw int value. Int overflow in these steps simply wraps, so the
    // result is still the same for equal models.
    result = 31 * result + getDuration();
    result = 31 * result + (getWaveform() != null ? getWaveform().hashCode() : 0);
    result = 31 * result + (isLocalFile ? 1 : 0);
    result = 31 * result + (contentUploadStateTrackerBinder != null ? contentUploadStateTrackerBinder.hashCode() : 0);
    result = 31 * result + (contentDownloadStateTrackerBinder != null ? contentDownloadStateTrackerBinder.hashCode() : 0);
    // These terms are again 1 or 0 depending on whether each listener is set, in the same order
    // equals checks them.
    result = 31 * result + (getPlaybackControlButtonClickListener() != null ? 1 : 0);
    result = 31 * result + (getTogglePlaybackSpeedListener() != null ? 1 : 0);
    result = 31 * result + (getWaveformTouchListener() != null ? 1 : 0);
    result = 31 * result + (audioMessagePlaybackTracker != null ? audioMessagePlaybackTracker.hashCode() : 0);
    result = 31 * result + (imageLoaderProvider != null ? imageLoaderProvider.hashCode() : 0);
    return result;
  }
}
