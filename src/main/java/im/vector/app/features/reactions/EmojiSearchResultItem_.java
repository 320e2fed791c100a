/*
 * Concrete Epoxy model for one emoji search result row, adding listener hooks and chainable
 * setters on top of EmojiSearchResultItem. Each setter calls onMutation before it writes, stores
 * the value and returns this. Bind, unbind and visibility callbacks forward to optional listeners
 * held here. equals and hashCode compare data fields by value but listeners only by presence, so
 * handing in a different lambda does not by itself make two models differ. reset returns the model
 * to a blank state.
 */
package im.vector.app.features.reactions;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.reactions.data.EmojiItem;

import kotlin.Unit;

public class EmojiSearchResultItem_ extends EmojiSearchResultItem implements
    GeneratedModel<EmojiSearchResultItem.Holder>, EmojiSearchResultItemBuilder {
  /**
   * Optional lifecycle listeners: each stays null until its setter is called, and reset sets it
   * back to null.
   */
  private OnModelBoundListener<EmojiSearchResultItem_, Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EmojiSearchResultItem_, Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EmojiSearchResultItem_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EmojiSearchResultItem_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The parent argument is not used; a bare Holder is returned.
   */
  @Override
  public Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  public EmojiSearchResultItem_ id(long id) {
    // The id, layout and span overrides only delegate to the base model and narrow the return
    // type, so a chain keeps access to this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public EmojiSearchResultItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EmojiSearchResultItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EmojiSearchResultItem_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public EmojiSearchResultItem_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public EmojiSearchResultItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EmojiSearchResultItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EmojiSearchResultItem_ onBind(
      OnModelBoundListener<EmojiSearchResultItem_, Holder> listener) {
    // onMutation runs before the write, so Epoxy's check against changing a model after it has
    // been added happens before the change is made.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EmojiSearchResultItem_ onUnbind(
      OnModelUnboundListener<EmojiSearchResultItem_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EmojiSearchResultItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EmojiSearchResultItem_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EmojiSearchResultItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EmojiSearchResultItem_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EmojiSearchResultItem_ spanSizeOverride(
      SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  /**
   * Empty: this model adds nothing before the base bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final EmojiSearchResultItem.Holder itemHolder, final int position) {
  }

  @Override
  public void handlePostBind(final EmojiSearchResultItem.Holder holder, final int position) {
    // The bound listener is called only when one was set, with this model, the holder and the
    // adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public void unbind(final EmojiSearchResultItem.Holder holder) {
    // Base unbind runs first, then the listener is told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final EmojiSearchResultItem.Holder view) {
    // Here the listener is notified before the base class handles the change, the reverse of the
    // order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final EmojiSearchResultItem.Holder holder) {
    // Same order as above: the listener receives the visibility percentages and pixel sizes before
    // the base class does.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public EmojiSearchResultItem_ currentQuery(String currentQuery) {
    onMutation();
    super.setCurrentQuery(currentQuery);
    return this;
  }

  /**
   * Getter paired with the setter above; reading does not call onMutation.
   */
  public String currentQuery() {
    return super.getCurrentQuery();
  }

  @Override
  public EmojiSearchResultItem_ emojiItem(EmojiItem emojiItem) {
    onMutation();
    // Assigned straight to the inherited field, while currentQuery, the click listener and the
    // typeface go through the base class's setters.
    this.emojiItem = emojiItem;
    return this;
  }

  public EmojiItem emojiItem() {
    return emojiItem;
  }

  @Override
  public EmojiSearchResultItem_ onClickListener(
      Function1<? super View, Unit> onClickListener) {
    onMutation();
    super.setOnClickListener(onClickListener);
    return this;
  }

  public Function1<? super View, Unit> onClickListener() {
    return super.getOnClickListener();
  }

  @Override
  public EmojiSearchResultItem_ emojiTypeFace(Typeface emojiTypeFace) {
    onMutation();
    super.setEmojiTypeFace(emojiTypeFace);
    return this;
  }

  public Typeface emojiTypeFace() {
    return super.getEmojiTypeFace();
  }

  @Override
  public EmojiSearchResultItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public EmojiSearchResultItem_ show() {
    super.show();
    return this;
  }

  @Override
  public EmojiSearchResultItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Checks run cheapest first: identity, then type, then the base class's equality, then each
    // field in turn; the first mismatch returns false.
    if (o == this) {
      return true;
    }
    if (!(o instanceof EmojiSearchResultItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EmojiSearchResultItem_ that = (EmojiSearchResultItem_) o;
    // Listeners are compared by presence, not identity: two models that each hold a different
    // bound listener still match on this check.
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
    // Null-safe value comparison: two null emoji items match, while one null and one non-null do
    // not.
    if (emojiItem != null ? !emojiItem.equals(that.emojiItem) : that.emojiItem != null) {
      return false;
    }
    if (getCurrentQuery() != null ? !getCurrentQuery().equals(that.getCurrentQuery()) : that.getCurrentQuery() != null) {
      return false;
    }
    // The click listener also counts only by presence, so a new lambda instance with the same role
    // does not make the models differ.
    if ((getOnClickListener() == null) != (that.getOnClickListener() == null)) {
      return false;
    }
    // The typeface is compared with its own equals, null-safely like the item and query.
    if (getEmojiTypeFace() != null ? !getEmojiTypeFace().equals(that.getEmojiTypeFace()) : that.getEmojiTypeFace() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so that equal models hash alike: listener fields add 1 or 0 for presence, and
    // value fields add their own hash, each step multiplying by 31. For example, with a base hash
    // h and only the bound listener set, the first step gives 31*h + 1 and the next gives 31*(31*h
    // + 1) + 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (emojiItem != null ? emojiItem.hashCode() : 0);
    result = 31 * result + (getCurrentQuery() != null ? getCurrentQuery().hashCode() : 0);
    result = 31 * result + (getOnClickListener() != null ? 1 : 0);
    result = 31 * result + (getEmojiTypeFace() != null ? getEmojiTypeFace().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Listeners and the click handler are left out; the base class's own text is appended after
    // the closing brace.
    builder.append("EmojiSearchResultItem_{");
    builder.append("emojiItem=").append(emojiItem);
    builder.append(", currentQuery=").append(getCurrentQuery());
    builder.append(", emojiTypeFace=").append(getEmojiTypeFace());
    builder.append("}");
    builder.append(super.toString());
    return builder.toString();
  }

  @Override
  public EmojiSearchResultItem_ reset() {
    // This class's listeners and data are cleared before the base reset; the query, click listener
    // and typeface are cleared through the base setters, matching how they are written.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    emojiItem = null;
    super.setCurrentQuery(null);
    super.setOnClickListener(null);
    super.setEmojiTypeFace(null);
    super.reset();
    return this;
  }
}
