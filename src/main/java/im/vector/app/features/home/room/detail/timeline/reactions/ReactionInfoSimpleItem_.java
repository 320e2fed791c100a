/*
 * Epoxy model for one row of the reaction details list. It holds the reaction key, author name,
 * time stamp and click callback, plus four optional lifecycle listeners. Each fluent setter calls
 * onMutation before storing its value and returns this, so calls can chain. reactionKey and
 * authorDisplayName are written directly, while timeStamp and userClicked go through the
 * superclass accessors. Epoxy calls the bind, unbind and visibility hooks, which forward to any
 * registered listener. equals and hashCode compare the data fields by value, but compare listeners
 * and the click callback only by presence.
 */
package im.vector.app.features.home.room.detail.timeline.reactions;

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

import formatting.FormattedEvent;

import kotlin.Unit;

public class ReactionInfoSimpleItem_ extends ReactionInfoSimpleItem implements GeneratedModel<ReactionInfoSimpleItem.Holder>, ReactionInfoSimpleItemBuilder {
  /**
   * Null means no listener. It is set through onBind and cleared by reset.
   */
  private OnModelBoundListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ReactionInfoSimpleItem.Holder object, final int position) {
  }

  @Override
  public void handlePostBind(final ReactionInfoSimpleItem.Holder object, int position) {
    // The field is copied to a local so that the null check and the call use the same listener.
    OnModelBoundListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
  }

  @Override
  public ReactionInfoSimpleItem.Holder createNewHolder(ViewParent parent) {
    // The parent is not used, and each call returns a fresh, unbound holder.
    return new ReactionInfoSimpleItem.Holder();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ReactionInfoSimpleItem.Holder holder) {
    OnModelVisibilityChangedListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // The superclass hook runs after the listener, on every change, whether or not a listener is
    // set.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ReactionInfoSimpleItem.Holder holder) {
    OnModelVisibilityStateChangedListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    // As with onVisibilityChanged, the listener is told first and the superclass always runs
    // afterwards.
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  /**
   * Register a listener callback to be called when this model's view is bound.
   *
   * To unregister the listener, pass null, or call reset.
   */
  @Override
  public ReactionInfoSimpleItem_ onBind(
      OnModelBoundListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> listener) {
    // onMutation runs before the assignment, so a model that Epoxy refuses to change, because it
    // was already added to a controller, keeps its old listener.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ReactionInfoSimpleItem.Holder holder) {
    // Unlike bind, the superclass runs first here, and the listener sees the holder only after it
    // has been unbound.
    super.unbind(holder);
    OnModelUnboundListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  /**
   * Register a listener callback to be called when this model's view is unbound.
   *
   * To unregister the listener, pass null, or call reset.
   */
  @Override
  public ReactionInfoSimpleItem_ onUnbind(
      OnModelUnboundListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Register a listener callback to be called when this model's view visibility changes.
   *
   * To unregister the listener, pass null, or call reset.
   */
  @Override
  public ReactionInfoSimpleItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Register a listener callback to be called when this model's view visibility state changes.
   *
   * To unregister the listener, pass null, or call reset.
   */
  @Override
  public ReactionInfoSimpleItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * @param reactionKey
   * Attribute property setter for [reactionKey].
   */
  @Override
  public ReactionInfoSimpleItem_ reactionKey(FormattedEvent reactionKey) {
    onMutation();
    // A null key is accepted. equals then matches it only with another null key, and hashCode adds
    // 0 for it.
    this.reactionKey = reactionKey;
    return this;
  }

  /**
   * Attribute property getter for [reactionKey].
   */
  public FormattedEvent reactionKey() {
    return this.reactionKey;
  }

  /**
   * @param authorDisplayName
   * Attribute property setter for [authorDisplayName].
   */
  @Override
  public ReactionInfoSimpleItem_ authorDisplayName(String authorDisplayName) {
    onMutation();
    this.authorDisplayName = authorDisplayName;
    return this;
  }

  /**
   * Attribute property getter for [authorDisplayName].
   */
  public String authorDisplayName() {
    return this.authorDisplayName;
  }

  /**
   * Attribute property getter for [timeStamp].
   */
  public String timeStamp() {
    // Read through the inherited getter, because the time stamp is held by the superclass property
    // rather than a field here.
    return super.getTimeStamp();
  }

  /**
   * Attribute property getter for [userClicked].
   */
  public Function1<? super View, Unit> userClicked() {
    return super.getUserClicked();
  }

  @Override
  public ReactionInfoSimpleItem_ reset() {
    // Every listener and attribute is set back to null before the superclass reset runs, so a
    // reused model starts with nothing attached.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.reactionKey = null;
    this.authorDisplayName = null;
    super.setTimeStamp(null);
    super.setUserClicked(null);
    super.reset();
    return this;
  }

  /**
   * @param timeStamp
   * Attribute property setter for [timeStamp].
   */
  @Override
  public ReactionInfoSimpleItem_ timeStamp(String timeStamp) {
    onMutation();
    super.setTimeStamp(timeStamp);
    return this;
  }

  /**
   * @param userClicked
   * Attribute property setter for [userClicked].
   */
  @Override
  public ReactionInfoSimpleItem_ userClicked(Function1<? super View, Unit> userClicked) {
    onMutation();
    super.setUserClicked(userClicked);
    return this;
  }

  /**
   * This override and the other id, layout, show, hide and spanSizeOverride overrides only narrow
   * the return type. Chained calls keep this class while the superclass stores the value.
   */
  @Override
  public ReactionInfoSimpleItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ReactionInfoSimpleItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ReactionInfoSimpleItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ReactionInfoSimpleItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ReactionInfoSimpleItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ReactionInfoSimpleItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ReactionInfoSimpleItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ReactionInfoSimpleItem_ show() {
    super.show();
    return this;
  }

  @Override
  public ReactionInfoSimpleItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ReactionInfoSimpleItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ReactionInfoSimpleItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public String toString() {
    // The click callback and the listeners are left out of the text, and the superclass text is
    // appended at the end.
    return "ReactionInfoSimpleItem_{" +
        "reactionKey=" + reactionKey +
        ", authorDisplayName=" + authorDisplayName +
        ", timeStamp=" + getTimeStamp() +
        "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // instanceof is used rather than a class comparison, so an instance of a subclass can compare
    // equal.
    if (!(o instanceof ReactionInfoSimpleItem_)) {
      return false;
    }
    // The superclass compares its own state first, and a mismatch there ends the comparison.
    if (!super.equals(o)) {
      return false;
    }
    ReactionInfoSimpleItem_ that = (ReactionInfoSimpleItem_) o;
    // Listeners compare only by whether they are set. For example, two models holding different
    // non-null bound listeners are still equal here.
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
    if (reactionKey != null ? !reactionKey.equals(that.reactionKey) : that.reactionKey != null) {
      return false;
    }
    if (authorDisplayName != null ? !authorDisplayName.equals(that.authorDisplayName) : that.authorDisplayName != null) {
      return false;
    }
    if (getTimeStamp() != null ? !getTimeStamp().equals(that.getTimeStamp()) : that.getTimeStamp() != null) {
      return false;
    }
    // Only presence matters for the click callback as well, so a new function object supplied on
    // each rebuild does not make the row differ.
    if ((getUserClicked() == null) != (that.getUserClicked() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each following step multiplies by 31 and adds the next field's term. For example, with
    // superclass hash h and a bound listener set, the first step gives 31·h + 1, and an unset
    // listener would add 0 instead.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The reaction key contributes its hash field rather than the result of hashCode.
    result = 31 * result + (reactionKey != null ? reactionKey.hash : 0);
    result = 31 * result + (authorDisplayName != null ? authorDisplayName.hashCode() : 0);
    result = 31 * result + (getTimeStamp() != null ? getTimeStamp().hashCode() : 0);
    // Mirrors equals: the callback adds 1 when set and 0 when null, whatever function it holds.
    result = 31 * result + (getUserClicked() == null ? 0 : 1);
    return result;
  }
}
