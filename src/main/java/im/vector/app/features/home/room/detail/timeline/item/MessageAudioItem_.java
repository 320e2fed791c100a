package im.vector.app.features.home.room.detail.timeline.item;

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

import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker;
import im.vector.app.features.home.room.detail.timeline.helper.ContentDownloadStateTrackerBinder;
import im.vector.app.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder;

import kotlin.Unit;

/**
 * Generated file. Do not edit directly!
 */
public class MessageAudioItem_ extends MessageAudioItem
        implements GeneratedModel<MessageAudioItem.Holder>, MessageAudioItemBuilder {

    private OnModelBoundListener<MessageAudioItem_, MessageAudioItem.Holder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<MessageAudioItem_, MessageAudioItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<MessageAudioItem_, MessageAudioItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<MessageAudioItem_, MessageAudioItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public MessageAudioItem.Holder createNewHolder(ViewParent parent) {
        return new MessageAudioItem.Holder();
    }

    /**
     * Register a listener for when this model is bound to a view.
     */
    @Override
    public MessageAudioItem_ onBind(
            OnModelBoundListener<MessageAudioItem_, MessageAudioItem.Holder> listener) {

        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Register a listener for when the view this model is bound to is unbound.
     */
    @Override
    public MessageAudioItem_ onUnbind(
            OnModelUnboundListener<MessageAudioItem_, MessageAudioItem.Holder> listener) {

        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Register a listener that will be called when the visibility state of this view changes.
     */
    @Override
    public MessageAudioItem_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MessageAudioItem_, MessageAudioItem.Holder> listener) {

        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Register a listener that will be called when the visible part of this view changes.
     */
    @Override
    public MessageAudioItem_ onVisibilityChanged(
            OnModelVisibilityChangedListener<MessageAudioItem_, MessageAudioItem.Holder> listener) {

        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyHolder,
            final MessageAudioItem.Holder object, final int position) {
    }

    @Override
    public void handlePostBind(final MessageAudioItem.Holder object, final int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public MessageAudioItem_ filename(String filename) {
        onMutation();
        super.setFilename(filename);
        return this;
    }

    public String filename() {
        return super.getFilename();
    }

    @Override
    public MessageAudioItem_ mxcUrl(String mxcUrl) {
        onMutation();
        super.setMxcUrl(mxcUrl);
        return this;
    }

    public String mxcUrl() {
        return super.getMxcUrl();
    }

    @Override
    public MessageAudioItem_ duration(int duration) {
        onMutation();
        super.setDuration(duration);
        return this;
    }

    public int duration() {
        return super.getDuration();
    }

    @Override
    public MessageAudioItem_ fileSize(long fileSize) {
        onMutation();
        super.setFileSize(fileSize);
        return this;
    }

    public long fileSize() {
        return super.getFileSize();
    }

    @Override
    public MessageAudioItem_ isLocalFile(boolean isLocalFile) {
        onMutation();
        this.isLocalFile = isLocalFile;
        return this;
    }

    public boolean isLocalFile() {
        return isLocalFile;
    }

    @Override
    public MessageAudioItem_ onSeek(Function1<? super Float, Unit> onSeek) {
        onMutation();
        super.setOnSeek(onSeek);
        return this;
    }

    public Function1<? super Float, Unit> onSeek() {
        return super.getOnSeek();
    }

    @Override
    public MessageAudioItem_ contentUploadStateTrackerBinder(
            ContentUploadStateTrackerBinder contentUploadStateTrackerBinder) {
        onMutation();
        this.contentUploadStateTrackerBinder = contentUploadStateTrackerBinder;
        return this;
    }

    public ContentUploadStateTrackerBinder contentUploadStateTrackerBinder() {
        return contentUploadStateTrackerBinder;
    }

    @Override
    public MessageAudioItem_ contentDownloadStateTrackerBinder(
            ContentDownloadStateTrackerBinder contentDownloadStateTrackerBinder) {
        onMutation();
        this.contentDownloadStateTrackerBinder = contentDownloadStateTrackerBinder;
        return this;
    }

    public ContentDownloadStateTrackerBinder contentDownloadStateTrackerBinder() {
        return contentDownloadStateTrackerBinder;
    }

    @Override
    public MessageAudioItem_ playbackControlButtonClickListener(
            Function1<? super View, Unit> playbackControlButtonClickListener) {
        onMutation();
        super.setPlaybackControlButtonClickListener(playbackControlButtonClickListener);
        return this;
    }

    public Function1<? super View, Unit> playbackControlButtonClickListener() {
        return super.getPlaybackControlButtonClickListener();
    }

    @Override
    public MessageAudioItem_ audioMessagePlaybackTracker(
            AudioMessagePlaybackTracker audioMessagePlaybackTracker) {
        onMutation();
        this.audioMessagePlaybackTracker = audioMessagePlaybackTracker;
        return this;
    }

    public AudioMessagePlaybackTracker audioMessagePlaybackTracker() {
        return audioMessagePlaybackTracker;
    }

    @Override
    public MessageAudioItem_ highlighted(boolean highlighted) {
        onMutation();
        super.setHighlighted(highlighted);
        return this;
    }

    public boolean highlighted() {
        return super.getHighlighted();
    }

    @Override
    public MessageAudioItem_ leftGuideline(int leftGuideline) {
        onMutation();
        super.setLeftGuideline(leftGuideline);
        return this;
    }

    public int leftGuideline() {
        return super.getLeftGuideline();
    }

    @Override
    public MessageAudioItem_ attributes(AbsMessageItem.Attributes attributes) {
        onMutation();
        this.attributes = attributes;
        return this;
    }

    public AbsMessageItem.Attributes attributes() {
        return attributes;
    }

    @Override
    public MessageAudioItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MessageAudioItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public MessageAudioItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MessageAudioItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MessageAudioItem_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public MessageAudioItem_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public MessageAudioItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public MessageAudioItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public MessageAudioItem_ show() {
        super.show();
        return this;
    }

    @Override
    public MessageAudioItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MessageAudioItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, MessageAudioItem.Holder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MessageAudioItem.Holder object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public MessageAudioItem_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setFilename(null);
        super.setMxcUrl(null);
        super.setDuration(0);
        super.setFileSize(0L);
        this.isLocalFile = false;
        super.setOnSeek(null);
        contentUploadStateTrackerBinder = null;
        contentDownloadStateTrackerBinder = null;
        super.setPlaybackControlButtonClickListener(null);
        audioMessagePlaybackTracker = null;
        super.setHighlighted(false);
        super.setLeftGuideline(0);
        attributes = null;
        super.reset();
        return this;
    }

    @Override
    public void unbind(MessageAudioItem.Holder holder) {
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MessageAudioItem_)) return false;
        if (!super.equals(o)) return false;
        MessageAudioItem_ that = (MessageAudioItem_) o;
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
        if (getFilename() != null ? !getFilename().equals(that.getFilename()) : that.getFilename() != null) {
            return false;
        }
        if (getMxcUrl() != null ? !getMxcUrl().equals(that.getMxcUrl()) : that.getMxcUrl() != null) {
            return false;
        }
        if (getDuration() != that.getDuration()) {
            return false;
        }
        if (getFileSize() != that.getFileSize()) {
            return false;
        }
        if (isLocalFile != that.isLocalFile) {
            return false;
        }
        if ((getOnSeek() == null) != (that.getOnSeek() == null)) {
            return false;
        }
        if (contentUploadStateTrackerBinder != null ? !contentUploadStateTrackerBinder.equals(that.contentUploadStateTrackerBinder) : that.contentUploadStateTrackerBinder != null) {
            return false;
        }
        if (contentDownloadStateTrackerBinder != null ? !contentDownloadStateTrackerBinder.equals(that.contentDownloadStateTrackerBinder) : that.contentDownloadStateTrackerBinder != null) {
            return false;
        }
        if ((getPlaybackControlButtonClickListener() == null) != (that.getPlaybackControlButtonClickListener() == null)) {
            return false;
        }
        if (audioMessagePlaybackTracker != null ? !audioMessagePlaybackTracker.equals(that.audioMessagePlaybackTracker) : that.audioMessagePlaybackTracker != null) {
            return false;
        }
        if (getHighlighted() != that.getHighlighted()) {
            return false;
        }
        if (getLeftGuideline() != that.getLeftGuideline()) {
            return false;
        }
        if (attributes != null ? !attributes.equals(that.attributes) : that.attributes != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getFilename() != null ? getFilename().hashCode() : 0);
        result = 31 * result + (getMxcUrl() != null ? getMxcUrl().hashCode() : 0);
        result = 31 * result + getDuration();
        result = 31 * result + (int) (getFileSize() ^ (getFileSize() >>> 32));
        result = 31 * result + (isLocalFile ? 1 : 0);
        result = 31 * result + (getOnSeek() != null ? 1 : 0);
        result = 31 * result + (contentUploadStateTrackerBinder != null ? contentUploadStateTrackerBinder.hashCode() : 0);
        result = 31 * result + (contentDownloadStateTrackerBinder != null ? contentDownloadStateTrackerBinder.hashCode() : 0);
        result = 31 * result + (getPlaybackControlButtonClickListener() != null ? 1 : 0);
        result = 31 * result + (audioMessagePlaybackTracker != null ? audioMessagePlaybackTracker.hashCode() : 0);
        result = 31 * result + (getHighlighted() ? 1 : 0);
        result = 31 * result + getLeftGuideline();
        result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MessageAudioItem_{");
        sb.append("filename=");
        sb.append(getFilename());
        sb.append(", ");
        sb.append("mxcUrl=");
        sb.append(getMxcUrl());
        sb.append(", ");
        sb.append("duration=");
        sb.append(getDuration());
        sb.append(", ");
        sb.append("fileSize=");
        sb.append(getFileSize());
        sb.append(", ");
        sb.append("isLocalFile=");
        sb.append(isLocalFile);
        sb.append(", ");
        sb.append("contentUploadStateTrackerBinder=");
        sb.append(contentUploadStateTrackerBinder);
        sb.append(", ");
        sb.append("contentDownloadStateTrackerBinder=");
        sb.append(contentDownloadStateTrackerBinder);
        sb.append(", ");
        sb.append("audioMessagePlaybackTracker=");
        sb.append(audioMessagePlaybackTracker);
        sb.append(", ");
        sb.append("highlighted=");
        sb.append(getHighlighted());
        sb.append(", ");
        sb.append("leftGuideline=");
        sb.append(getLeftGuideline());
        sb.append(", ");
        sb.append("attributes=");
        sb.append(attributes);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
