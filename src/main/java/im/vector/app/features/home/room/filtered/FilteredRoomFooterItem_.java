/*
 * Implements that builder on top of FilteredRoomFooterItem, so a list controller can configure the
 * footer fluently while Epoxy binds, diffs and recycles it. The setters for listener,
 * currentFilter, inSpace and the four callbacks call onMutation before writing. The id, layout,
 * span and show methods pass through to the base model and return this. The callback fields are
 * read at bind, unbind and visibility time, and reset clears them along with the footer fields.
 * equals and hashCode decide when two footers count as the same content.
 */
package im.vector.app.features.home.room.filtered;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class FilteredRoomFooterItem_ extends FilteredRoomFooterItem
    implements GeneratedModel<FilteredRoomFooterItem.Holder>, FilteredRoomFooterItemBuilder {
  /**
   * Optional callbacks set through the fluent methods; null means no callback, and each one
   * receives this model and its Holder when called.
   */
  private OnModelBoundListener<FilteredRoomFooterItem_, FilteredRoomFooterItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FilteredRoomFooterItem_, FilteredRoomFooterItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FilteredRoomFooterItem_, FilteredRoomFooterItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FilteredRoomFooterItem_, FilteredRoomFooterItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public FilteredRoomFooterItem_() {
    super();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
      final FilteredRoomFooterItem.Holder object, final int position) {
  }

  /**
   * Nothing runs before binding, so the only hook is here, after the view is bound; the bound
   * callback gets the model, the Holder and the adapter position.
   */
  @Override
  public void handlePostBind(final FilteredRoomFooterItem.Holder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public FilteredRoomFooterItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FilteredRoomFooterItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FilteredRoomFooterItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FilteredRoomFooterItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FilteredRoomFooterItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public FilteredRoomFooterItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FilteredRoomFooterItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback l) {
    super.spanSizeOverride(l);
    return this;
  }

  /**
   * Getters share their setters' names but take no argument, reading the base model's values back
   * without chaining.
   */
  public FilteredRoomFooterItem.Listener listener() {
    return super.getListener();
  }

  @Override
  public FilteredRoomFooterItem_ listener(FilteredRoomFooterItem.Listener listener) {
    // onMutation comes before the write so that Epoxy's check for models changed after being added
    // to a controller sees the change; the other setters that call it keep the same order.
    onMutation();
    super.setListener(listener);
    return this;
  }

  public String currentFilter() {
    return super.getCurrentFilter();
  }

  @Override
  public FilteredRoomFooterItem_ currentFilter(String currentFilter) {
    onMutation();
    super.setCurrentFilter(currentFilter);
    return this;
  }

  public boolean inSpace() {
    return super.getInSpace();
  }

  @Override
  public FilteredRoomFooterItem_ inSpace(boolean inSpace) {
    onMutation();
    super.setInSpace(inSpace);
    return this;
  }

  @Override
  public FilteredRoomFooterItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FilteredRoomFooterItem_ onBind(
      OnModelBoundListener<FilteredRoomFooterItem_, FilteredRoomFooterItem.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FilteredRoomFooterItem_ onUnbind(
      OnModelUnboundListener<FilteredRoomFooterItem_, FilteredRoomFooterItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FilteredRoomFooterItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FilteredRoomFooterItem_, FilteredRoomFooterItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FilteredRoomFooterItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FilteredRoomFooterItem_, FilteredRoomFooterItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The user callback runs before the base handler, so it sees the new state first; with no
   * callback set, only the base handler runs.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, FilteredRoomFooterItem.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Follows the same order as above: first the callback with the height and width percentages and
   * pixel sizes, then the base class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FilteredRoomFooterItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FilteredRoomFooterItem_ show() {
    super.show();
    return this;
  }

  @Override
  public FilteredRoomFooterItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FilteredRoomFooterItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * Unbind reverses the bind order: the base unbind logic runs first, and the unbound callback
   * fires only afterwards.
   */
  @Override
  public void unbind(FilteredRoomFooterItem.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Restores defaults. All four callbacks and the listener become null, currentFilter becomes null
   * and inSpace becomes false, and then the base reset runs, so the model can be reconfigured from
   * scratch.
   */
  @Override
  public FilteredRoomFooterItem_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setListener(null);
    super.setCurrentFilter(null);
    super.setInSpace(false);
    super.reset();
    return this;
  }

  /**
   * The parent is not used; a fresh, empty Holder is created on every call.
   */
  @Override
  public FilteredRoomFooterItem.Holder createNewHolder(ViewParent parent) {
    return new FilteredRoomFooterItem.Holder();
  }

  /**
   * Callbacks count only by whether they are set, so swapping one bound callback for another
   * leaves two models equal, while adding or removing one does not. The click listener is compared
   * with its own equals. currentFilter uses string equality, with null equal only to null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FilteredRoomFooterItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FilteredRoomFooterItem_ that = (FilteredRoomFooterItem_) o;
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
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    if (getCurrentFilter() != null ? !getCurrentFilter().equals(that.getCurrentFilter()) : that.getCurrentFilter() != null) {
      return false;
    }
    if (getInSpace() != that.getInSpace()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes field by field to match equals, so equal models hash alike; with every callback and
    // field null or false, it reduces to super.hashCode() times 31 to the seventh power, wrapping
    // on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    result = 31 * result + (getCurrentFilter() != null ? getCurrentFilter().hashCode() : 0);
    result = 31 * result + (getInSpace() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Callbacks are left out, and the base model's own description follows the closing brace.
    return "FilteredRoomFooterItem_{" +
        "listener=" + getListener() +
        ", currentFilter=" + getCurrentFilter() +
        ", inSpace=" + getInSpace() +
        "}" + super.toString();
  }
}
