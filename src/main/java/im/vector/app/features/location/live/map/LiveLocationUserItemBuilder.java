/*
 * Setter chain for a LiveLocationUserItem model, implemented by LiveLocationUserItem_. Each method
 * sets one attribute, listener or id and returns the builder, so a row can be configured and added
 * to a controller in a single expression, as the bottom sheet controller does.
 */
package im.vector.app.features.location.live.map;

import app.time.Clock;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import im.vector.app.core.resources.StringProvider;
import im.vector.app.features.home.AvatarRenderer;
import org.gallarel.android.sdk.api.util.MatrixItem;

public interface LiveLocationUserItemBuilder {
    LiveLocationUserItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

    LiveLocationUserItemBuilder callback(LiveLocationUserItem.Callback callback);

    LiveLocationUserItemBuilder clock(Clock clock);

    LiveLocationUserItemBuilder locationUpdateTimeMillis(Long locationUpdateTimeMillis);

    LiveLocationUserItemBuilder matrixItem(MatrixItem matrixItem);

    LiveLocationUserItemBuilder remainingTime(String remainingTime);

    LiveLocationUserItemBuilder showStopSharingButton(boolean showStopSharingButton);

    LiveLocationUserItemBuilder stringProvider(StringProvider stringProvider);

    /**
     * These four listeners are called when the model binds or unbinds a holder, and when the
     * visibility of its view changes.
     */
    LiveLocationUserItemBuilder onBind(OnModelBoundListener<LiveLocationUserItem_, LiveLocationUserItem.Holder> onModelBoundListener);

    LiveLocationUserItemBuilder onUnbind(OnModelUnboundListener<LiveLocationUserItem_, LiveLocationUserItem.Holder> onModelUnboundListener);

    LiveLocationUserItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LiveLocationUserItem_, LiveLocationUserItem.Holder> onModelVisibilityStateChangedListener);

    LiveLocationUserItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LiveLocationUserItem_, LiveLocationUserItem.Holder> onModelVisibilityChangedListener);

    /**
     * Every id overload sets the model's id, which must be unique and stable among the
     * controller's rows. The controller passes the user's matrix id as a CharSequence.
     */
    LiveLocationUserItemBuilder id(long id);

    LiveLocationUserItemBuilder id(long id1, long id2);

    LiveLocationUserItemBuilder id(CharSequence key);

    LiveLocationUserItemBuilder id(CharSequence key, CharSequence... otherKeys);

    LiveLocationUserItemBuilder id(Number... ids);

    LiveLocationUserItemBuilder id(CharSequence key, long id);

    /**
     * layout replaces the default row layout. The holder still looks up its views by id, so a
     * replacement layout needs the same view ids.
     */
    LiveLocationUserItemBuilder layout(int layoutRes);

    /**
     * Sets how many grid spans the row takes.
     */
    LiveLocationUserItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
