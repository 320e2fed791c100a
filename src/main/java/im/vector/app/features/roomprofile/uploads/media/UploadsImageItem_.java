/*
 * Epoxy model for one image in the uploads media list; it adds fluent setters, getters and
 * optional lifecycle listeners on top of UploadsImageItem. Each setter calls onMutation before
 * writing, and the bind, unbind and visibility hooks pass events to a listener only when one is
 * set. equals and hashCode compare renderer and data by value but listeners only by whether they
 * are set. So two models with the same data and different lambda instances count as equal, and
 * Epoxy's diffing does not rebind them.
 */
package im.vector.app.features.roomprofile.uploads.media;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function1;

import im.vector.app.features.media.ImageContentRenderer;

import kotlin.Unit;

public class UploadsImageItem_ extends UploadsImageItem
        implements GeneratedModel<UploadsImageItem.Holder>,UploadsImageItemBuilder {
    /**
     * Set by onBind and read in handlePostBind; null means no callback. The other three listener
     * fields follow the same pattern.
     */
    private OnModelBoundListener<UploadsImageItem_, UploadsImageItem.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<UploadsImageItem_, UploadsImageItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<UploadsImageItem_, UploadsImageItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<UploadsImageItem_, UploadsImageItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public UploadsImageItem_() {
        super();
    }

    @Override
    public UploadsImageItem.Holder createNewHolder(ViewParent parent) {
        // Epoxy calls this to create a holder for each new view; the parent argument is not used.
        return new UploadsImageItem.Holder();
    }

    @Override
    public UploadsImageItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        // Only narrows the return type to UploadsImageItem_, so chained calls keep the subclass.
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override

    public UploadsImageItem_ imageContentRenderer(ImageContentRenderer imageContentRenderer) {
        // onMutation lets Epoxy reject a change to a model that has already been added to a
        // controller, so it runs before the field is written.
        onMutation();
        this.imageContentRenderer = imageContentRenderer;
        return this;
    }

    /**
     * Plain getter with no onMutation call, because reading does not change the model.
     */
    public ImageContentRenderer imageContentRenderer() {
        return imageContentRenderer;
    }

    @Override

    public UploadsImageItem_ data(ImageContentRenderer.Data data) {
        onMutation();
        this.data = data;
        return this;
    }

    public ImageContentRenderer.Data data() {
        return data;
    }

    @Override

    public UploadsImageItem_ listener(Function1<? super View, Unit> listener) {
        onMutation();
        // The listener is held by the superclass and reached through its setter and getter, not
        // through a field here.
        super.setListener(listener);
        return this;
    }

    public Function1<? super View, Unit> listener() {
        return super.getListener();
    }

    @Override
    public UploadsImageItem_ onBind(OnModelBoundListener<UploadsImageItem_, UploadsImageItem.Holder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void handlePostBind(final UploadsImageItem.Holder object, final int position) {
        // Runs after the view is bound and receives the adapter position along with the holder.
        if (onModelBoundListener_epoxyGeneratedModel != null) { onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position); }
    }

    @Override
    public UploadsImageItem_ onUnbind(OnModelUnboundListener<UploadsImageItem_, UploadsImageItem.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public UploadsImageItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<UploadsImageItem_, UploadsImageItem.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public UploadsImageItem_ onVisibilityChanged(OnModelVisibilityChangedListener<UploadsImageItem_, UploadsImageItem.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, UploadsImageItem.Holder object, int position) {}

    @Override
    public UploadsImageItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public UploadsImageItem_ show() {
        super.show();
        return this;
    }

    @Override
    public UploadsImageItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void unbind(UploadsImageItem.Holder object) {
        super.unbind(object);
        // Base cleanup runs first, so the listener sees the holder after the superclass has
        // unbound it.
        if (onModelUnboundListener_epoxyGeneratedModel != null) { onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object); }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth,
                                    UploadsImageItem.Holder object) {
        // Unlike unbind, the listener runs before the superclass handles the change.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) { onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth); }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, UploadsImageItem.Holder object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) { onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState); }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public UploadsImageItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public UploadsImageItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public UploadsImageItem_ id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public UploadsImageItem_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public UploadsImageItem_ id(CharSequence key1, long id) {
        super.id(key1, id);
        return this;
    }

    @Override
    public UploadsImageItem_ id(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public UploadsImageItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public UploadsImageItem_ reset() {
        // Clears every listener and field back to a fresh model's state, then resets the base
        // class.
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
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UploadsImageItem_)) return false;
        // The base class's own comparison must pass before any field here is checked.
        if (!super.equals(o)) return false;
        UploadsImageItem_ that = (UploadsImageItem_) o;
        // Listeners match only on whether they are set: two models with different non-null onBind
        // lambdas pass, while one with and one without fails.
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
        // Null-safe comparison: two nulls are equal, and one null against a value is not.
        if (imageContentRenderer != null ? !imageContentRenderer.equals(that.imageContentRenderer) : that.imageContentRenderer != null) {
            return false;
        }
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        // The click listener is compared by whether it is set, like the lifecycle listeners.
        return (getListener() == null) == (that.getListener() == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals, so each listener adds only 1 or 0. With every field null, the result is
        // super.hashCode() multiplied by 31 seven times.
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
        // Shows only the renderer and data, then appends the base class's text.
        return "UploadsImageItem_{" +
                "imageContentRenderer=" + imageContentRenderer +
                ", data=" + data +
                "}" + super.toString();
    }
}
