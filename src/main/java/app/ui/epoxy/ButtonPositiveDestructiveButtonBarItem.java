/*
 * An Epoxy model for a bar with a positive and a destructive button. Callers chain setters to fill
 * the two texts and two click listeners, and each setter calls onMutation before it writes. Epoxy
 * then creates a holder, binds the model and diffs it against earlier copies through equals and
 * hashCode. Those compare the texts by value but the listeners only by whether they are set. reset
 * clears all four fields before the base state.
 */
package app.ui.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function1;
import formatting.FormattedEvent;

public final class ButtonPositiveDestructiveButtonBarItem extends EpoxyModelBase
    implements GeneratedModel<EpoxyModelBase.Holder> {

  public ButtonPositiveDestructiveButtonBarItem() {
    super();
  }

  @Override()
  public final void handlePostBind(final EpoxyModelBase.Holder holder, int position) {
  }

  /**
   * Sets the model id to the constant key accept_decline through the base id method, so every bar
   * built this way carries the same id and Epoxy sees them as duplicates.
   */
  public final ButtonPositiveDestructiveButtonBarItem setAcceptDecline() {
    super.id("accept_decline");
    return this;
  }

  @Override()
  public final EpoxyModelBase.Holder createNewHolder(ViewParent parent) {
    // Returns a new holder each time Epoxy asks for one; no view lookup happens here.
    return new EpoxyModelBase.Holder();
  }

  /**
   * Each setter calls onMutation before writing, so Epoxy can reject changes to a model already
   * added to a controller, and returns this so calls can be chained.
   */
  public final ButtonPositiveDestructiveButtonBarItem setPositiveText(FormattedEvent positiveText) {
    this.onMutation();
    this.positiveText = positiveText;
    return this;
  }

  public final ButtonPositiveDestructiveButtonBarItem setDestructiveText(
      FormattedEvent destructiveText) {
    this.onMutation();
    this.destructiveText = destructiveText;
    return this;
  }

  /**
   * A listener counts in equals and hashCode only as set or null, so replacing one non-null
   * listener with another leaves the model equal to its previous copy.
   */
  public final ButtonPositiveDestructiveButtonBarItem setCallback(ClickListener callback) {
    this.onMutation();
    this.callback = callback;
    return this;
  }

  public final ButtonPositiveDestructiveButtonBarItem setSecondaryCallback(
      ClickListener secondaryCallback) {
    this.onMutation();
    this.secondaryCallback = secondaryCallback;
    return this;
  }

  @Override()
  public final void handlePreBind(final EpoxyViewHolder viewHolder,
      final EpoxyModelBase.Holder holder, final int position) {
  }

  @Override()
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EpoxyModelBase.Holder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
        visibleWidth, holder);
  }

  @Override()
  public final void onVisibilityStateChanged(int visibilityState, EpoxyModelBase.Holder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override()
  public final void unbind(final EpoxyModelBase.Holder holder) {
    super.unbind(holder);
  }

  @Override()
  public final int hashCode() {
    // Seeds the hash with the base hash times 31 to the fifth; the zero terms add nothing. With a
    // base hash of 1 this is 28629151 before the texts are added, and int overflow wraps silently.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    // Takes the text's contribution from its hash field rather than from hashCode().
    result = result + (positiveText != null ? positiveText.hash : 0);
    result = 31 * result + (destructiveText != null ? destructiveText.hash : 0);
    // Each listener adds 1 when set and 0 when null, which matches the presence-only test in
    // equals.
    result = 31 * result + (callback != null ? 1 : 0);
    result = 31 * result + (secondaryCallback != null ? 1 : 0);
    return result;
  }

  @Override()
  public final boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ButtonPositiveDestructiveButtonBarItem)) {
      return false;
    }
    // Base equality runs first, so the state held by the base class must match before these fields
    // are compared.
    if (!super.equals(o)) {
      return false;
    }
    final ButtonPositiveDestructiveButtonBarItem that = (ButtonPositiveDestructiveButtonBarItem) o;
    // This null-safe test treats two null texts as equal and never treats null as equal to a
    // non-null text.
    if (positiveText != null ? !positiveText.equals(that.positiveText) : that.positiveText != null) {
      return false;
    }
    if (destructiveText != null ? !destructiveText.equals(that.destructiveText) : that.destructiveText != null) {
      return false;
    }
    if ((callback == null) != (that.callback == null)) {
      return false;
    }
    return (secondaryCallback == null) == (that.secondaryCallback == null);
  }

  @Override()
  public final String toString() {
    // Prints both texts followed by the base description and leaves out the listeners.
    return "ButtonPositiveDestructiveButtonBarItem_{"
    + "positiveText=" + positiveText
    + ", destructiveText=" + destructiveText
    + "}"
    + super.toString();
  }

  /**
   * This and the other id, show, hide, spanSizeOverride and layout overrides only delegate to the
   * base and return this typed as this class, so a chain keeps access to the setters above.
   */
  @Override()
  public final ButtonPositiveDestructiveButtonBarItem id(long id) {
    super.id(id);
    return this;
  }

  @Override()
  public final ButtonPositiveDestructiveButtonBarItem id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override()
  public final ButtonPositiveDestructiveButtonBarItem id(
      CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override()
  public final ButtonPositiveDestructiveButtonBarItem id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override()
  public final ButtonPositiveDestructiveButtonBarItem id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override()
  public final ButtonPositiveDestructiveButtonBarItem id(
      CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override()
  public final ButtonPositiveDestructiveButtonBarItem show() {
    super.show();
    return this;
  }

  @Override()
  public final ButtonPositiveDestructiveButtonBarItem show(boolean show) {
    super.show(show);
    return this;
  }

  @Override()
  public final ButtonPositiveDestructiveButtonBarItem hide() {
    super.hide();
    return this;
  }

  @Override()
  public final ButtonPositiveDestructiveButtonBarItem spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Nulls the four fields first, then lets the base reset its own state.
   */
  @Override()
  public final ButtonPositiveDestructiveButtonBarItem reset() {
    positiveText = null;
    destructiveText = null;
    callback = null;
    secondaryCallback = null;
    super.reset();
    return this;
  }

  @Override()
  public final ButtonPositiveDestructiveButtonBarItem layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }
}
