/*
 * Describes a file message row in the timeline as an Epoxy model that extends MessageFileItem and
 * exposes its properties through chained setters and matching getters. Each setter calls
 * onMutation before storing a value, so Epoxy can check the change against its rules for models it
 * already holds. Four optional listeners are notified around binding, unbinding and visibility
 * changes. equals and hashCode compare the displayed properties and whether each listener is
 * present, which lets Epoxy diffing decide when a row needs rebinding. reset returns every
 * property to its default so the model can be filled again.
 */
package im.vector.app.features.home.room.detail.timeline.item;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.room.detail.timeline.helper.ContentDownloadStateTrackerBinder;
import im.vector.app.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder;

public class MessageFileItem_ extends MessageFileItem
    implements GeneratedModel<MessageFileItem.Holder>,MessageFileItemBuilder {
  /**
   * Each of these four listeners is optional and null means none is set; equals and hashCode look
   * only at whether one is present, never at which instance it is.
   */
  private OnModelBoundListener<MessageFileItem_, MessageFileItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MessageFileItem_, MessageFileItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MessageFileItem_, MessageFileItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MessageFileItem_, MessageFileItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyViewHolder,
                            final MessageFileItem.Holder object, final int position) {
  }

  /**
   * Called after the parent has bound the holder; passes this model, the holder and the adapter
   * position to the bound listener, if one is set.
   */
  @Override
  public void handlePostBind(final MessageFileItem.Holder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * The parent view is not used; a fresh empty holder is returned on every call.
   */
  @Override
  public MessageFileItem.Holder createNewHolder(ViewParent parent) {
    return new MessageFileItem.Holder();
  }

  /**
   * Two models are equal only if every displayed property matches and the same listeners are
   * present or absent, so a row whose data is unchanged is not rebound.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MessageFileItem_)) return false;
    if (!super.equals(o)) return false;
    MessageFileItem_ that = (MessageFileItem_) o;
    // For example, a model rebuilt with a new bound-listener lambda still equals the old one,
    // while a model that gains or loses that listener does not.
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
    // Null-safe comparison: two null filenames count as equal, but null and any string do not;
    // mxcUrl below follows the same rule.
    if (getFilename() != null ? !getFilename().equals(that.getFilename()) : that.getFilename() != null) {
      return false;
    }
    if (getMxcUrl() != null ? !getMxcUrl().equals(that.getMxcUrl()) : that.getMxcUrl() != null) {
      return false;
    }
    // Primitive properties (iconRes, the two flags, highlighted, leftGuideline) are compared by
    // value.
    if (getIconRes() != that.getIconRes()) {
      return false;
    }
    if (isLocalFile != that.isLocalFile) {
      return false;
    }
    if (isDownloaded != that.isDownloaded) {
      return false;
    }
    // The tracker binders and attributes are compared with their own equals, so their equality
    // rules decide whether the row counts as changed.
    if (contentUploadStateTrackerBinder != null ? !contentUploadStateTrackerBinder.equals(that.contentUploadStateTrackerBinder) : that.contentUploadStateTrackerBinder != null) {
      return false;
    }
    if (contentDownloadStateTrackerBinder != null ? !contentDownloadStateTrackerBinder.equals(that.contentDownloadStateTrackerBinder) : that.contentDownloadStateTrackerBinder != null) {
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

  /**
   * Uses the same fields as equals, so equal models always give equal hashes; each listener adds 1
   * if present and 0 if absent, for example two models differing only in listener instance hash
   * the same.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getFilename() != null ? getFilename().hashCode() : 0);
    result = 31 * result + (getMxcUrl() != null ? getMxcUrl().hashCode() : 0);
    result = 31 * result + getIconRes();
    result = 31 * result + (isLocalFile ? 1 : 0);
    result = 31 * result + (isDownloaded ? 1 : 0);
    result = 31 * result + (contentUploadStateTrackerBinder != null ? contentUploadStateTrackerBinder.hashCode() : 0);
    result = 31 * result + (contentDownloadStateTrackerBinder != null ? contentDownloadStateTrackerBinder.hashCode() : 0);
    result = 31 * result + (getHighlighted() ? 1 : 0);
    result = 31 * result + getLeftGuideline();
    result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
    return result;
  }

  /**
   * Lists this model's properties, then appends the parent's string; listeners are left out.
   */
  @Override
  public String toString() {
    return "MessageFileItem_{" +
        "filename=" + getFilename() +
        ", mxcUrl=" + getMxcUrl() +
        ", iconRes=" + getIconRes() +
        ", isLocalFile=" + isLocalFile +
        ", isDownloaded=" + isDownloaded +
        ", contentUploadStateTrackerBinder=" + contentUploadStateTrackerBinder +
        ", contentDownloadStateTrackerBinder=" + contentDownloadStateTrackerBinder +
        ", highlighted=" + getHighlighted() +
        ", leftGuideline=" + getLeftGuideline() +
        ", attributes=" + attributes +
        "}" + super.toString();
  }

  /**
   * The parent's unbind runs first, so the unbound listener sees the holder after the parent's
   * cleanup.
   */
  @Override
  public void unbind(MessageFileItem.Holder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * The listener is notified before the parent handles the new state; the visibility-change method
   * below uses the same order.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, MessageFileItem.Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MessageFileItem.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * Every setter calls onMutation before the write and returns this model, so calls can chain from
   * the subclass type.
   */
  @Override
  public MessageFileItem_ attributes(Attributes attributes) {
    onMutation();
    this.attributes = attributes;
    return this;
  }

  /**
   * The getter has the same name as the setter and takes no arguments, so it reads back the stored
   * value.
   */
  public Attributes attributes() {
    return attributes;
  }

  @Override
  public MessageFileItem_ contentDownloadStateTrackerBinder(
      ContentDownloadStateTrackerBinder contentDownloadStateTrackerBinder) {
    onMutation();
    this.contentDownloadStateTrackerBinder = contentDownloadStateTrackerBinder;
    return this;
  }

  public ContentDownloadStateTrackerBinder contentDownloadStateTrackerBinder() {
    return contentDownloadStateTrackerBinder;
  }

  @Override
  public MessageFileItem_ contentUploadStateTrackerBinder(
      ContentUploadStateTrackerBinder contentUploadStateTrackerBinder) {
    onMutation();
    this.contentUploadStateTrackerBinder = contentUploadStateTrackerBinder;
    return this;
  }

  public ContentUploadStateTrackerBinder contentUploadStateTrackerBinder() {
    return contentUploadStateTrackerBinder;
  }

  /**
   * filename, highlighted, iconRes, leftGuideline and mxcUrl live in the parent and are reached
   * through its accessors, while the other properties are written directly as fields.
   */
  @Override
  public MessageFileItem_ filename(String filename) {
    onMutation();
    super.setFilename(filename);
    return this;
  }

  public String filename() {
    return super.getFilename();
  }

  @Override
  public MessageFileItem_ highlighted(boolean highlighted) {
    onMutation();
    super.setHighlighted(highlighted);
    return this;
  }

  public boolean highlighted() {
    return super.getHighlighted();
  }

  @Override
  public MessageFileItem_ iconRes(int iconRes) {
    onMutation();
    super.setIconRes(iconRes);
    return this;
  }

  public int iconRes() {
    return super.getIconRes();
  }

  @Override
  public MessageFileItem_ isDownloaded(boolean isDownloaded) {
    onMutation();
    this.isDownloaded = isDownloaded;
    return this;
  }

  public boolean isDownloaded() {
    return isDownloaded;
  }

  @Override
  public MessageFileItem_ isLocalFile(boolean isLocalFile) {
    onMutation();
    this.isLocalFile = isLocalFile;
    return this;
  }

  public boolean isLocalFile() {
    return isLocalFile;
  }

  @Override
  public MessageFileItem_ leftGuideline(int leftGuideline) {
    onMutation();
    super.setLeftGuideline(leftGuideline);
    return this;
  }

  public int leftGuideline() {
    return super.getLeftGuideline();
  }

  @Override
  public MessageFileItem_ mxcUrl(String mxcUrl) {
    onMutation();
    super.setMxcUrl(mxcUrl);
    return this;
  }

  public String mxcUrl() {
    return super.getMxcUrl();
  }

  @Override
  public MessageFileItem_ onBind(
      OnModelBoundListener<MessageFileItem_, MessageFileItem.Holder> onModelBoundListener_epoxyGeneratedModel) {
    // Setting a listener is also a mutation; passing null removes the listener and changes
    // equality.
    onMutation();MessageFileItem_.this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public MessageFileItem_ onUnbind(
      OnModelUnboundListener<MessageFileItem_, MessageFileItem.Holder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public MessageFileItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MessageFileItem_, MessageFileItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public MessageFileItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MessageFileItem_, MessageFileItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * Clears the listeners, nulls the references, sets the numbers to 0 and the flags to false, then
   * lets the parent reset its own state.
   */
  @Override
  public MessageFileItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setFilename(null);
    super.setMxcUrl(null);
    super.setIconRes(0);
    isLocalFile = false;
    isDownloaded = false;
    contentUploadStateTrackerBinder = null;
    contentDownloadStateTrackerBinder = null;
    super.setHighlighted(false);
    super.setLeftGuideline(0);
    attributes = null;
    super.reset();
    return this;
  }

  /**
   * show, hide and spanSizeOverride delegate to the parent and only narrow the return type so they
   * can chain.
   */
  @Override
  public MessageFileItem_ show() {
    super.show();
    return this;
  }

  @Override
  public MessageFileItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MessageFileItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MessageFileItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Each id overload passes its keys to the parent and returns this model; the overload chosen
   * depends only on the argument types.
   */
  @Override
  public MessageFileItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MessageFileItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MessageFileItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MessageFileItem_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public MessageFileItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MessageFileItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Sets the layout resource through the parent and returns this model.
   */
  @Override
  public MessageFileItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }
}
