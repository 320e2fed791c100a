/*
 * Declares the fluent setters for a full-size attachment preview model in an Epoxy list, typed
 * against AttachmentBigPreviewItem_ and its Holder. Each setter returns this builder type, so
 * calls can be chained. The only content setter is attachment, which takes the
 * ContentAttachmentData to show. The remaining setters set identity, layout, span size and
 * lifecycle listeners.
 */
package im.vector.app.features.attachments.preview;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.gallarel.android.sdk.api.session.content.ContentAttachmentData;

/**
 * Every id overload sets Epoxy's model id, which must stay stable and unique within one list so
 * that diffing can match old and new items across rebuilds. The bind, unbind and visibility
 * listeners each receive the AttachmentBigPreviewItem_ model together with its Holder.
 */
public interface AttachmentBigPreviewItemBuilder {

  /**
   * @return
   * this builder
   */
  AttachmentBigPreviewItemBuilder id(long id);

  /**
   * @return
   * this builder
   */
  AttachmentBigPreviewItemBuilder id(Number... _epoxyIDArray);

  /**
   * @return
   * this builder
   */
  AttachmentBigPreviewItemBuilder id(CharSequence key);

  /**
   * @return
   * this builder
   */
  AttachmentBigPreviewItemBuilder id(long key1, long key2);

  /**
   * @return
   * this builder
   */
  AttachmentBigPreviewItemBuilder id(CharSequence key, long value);

  /**
   * @return
   * this builder
   */
  AttachmentBigPreviewItemBuilder id(CharSequence key, CharSequence... value);

  /**
   * @return
   * this builder
   */
  AttachmentBigPreviewItemBuilder layout(int layoutRes);

  /**
   * @return
   * this builder
   */
  AttachmentBigPreviewItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * @return
   * this builder
   */
  AttachmentBigPreviewItemBuilder attachment(ContentAttachmentData attachment);

  /**
   * @return
   * this builder
   */
  AttachmentBigPreviewItemBuilder onBind(OnModelBoundListener<AttachmentBigPreviewItem_, AttachmentBigPreviewItem.Holder> listener);

  /**
   * @return
   * this builder
   */
  AttachmentBigPreviewItemBuilder onUnbind(OnModelUnboundListener<AttachmentBigPreviewItem_, AttachmentBigPreviewItem.Holder> listener);

  /**
   * @return
   * this builder
   */
  AttachmentBigPreviewItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AttachmentBigPreviewItem_, AttachmentBigPreviewItem.Holder> listener);

  /**
   * @return
   * this builder
   */
  AttachmentBigPreviewItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AttachmentBigPreviewItem_, AttachmentBigPreviewItem.Holder> listener);
}
