/*
 * An Epoxy model for a single button row. Chained setters fill in the text, an icon callback,
 * start gravity, bold type and highlight, and each one calls onMutation before writing and returns
 * this. Epoxy diffs models through equals and hashCode. These compare text, textColor, iconRes,
 * gravity, bold and highlight by value, but the icon callback only by whether it is set. reset
 * returns every field to null, zero or false before the base reset.
 */
package app.ui.epoxy;

import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GenericButtonItem extends GenericModelBase
    implements GeneratedModel<GenericModelBase.Holder> {

  public GenericButtonItem() {
    super();
  }

  /**
   * Sets the model id from a caller-supplied string through the base id method, so two rows given
   * the same string get the same id.
   */
  public final GenericButtonItem setStableId(String stableId) {
    super.id(stableId);
    return this;
  }

  @Override()
  public final void handlePostBind(final GenericModelBase.Holder holder, int position) {
  }

  @Override()
  public final GenericModelBase.Holder createNewHolder(ViewParent parent) {
    return new GenericModelBase.Holder();
  }

  /**
   * Calling onMutation first lets Epoxy refuse edits to a model already added to a controller.
   */
  public final GenericButtonItem setText(String text) {
    this.onMutation();
    this.text = text;
    return this;
  }

  /**
   * The callback receives a View and returns Unit. Equality only notes whether one is set, so
   * swapping one callback for another does not count as a change.
   */
  public final GenericButtonItem setIconSource(Function1<? super View, Unit> iconSource) {
    this.onMutation();
    this.iconSource = iconSource;
    return this;
  }

  /**
   * No other gravity can be set through this class, and reset puts gravity back to 0, the value of
   * Gravity.NO_GRAVITY.
   */
  public final GenericButtonItem setGravityStart() {
    this.onMutation();
    this.gravity = Gravity.START;
    return this;
  }

  public final GenericButtonItem setBold() {
    this.onMutation();
    this.bold = true;
    return this;
  }

  /**
   * Writes false, the same value reset leaves, so after a reset the highlight is off whether or
   * not this is called.
   */
  public final GenericButtonItem clearHighlight() {
    this.onMutation();
    this.highlight = false;
    return this;
  }

  @Override()
  public final void handlePreBind(final EpoxyViewHolder viewHolder,
      final GenericModelBase.Holder holder, final int position) {
  }

  @Override()
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GenericModelBase.Holder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
        visibleWidth, holder);
  }

  @Override()
  public final void onVisibilityStateChanged(int visibilityState, GenericModelBase.Holder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override()
  public final void unbind(final GenericModelBase.Holder holder) {
    super.unbind(holder);
  }

  @Override()
  public final int hashCode() {
    // Starts from the base hash times 31 to the fifth; for a base hash of 2 that is 57258302. The
    // fields are then folded in a fixed order, so reordering these lines changes every hash.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (iconSource != null ? 1 : 0);
    result = 31 * result + (textColor != null ? textColor.hashCode() : 0);
    result = 31 * result + (iconRes != null ? iconRes.hashCode() : 0);
    // Gravity enters as its raw int, and bold and highlight enter below as 1 or 0.
    result = 31 * result + gravity;
    result = 31 * result + (bold ? 1 : 0);
    result = 31 * result + (highlight ? 1 : 0);
    return result;
  }

  @Override()
  public final boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GenericButtonItem)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    final GenericButtonItem that = (GenericButtonItem) o;
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    // The icon callback is compared by presence only, which matches its 1-or-0 term in hashCode.
    if ((iconSource == null) != (that.iconSource == null)) {
      return false;
    }
    if (textColor != null ? !textColor.equals(that.textColor) : that.textColor != null) {
      return false;
    }
    if (iconRes != null ? !iconRes.equals(that.iconRes) : that.iconRes != null) {
      return false;
    }
    if (gravity != that.gravity) {
      return false;
    }
    if (bold != that.bold) {
      return false;
    }
    return highlight == that.highlight;
  }

  @Override()
  public final String toString() {
    // Lists every field except the icon callback, then appends the base description.
    return "GenericButtonItem_{"
    + "text=" + text
    + ", textColor=" + textColor
    + ", iconRes=" + iconRes
    + ", gravity=" + gravity
    + ", bold=" + bold
    + ", highlight=" + highlight
    + "}"
    + super.toString();
  }

  /**
   * This and the other id, show, hide, spanSizeOverride and layout overrides delegate to the base
   * and return this typed as GenericButtonItem, so chained setter calls still compile.
   */
  @Override()
  public final GenericButtonItem id(long id) {
    super.id(id);
    return this;
  }

  @Override()
  public final GenericButtonItem id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override()
  public final GenericButtonItem id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override()
  public final GenericButtonItem id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override()
  public final GenericButtonItem id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override()
  public final GenericButtonItem id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override()
  public final GenericButtonItem show() {
    super.show();
    return this;
  }

  @Override()
  public final GenericButtonItem show(boolean show) {
    super.show(show);
    return this;
  }

  @Override()
  public final GenericButtonItem hide() {
    super.hide();
    return this;
  }

  @Override()
  public final GenericButtonItem spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Clears text, icon callback, colour and icon to null, gravity to 0 and both flags to false,
   * then resets the base state.
   */
  @Override()
  public final GenericButtonItem reset() {
    text = null;
    iconSource = null;
    textColor = null;
    iconRes = null;
    gravity = 0;
    bold = false;
    highlight = false;
    super.reset();
    return this;
  }

  @Override()
  public final GenericButtonItem layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }
}
