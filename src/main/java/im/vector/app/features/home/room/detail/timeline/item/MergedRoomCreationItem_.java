/*
 * Wraps the merged room-creation timeline model with chainable setters, optional lifecycle
 * listeners and value equality, for use in a list that compares models. Callers chain id,
 * attributes, movementMethod, highlighted and leftGuideline calls, and each returns this same
 * instance. Setters that change content call onMutation() first so the base model can check that a
 * change is still allowed. Bind, unbind and visibility callbacks are passed on to whichever
 * listener is registered and to the parent class. equals and hashCode compare attributes by value,
 * but listeners and the movement method only by whether they are set.
 */
package im.vector.app.features.home.room.detail.timeline.item;

import android.text.method.MovementMethod;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model for merged room creation events.
 */
public class MergedRoomCreationItem_ extends MergedRoomCreationItem implements GeneratedModel<MergedRoomCreationItem.Holder>, MergedRoomCreationItemBuilder {
  /**
   * Called from handlePostBind once the holder is bound; null means no callback.
   */
  private OnModelBoundListener<MergedRoomCreationItem_, MergedRoomCreationItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind after the parent's unbind has finished; null means nothing is notified.
   */
  private OnModelUnboundListener<MergedRoomCreationItem_, MergedRoomCreationItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Told of visibility-state changes before the parent handles them; only its presence affects
   * equals and hashCode.
   */
  private OnModelVisibilityStateChangedListener<MergedRoomCreationItem_, MergedRoomCreationItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Receives percentage and pixel visibility sizes ahead of the parent's handler.
   */
  private OnModelVisibilityChangedListener<MergedRoomCreationItem_, MergedRoomCreationItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Nothing happens before binding; holder and position are ignored.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
      final MergedRoomCreationItem.Holder object, final int position_epoxyGeneratedModel) {
  }

  /**
   * Passes the adapter position through to the bound listener, if one was set.
   */
  @Override
  public void handlePostBind(final MergedRoomCreationItem.Holder object, int position_epoxyGeneratedModel) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position_epoxyGeneratedModel);
    }
  }

  /**
   * The mutation check runs before the store; passing null clears the listener, and this is
   * returned for chaining.
   */
  @Override
  public MergedRoomCreationItem_ onBind(
      OnModelBoundListener<MergedRoomCreationItem_, MergedRoomCreationItem.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The parent unbinds first, so the listener runs only after the parent is done with the holder.
   */
  @Override
  public void unbind(final MergedRoomCreationItem.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Same pattern as onBind: mutation check, store (null clears), return this.
   */
  @Override
  public MergedRoomCreationItem_ onUnbind(
      OnModelUnboundListener<MergedRoomCreationItem_, MergedRoomCreationItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is told first and the parent second, the reverse of unbind's order.
   */
  @Override
  public void onVisibilityStateChanged(final int visibilityState, final MergedRoomCreationItem.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MergedRoomCreationItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MergedRoomCreationItem_, MergedRoomCreationItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * All four measurements reach the listener unchanged before the parent reacts.
   */
  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final MergedRoomCreationItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MergedRoomCreationItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MergedRoomCreationItem_, MergedRoomCreationItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The id overloads delegate to the parent and only narrow the return type so chains keep this
   * class's setters; they add no onMutation() call of their own.
   */
  @Override
  public MergedRoomCreationItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MergedRoomCreationItem_ id(
      Number... _epoxyIdHashCodeIds) {
    super.id(_epoxyIdHashCodeIds);
    return this;
  }

  @Override
  public MergedRoomCreationItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MergedRoomCreationItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MergedRoomCreationItem_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MergedRoomCreationItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * layout, hide, show and spanSizeOverride follow the same delegate-and-return-this form.
   */
  @Override
  public MergedRoomCreationItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MergedRoomCreationItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MergedRoomCreationItem_ show() {
    super.show();
    return this;
  }

  @Override
  public MergedRoomCreationItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MergedRoomCreationItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Writes the inherited attributes field directly after the mutation check; null is accepted and
   * then equals only another null.
   */
  @Override
  public MergedRoomCreationItem_ attributes(
      MergedRoomCreationItem.Attributes attributes) {
    onMutation();
    this.attributes = attributes;
    return this;
  }

  /**
   * A plain read with no mutation check.
   */
  public MergedRoomCreationItem.Attributes attributes() {
    return attributes;
  }

  /**
   * Stored through the parent's setter; since equals checks only whether one is set, swapping one
   * movement method for another leaves the models equal.
   */
  @Override
  public MergedRoomCreationItem_ movementMethod(
      MovementMethod movementMethod) {
    onMutation();
    super.setMovementMethod(movementMethod);
    return this;
  }

  /**
   * Goes through the parent's setter after the mutation check, like leftGuideline below.
   */
  @Override
  public MergedRoomCreationItem_ highlighted(boolean highlighted) {
    onMutation();
    super.setHighlighted(highlighted);
    return this;
  }

  @Override
  public MergedRoomCreationItem_ leftGuideline(int leftGuideline) {
    onMutation();
    super.setLeftGuideline(leftGuideline);
    return this;
  }

  /**
   * These getters read back through the parent's accessors.
   */
  public MovementMethod movementMethod() {
    return super.getMovementMethod();
  }

  public boolean highlighted() {
    return super.getHighlighted();
  }

  public int leftGuideline() {
    return super.getLeftGuideline();
  }

  /**
   * The parent view is not used; a new, empty Holder is returned on every call.
   */
  @Override
  public MergedRoomCreationItem.Holder createNewHolder(ViewParent parent) {
    return new MergedRoomCreationItem.Holder();
  }

  /**
   * Restores defaults: listeners, attributes and movement method become null, highlighted false
   * and leftGuideline 0. The parent then resets its own state, and this is returned so the model
   * can be configured again.
   */
  @Override
  public MergedRoomCreationItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    attributes = null;
    super.setMovementMethod(null);
    super.setHighlighted(false);
    super.setLeftGuideline(0);
    super.reset();
    return this;
  }

  /**
   * Identity returns true at once; another class or an unequal parent part ends the check early.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MergedRoomCreationItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MergedRoomCreationItem_ that = (MergedRoomCreationItem_) o;
    // Listeners count only by presence: two models with different non-null bound listeners still
    // pass here.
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
    // Null-safe: both null passes, exactly one null fails, otherwise Attributes.equals decides.
    if (attributes != null ? !attributes.equals(that.attributes) : that.attributes != null) {
      return false;
    }
    if ((getMovementMethod() == null) != (that.getMovementMethod() == null)) {
      return false;
    }
    if (getHighlighted() != that.getHighlighted()) {
      return false;
    }
    return getLeftGuideline() == that.getLeftGuideline();
  }

  /**
   * Folds in the same fields equals checks, in the same order, with factor 31; a listener or
   * movement method adds 1 when set and 0 when not. Example: parent hash r, all listeners,
   * attributes and movement method null, highlighted true, leftGuideline 16 gives r·31^7 + 1 after
   * the highlight step, then r·31^8 + 31 + 16 = r·31^8 + 47. Overflow wraps in int, which hashing
   * tolerates.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
    result = 31 * result + (getMovementMethod() != null ? 1 : 0);
    result = 31 * result + (getHighlighted() ? 1 : 0);
    result = 31 * result + getLeftGuideline();
    return result;
  }

  /**
   * Prints only the content fields, not the listeners, and then the parent's own string.
   */
  @Override
  public String toString() {
    return "MergedRoomCreationItem_{"
        + "attributes=" + attributes
        + ", movementMethod=" + getMovementMethod()
        + ", highlighted=" + getHighlighted()
        + ", leftGuideline=" + getLeftGuideline()
        + "}"
        + super.toString();
  }
}
