/*
 * An Epoxy model for an empty state with a title, an optional action button, a fixed icon and an
 * icon tint. Callers chain setters that call onMutation before writing, and setEmptyResId fixes
 * the id. Unlike the listeners in the other models here, buttonAction is compared with equals and
 * hashed with hashCode. A new action that is not equal to the old one therefore makes the model
 * differ. description has no setter in this class but still counts in equality and hashing.
 */
package app.ui.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.fenlavel.chat.R;


public final class GenericEmptyWithActionItem extends EmptyModelBase
    implements GeneratedModel<EmptyModelBase.Holder> {

  public GenericEmptyWithActionItem() {
    super();
  }

  /**
   * Uses the constant key empty_res, so two of these models in one list share an id.
   */
  public final GenericEmptyWithActionItem setEmptyResId() {
    super.id("empty_res");
    return this;
  }

  @Override()
  public final void handlePostBind(final EmptyModelBase.Holder holder, int position) {
  }

  @Override()
  public final EmptyModelBase.Holder createNewHolder(ViewParent parent) {
    return new EmptyModelBase.Holder();
  }

  public final GenericEmptyWithActionItem setTitle(String title) {
    this.onMutation();
    this.title = title;
    return this;
  }

  /**
   * The action takes part in equals and hashCode by value, so whether a rebuilt action counts as
   * unchanged depends on ButtonAction's own equals.
   */
  public final GenericEmptyWithActionItem setButtonAction(EmptyModelBase.ButtonAction buttonAction) {
    this.onMutation();
    this.buttonAction = buttonAction;
    return this;
  }

  /**
   * Always picks the drawable ic_empty_icon_room, the only icon this class can set; reset puts
   * iconRes back to 0.
   */
  public final GenericEmptyWithActionItem setEmptyIcon() {
    this.onMutation();
    this.iconRes = R.drawable.ic_empty_icon_room;
    return this;
  }

  /**
   * A null tint is accepted: equals treats two null tints as equal and hashCode counts null as 0.
   */
  public final GenericEmptyWithActionItem setIconTint(Integer iconTint) {
    this.onMutation();
    this.iconTint = iconTint;
    return this;
  }

  @Override()
  public final void handlePreBind(final EpoxyViewHolder viewHolder,
      final EmptyModelBase.Holder holder, final int position) {
  }

  @Override()
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EmptyModelBase.Holder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
        visibleWidth, holder);
  }

  @Override()
  public final void onVisibilityStateChanged(int visibilityState, EmptyModelBase.Holder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override()
  public final void unbind(final EmptyModelBase.Holder holder) {
    super.unbind(holder);
  }

  @Override()
  public final int hashCode() {
    // Seeds the hash with the base hash times 31 to the fifth, for example 28629151 for a base
    // hash of 1, then folds in title, description, icon, tint and action in that order.
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    // The icon id is added as its numeric value, so choosing a different drawable changes the
    // hash.
    result = 31 * result + iconRes;
    result = 31 * result + (iconTint != null ? iconTint.hashCode() : 0);
    result = 31 * result + (buttonAction != null ? buttonAction.hashCode() : 0);
    return result;
  }

  @Override()
  public final boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GenericEmptyWithActionItem)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    final GenericEmptyWithActionItem that = (GenericEmptyWithActionItem) o;
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    if (iconRes != that.iconRes) {
      return false;
    }
    if (iconTint != null ? !iconTint.equals(that.iconTint) : that.iconTint != null) {
      return false;
    }
    if (buttonAction != null ? !buttonAction.equals(that.buttonAction) : that.buttonAction != null) {
      return false;
    }
    // Reached only when the base state and all five fields matched.
    return true;
  }

  @Override()
  public final String toString() {
    // Includes every field, including the action, then appends the base description.
    return "GenericEmptyWithActionItem_{"
    + "title=" + title
    + ", description=" + description
    + ", iconRes=" + iconRes
    + ", iconTint=" + iconTint
    + ", buttonAction=" + buttonAction
    + "}"
    + super.toString();
  }

  /**
   * This and the other id, show, hide, spanSizeOverride and layout overrides delegate to the base
   * and return this typed as GenericEmptyWithActionItem, so chaining keeps the setters in reach.
   */
  @Override()
  public final GenericEmptyWithActionItem id(long id) {
    super.id(id);
    return this;
  }

  @Override()
  public final GenericEmptyWithActionItem id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override()
  public final GenericEmptyWithActionItem id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override()
  public final GenericEmptyWithActionItem id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override()
  public final GenericEmptyWithActionItem id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override()
  public final GenericEmptyWithActionItem id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override()
  public final GenericEmptyWithActionItem show() {
    super.show();
    return this;
  }

  @Override()
  public final GenericEmptyWithActionItem show(boolean show) {
    super.show(show);
    return this;
  }

  @Override()
  public final GenericEmptyWithActionItem hide() {
    super.hide();
    return this;
  }

  @Override()
  public final GenericEmptyWithActionItem spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Clears the title, description, tint and action to null and iconRes to 0, then resets the base
   * state.
   */
  @Override()
  public final GenericEmptyWithActionItem reset() {
    title = null;
    description = null;
    iconRes = 0;
    iconTint = null;
    buttonAction = null;
    super.reset();
    return this;
  }

  @Override()
  public final GenericEmptyWithActionItem layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }
}
