/*
 * Wraps UploadsVideoItem as a fluent Epoxy model that holds the video data, an image renderer, a
 * click listener and four optional lifecycle callbacks. Each setter calls onMutation before
 * writing and returns this, so calls can be chained while Epoxy watches for changes. Epoxy drives
 * createNewHolder, the bind and unbind hooks and the visibility hooks, and each hook forwards to
 * its stored callback when one is set. equals and hashCode decide whether a rebuilt model counts
 * as changed: data and renderer are compared by value, while every callback and the click listener
 * count only by whether they are set. reset clears all of this state back to null.
 */
package im.vector.app.features.roomprofile.uploads.media;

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

import im.vector.app.features.media.ImageContentRenderer;
import im.vector.app.features.media.VideoContentRenderer;

import kotlin.Unit;

public class UploadsVideoItem_ extends UploadsVideoItem implements GeneratedModel<UploadsVideoItem.Holder>, UploadsVideoItemBuilder{

    /**
     * Optional callback run after each bind, where null means none; set by onBind, cleared by
     * reset, and compared only by presence in equals and hashCode.
     */
    private OnModelBoundListener<UploadsVideoItem_, Holder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<UploadsVideoItem_, Holder> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * Optional callbacks for visibility events, each kept as null until set through its matching
     * fluent method.
     */
    private OnModelVisibilityStateChangedListener<UploadsVideoItem_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<UploadsVideoItem_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;


    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyModel, Holder holder, final int position) {
    }

    @Override
    public void handlePostBind(Holder holder, int position) {
        // Epoxy calls handlePostBind after bind, so the callback sees the holder already bound;
        // with no callback set this does nothing.
        OnModelBoundListener<UploadsVideoItem_, Holder> boundListener = onModelBoundListener_epoxyGeneratedModel;
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
    }


    @Override
    public Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    @Override
    public void unbind(Holder holder) {
        // The superclass unbind runs first, then the callback is given the holder that was just
        // released.
        super.unbind(holder);
        OnModelUnboundListener<UploadsVideoItem_, Holder> unboundListener = onModelUnboundListener_epoxyGeneratedModel;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public UploadsVideoItem_ data(VideoContentRenderer.Data data) {
        // onMutation runs before the write so Epoxy can check for changes made after the model was
        // added to a controller; null is accepted and simply stored.
        onMutation();
        this.data = data;
        return this;
    }

    /**
     * The no-argument overload reads the field back; the one-argument overload above is the
     * setter.
     */
    public VideoContentRenderer.Data data() {
        return data;
    }

    @Override
    public UploadsVideoItem_ imageContentRenderer(ImageContentRenderer imageContentRenderer) {
        onMutation();
        this.imageContentRenderer = imageContentRenderer;
        return this;
    }

    public ImageContentRenderer imageContentRenderer() {
        return imageContentRenderer;
    }

    @Override
    public UploadsVideoItem_ listener(Function1<? super View, Unit> listener){
        onMutation();
        // The click listener is held by the superclass, so it is written and read through its
        // setter and getter rather than a field here.
        super.setListener(listener);
        return this;
    }

    public Function1<? super View, Unit> listener() {
        return super.getListener();
    }

    @Override
    public UploadsVideoItem_ onBind(OnModelBoundListener<UploadsVideoItem_, Holder> onModelBoundListener_epoxyGeneratedModel) {
        onMutation();
        // Replaces any earlier callback; passing null removes it.
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public UploadsVideoItem_ onUnbind(OnModelUnboundListener<UploadsVideoItem_, Holder> onModelUnboundListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public UploadsVideoItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<UploadsVideoItem_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder holder) {
        // The stored callback is told first, then the superclass handles the same state change.
        OnModelVisibilityStateChangedListener<UploadsVideoItem_, Holder> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public UploadsVideoItem_ onVisibilityChanged(OnModelVisibilityChangedListener<UploadsVideoItem_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder holder) {
        // As with the state callback, the stored callback runs before the superclass sees the
        // visibility numbers.
        OnModelVisibilityChangedListener<UploadsVideoItem_, Holder> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public UploadsVideoItem_ reset() {
        // Every field this class sets, and the superclass click listener, is cleared before
        // super.reset clears the base model's own state, so a reused model starts empty.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        imageContentRenderer = null;
        data = null;
        super.setListener(null);
        super.reset();
        return this;
    }

    @Override
    public UploadsVideoItem_ hide() {
        super.hide();
        return this;
    }

    /**
     * The id, layout, show and span overrides only call the base version and narrow the return
     * type to UploadsVideoItem_, so chained calls keep access to the setters defined here.
     */
    @Override
    public UploadsVideoItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public UploadsVideoItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public UploadsVideoItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public UploadsVideoItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public UploadsVideoItem_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public UploadsVideoItem_ id(CharSequence key, long key2) {
        super.id(key, key2);
        return this;
    }

    @Override
    public UploadsVideoItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public UploadsVideoItem_ show() {
        super.show();
        return this;
    }

    @Override
    public UploadsVideoItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public UploadsVideoItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also admits subclasses; super.equals then compares the base model's own
        // fields before this class's fields are checked.
        if(!(o instanceof UploadsVideoItem_)) return false;
        if (!super.equals(o)) return false;

        UploadsVideoItem_ that = (UploadsVideoItem_) o;

        // Callbacks are compared only by whether each side has one, so a model rebuilt with a new
        // but equivalent lambda still counts as equal and is not treated as changed for that
        // alone.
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
        // Renderer and data are compared with equals, and two nulls count as equal.
        if (imageContentRenderer != null ? !imageContentRenderer.equals(that.imageContentRenderer) : that.imageContentRenderer != null) {
            return false;
        }
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        // The click listener follows the same presence-only rule as the callbacks.
        return (getListener() == null) == (that.getListener() == null);
    }

    @Override
    public int hashCode() {
        // Each term is mixed in as 31 * result + term, with callbacks and the click listener
        // adding 1 if set and 0 if not, to match equals. Example: with a super hash of 0, only the
        // bound callback set and everything else null, the result steps 1, 31, 961, 29791, 923521,
        // 28629151, 887503681.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (imageContentRenderer != null ? imageContentRenderer.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (getListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only renderer and data are printed, followed by the base model's own string; callbacks
        // and the click listener are left out.
        return "UploadsVideoItem_{" +
                "imageContentRenderer=" + imageContentRenderer +
                ", data=" + data +
                "}" + super.toString();
    }
}
