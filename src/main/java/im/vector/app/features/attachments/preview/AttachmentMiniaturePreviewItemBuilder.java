/*
 * Declares the chainable setters for a thumbnail attachment model in an Epoxy list, typed against
 * AttachmentMiniaturePreviewItem_ and its Holder. Beyond the id, layout and span-size settings, it
 * sets the attachment shown, whether the thumbnail is checked, and a click listener. It also takes
 * bind, unbind and visibility callbacks, each receiving the model and its Holder.
 */
package im.vector.app.features.attachments.preview;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.gallarel.android.sdk.api.session.content.ContentAttachmentData;

/**
 * There are two clickListener overloads. The View.OnClickListener form receives only the clicked
 * view, while the OnModelClickListener form also receives the model, its Holder and the adapter
 * position, which lets one listener tell thumbnails apart. Every id overload sets Epoxy's model
 * id, which must stay stable and unique within the list for diffing to match items across
 * rebuilds.
 */
public interface AttachmentMiniaturePreviewItemBuilder {

  /**
   * @return
   * this builder
   */
  AttachmentMiniaturePreviewItemBuilder id(long id);

  /**
   * @return
   * this builder
   */
  AttachmentMiniaturePreviewItemBuilder id(Number... _epoxyIDArray);

  /**
   * @return
   * this builder
   */
  AttachmentMiniaturePreviewItemBuilder id(CharSequence key);

  /**
   * @return
   * this builder
   */
  AttachmentMiniaturePreviewItemBuilder id(long key1, long key2);

  /**
   * @return
   * this builder
   */
  AttachmentMiniaturePreviewItemBuilder id(CharSequence key, long value);

  /**
   * @return
   * this builder
   */
  AttachmentMiniaturePreviewItemBuilder id(CharSequence key, CharSequence... value);

  /**
   * @return
   * this builder
   */
  AttachmentMiniaturePreviewItemBuilder layout(int layoutRes);

  /**
   * @return
   * this builder
   */
  AttachmentMiniaturePreviewItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * @return
   * this builder
   */
  AttachmentMiniaturePreviewItemBuilder attachment(ContentAttachmentData attachment);

  /**
   * @return
   * this builder
   */
  AttachmentMiniaturePreviewItemBuilder checked(boolean checked);

  /**
   * @return
   * this builder
   */
  AttachmentMiniaturePreviewItemBuilder clickListener(View.OnClickListener clickListener);

  /**
   * @return
   * this builder
   */
  AttachmentMiniaturePreviewItemBuilder clickListener(
      OnModelClickListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> clickListener);

  /**
   * @return
   * this builder
   */
  AttachmentMiniaturePreviewItemBuilder onBind(
      OnModelBoundListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> listener);

  /**
   * @return
   * this builder
   */
  AttachmentMiniaturePreviewItemBuilder onUnbind(
      OnModelUnboundListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> listener);

  /**
   * @return
   * this builder
   */
  AttachmentMiniaturePreviewItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> listener);

  /**
   * @return
   * this builder
   */
  AttachmentMiniaturePreviewItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> listener);
}
