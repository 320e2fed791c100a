/*
 * Extends PollItem into a chainable model for a poll shown in the timeline. Each property setter
 * calls onMutation(), stores its value and returns this. The option states and attributes go
 * straight into inherited fields, while the rest go through the superclass's setters. Four
 * optional listeners are kept here and called from the bind, unbind and visibility hooks that
 * Epoxy drives. equals and hashCode cover the question, callback, event id, vote and edit flags,
 * votes status, option states, highlight, guideline and attributes, plus whether each listener is
 * set. reset() puts every one back to null, false or 0.
 */
package im.vector.app.features.home.room.detail.timeline.item;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.room.detail.timeline.TimelineEventController;

import java.util.List;

import formatting.FormattedEvent;

public class PollItem_ extends PollItem implements GeneratedModel<PollItem.Holder>, PollItemBuilder {
  /**
   * Optional callbacks. Each stays null until its builder method sets it, and every hook checks
   * for null before using it.
   */
  private OnModelBoundListener<PollItem_, PollItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PollItem_, PollItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PollItem_, PollItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PollItem_, PollItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(final EpoxyViewHolder ___epoxyHolder, final PollItem.Holder ___holder,
      final int ___position) {
    // no-op
  }

  /**
   * After binding, passes this model, the holder and the adapter position to the bound listener,
   * if one is set.
   */
  @Override
  public void handlePostBind(final PollItem.Holder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * Builds a new holder on each call without using the parent view.
   */
  @Override
  public PollItem.Holder createNewHolder(final ViewParent parent) {
    return new PollItem.Holder();
  }

  /**
   * Writes the inherited field directly after onMutation(). attributes() later returns it
   * unchanged.
   */
  @Override
  public PollItem_ attributes(AbsMessageItem.Attributes attributes) {
    onMutation();
    this.attributes = attributes;
    return this;
  }

  /**
   * The callback takes part in equals and hashCode. A model given a different callback instance
   * therefore compares unequal, unless that callback's own equals says otherwise.
   */
  @Override
  public PollItem_ callback(TimelineEventController.Callback callback) {
    onMutation();
    super.setCallback(callback);
    return this;
  }

  @Override
  public PollItem_ canVote(boolean canVote) {
    onMutation();
    super.setCanVote(canVote);
    return this;
  }

  @Override
  public PollItem_ edited(boolean edited) {
    onMutation();
    super.setEdited(edited);
    return this;
  }

  @Override
  public PollItem_ eventId(String eventId) {
    onMutation();
    super.setEventId(eventId);
    return this;
  }

  @Override
  public PollItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PollItem_ highlighted(boolean highlighted) {
    onMutation();
    super.setHighlighted(highlighted);
    return this;
  }

  @Override
  public PollItem_ leftGuideline(int leftGuideline) {
    onMutation();
    super.setLeftGuideline(leftGuideline);
    return this;
  }

  @Override
  public PollItem_ onBind(
      OnModelBoundListener<PollItem_, PollItem.Holder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public PollItem_ onUnbind(
      OnModelUnboundListener<PollItem_, PollItem.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  /**
   * Stores the list reference as given. equals later compares it to the other model's list through
   * List.equals, which compares element by element, so a list equal in content counts as
   * unchanged.
   */
  @Override
  public PollItem_ optionViewStates(List<? extends PollOptionViewState> optionViewStates) {
    onMutation();
    this.optionViewStates = optionViewStates;
    return this;
  }

  @Override
  public PollItem_ pollQuestion(FormattedEvent pollQuestion) {
    onMutation();
    super.setPollQuestion(pollQuestion);
    return this;
  }

  /**
   * Clears the listeners and every poll property to its default: references to null, canVote and
   * edited to false, leftGuideline to 0. The base class then resets its own state so the model can
   * be built again from scratch. No onMutation() call is made here.
   */
  @Override
  public PollItem_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setPollQuestion(null);
    super.setCallback(null);
    super.setEventId(null);
    super.setCanVote(false);
    super.setVotesStatus(null);
    super.setEdited(false);
    this.optionViewStates = null;
    super.setHighlighted(false);
    super.setLeftGuideline(0);
    this.attributes = null;
    super.reset();
    return this;
  }

  @Override
  public PollItem_ votesStatus(String votesStatus) {
    onMutation();
    super.setVotesStatus(votesStatus);
    return this;
  }

  @Override
  public PollItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PollItem_ show() {
    super.show();
    return this;
  }

  @Override
  public PollItem_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  /**
   * Getters matching each builder setter. Each reads the same storage its setter writes and
   * returns null, false or 0 after reset().
   */
  public AbsMessageItem.Attributes attributes() {
    return attributes;
  }

  public TimelineEventController.Callback callback() {
    return super.getCallback();
  }

  public boolean canVote() {
    return super.getCanVote();
  }

  public boolean edited() {
    return super.getEdited();
  }

  public String eventId() {
    return super.getEventId();
  }

  public boolean highlighted() {
    return super.getHighlighted();
  }

  public int leftGuideline() {
    return super.getLeftGuideline();
  }

  /**
   * The user's listener runs before the base class handles the visibility change.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PollItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public List<? extends PollOptionViewState> optionViewStates() {
    return optionViewStates;
  }

  public FormattedEvent pollQuestion() {
    return super.getPollQuestion();
  }

  @Override
  public PollItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  public String votesStatus() {
    return super.getVotesStatus();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PollItem.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Reversed order: the base class finishes unbinding the holder before the unbound listener is
   * told.
   */
  @Override
  public void unbind(PollItem.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PollItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PollItem_, PollItem.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public PollItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PollItem_, PollItem.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public PollItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PollItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PollItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PollItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PollItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PollItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PollItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    // Listeners matter only by presence. Replacing one non-null listener with another leaves the
    // models equal, so that alone does not make Epoxy rebind.
    PollItem_ that = (PollItem_) o;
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
    // Each nullable property follows the same rule: both null is a match, only one null is not,
    // otherwise the first value's equals decides.
    if (getPollQuestion() != null ? !getPollQuestion().equals(that.getPollQuestion()) : that.getPollQuestion() != null) {
      return false;
    }
    if (getCallback() != null ? !getCallback().equals(that.getCallback()) : that.getCallback() != null) {
      return false;
    }
    if (getEventId() != null ? !getEventId().equals(that.getEventId()) : that.getEventId() != null) {
      return false;
    }
    // The booleans and the guideline int compare by value.
    if (getCanVote() != that.getCanVote()) {
      return false;
    }
    if (getVotesStatus() != null ? !getVotesStatus().equals(that.getVotesStatus()) : that.getVotesStatus() != null) {
      return false;
    }
    if (getEdited() != that.getEdited()) {
      return false;
    }
    if (optionViewStates != null ? !optionViewStates.equals(that.optionViewStates) : that.optionViewStates != null) {
      return false;
    }
    if (getHighlighted() != that.getHighlighted()) {
      return false;
    }
    if (getLeftGuideline() != that.getLeftGuideline()) {
      return false;
    }
    // The final check returns its result directly, so attributes decide equality once every
    // earlier field has matched.
    return attributes != null ? attributes.equals(that.attributes) : that.attributes == null;
  }

  @Override
  public int hashCode() {
    // Starts from the base model's hash, then multiplies by 31 and adds one term per value, in the
    // same order as equals checks them. Listener presence and each boolean add 1 or 0. For
    // example, if the step before leftGuideline leaves 3 and leftGuideline is 8, that step yields
    // 3 * 31 + 8 = 101, and the attributes step follows it.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getPollQuestion() != null ? getPollQuestion().hash : 0);
    result = 31 * result + (getCallback() != null ? getCallback().hashCode() : 0);
    result = 31 * result + (getEventId() != null ? getEventId().hashCode() : 0);
    result = 31 * result + (getCanVote() ? 1 : 0);
    result = 31 * result + (getVotesStatus() != null ? getVotesStatus().hashCode() : 0);
    result = 31 * result + (getEdited() ? 1 : 0);
    result = 31 * result + (optionViewStates != null ? optionViewStates.hashCode() : 0);
    result = 31 * result + (getHighlighted() ? 1 : 0);
    result = 31 * result + getLeftGuideline();
    result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
    return result;
  }

  /**
   * Prints every poll property, including the callback, but none of the listeners, then appends
   * the base model's own string.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("PollItem_{");
    builder.append("pollQuestion=").append(getPollQuestion());
    builder.append(", callback=").append(getCallback());
    builder.append(", eventId=").append(getEventId());
    builder.append(", canVote=").append(getCanVote());
    builder.append(", votesStatus=").append(getVotesStatus());
    builder.append(", edited=").append(getEdited());
    builder.append(", optionViewStates=").append(optionViewStates);
    builder.append(", highlighted=").append(getHighlighted());
    builder.append(", leftGuideline=").append(getLeftGuideline());
    builder.append(", attributes=").append(attributes);
    builder.append("}");
    builder.append(super.toString());
    return builder.toString();
  }
}
