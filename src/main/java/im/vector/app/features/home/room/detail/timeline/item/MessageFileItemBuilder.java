package im.vector.app.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.room.detail.timeline.helper.ContentDownloadStateTrackerBinder;
import im.vector.app.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder;

/**
 * Generated file. Do not edit directly!
 */
public interface MessageFileItemBuilder {

    MessageFileItemBuilder id(long id);

    MessageFileItemBuilder id(Number... ids);

    MessageFileItemBuilder id(long id1, long id2);

    MessageFileItemBuilder id(CharSequence key);

    MessageFileItemBuilder id(CharSequence key1, CharSequence... keys);

    MessageFileItemBuilder id(CharSequence key, long id);

    MessageFileItemBuilder layout(int layoutRes);

    MessageFileItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    MessageFileItemBuilder onBind(
            OnModelBoundListener<MessageFileItem_, MessageFileItem.Holder> listener);

    MessageFileItemBuilder onUnbind(
            OnModelUnboundListener<MessageFileItem_, MessageFileItem.Holder> listener);

    MessageFileItemBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<MessageFileItem_, MessageFileItem.Holder> listener);

    MessageFileItemBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MessageFileItem_, MessageFileItem.Holder> listener);

    MessageFileItemBuilder filename(String filename);

    MessageFileItemBuilder mxcUrl(String mxcUrl);

    MessageFileItemBuilder isDownloaded(boolean isDownloaded);

    MessageFileItemBuilder iconRes(int iconRes);

    MessageFileItemBuilder contentUploadStateTrackerBinder(
            ContentUploadStateTrackerBinder contentUploadStateTrackerBinder);

    MessageFileItemBuilder contentDownloadStateTrackerBinder(
            ContentDownloadStateTrackerBinder contentDownloadStateTrackerBinder);

    MessageFileItemBuilder isLocalFile(boolean isLocalFile);

    MessageFileItemBuilder highlighted(boolean highlighted);

    MessageFileItemBuilder leftGuideline(int leftGuideline);

    MessageFileItemBuilder attributes(AbsMessageItem.Attributes attributes);
}
