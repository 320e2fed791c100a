/*
 * Epoxy model for a verification bottom sheet row that holds seven EmojiRepresentation slots plus
 * four optional listeners for bind, unbind and visibility events. Each setter calls onMutation
 * before writing its field and returns this, so calls chain and the getters read the same fields
 * back. equals and hashCode compare the seven emoji values by value but compare each listener only
 * by whether it is set. handlePostBind, unbind and the two visibility callbacks pass events on to
 * whichever listeners are set, and reset clears every field to null before calling the superclass
 * reset.
 */
package im.vector.app.features.crypto.verification.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.gallarel.android.sdk.api.session.crypto.verification.EmojiRepresentation;

/**
 * Model for the verification bottom sheet row holding seven EmojiRepresentation values. Every setter
 * returns this same type so call chains keep access to the methods declared here.
 */
public class BottomSheetVerificationEmojisItem_ extends BottomSheetVerificationEmojisItem
    implements GeneratedModel<BottomSheetVerificationEmojisItem.Holder>, BottomSheetVerificationEmojisItemBuilder {
  /**
   * Called from handlePostBind with this model, the holder and the adapter position once binding
   * is done; null means no callback.
   */
  private OnModelBoundListener<BottomSheetVerificationEmojisItem_, BottomSheetVerificationEmojisItem.Holder>
      onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind after the superclass has unbound the holder; null means no callback.
   */
  private OnModelUnboundListener<BottomSheetVerificationEmojisItem_,
          BottomSheetVerificationEmojisItem.Holder>
      onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives the visibility state integer passed to onVisibilityStateChanged, before the
   * superclass sees it; null means no callback.
   */
  private OnModelVisibilityStateChangedListener<BottomSheetVerificationEmojisItem_,
          BottomSheetVerificationEmojisItem.Holder>
      onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives the visible percentages and pixel sizes passed to onVisibilityChanged, before the
   * superclass sees them; null means no callback.
   */
  private OnModelVisibilityChangedListener<BottomSheetVerificationEmojisItem_,
          BottomSheetVerificationEmojisItem.Holder>
      onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The listener is notified first and the superclass second, the same order as
   * onVisibilityChanged below.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      BottomSheetVerificationEmojisItem.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * The listener is notified before the superclass.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BottomSheetVerificationEmojisItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
        object);
  }

  /**
   * Superclass fields are checked first, then listeners by presence only, then each emoji by
   * value. Two models with the same seven emojis that both have an onBind listener set are equal
   * even if the listeners are different objects. If only one of them has a listener set, they are
   * unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BottomSheetVerificationEmojisItem_)) return false;
    if (!super.equals(o)) return false;
    BottomSheetVerificationEmojisItem_ that = (BottomSheetVerificationEmojisItem_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null)
        != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null)
        != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
        != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
        != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe check: two nulls count as equal, while a null on one side and a value on the other
    // makes the models unequal. The six checks that follow use the same pattern.
    if (emojiRepresentation0 != null
        ? !emojiRepresentation0.equals(that.emojiRepresentation0)
        : that.emojiRepresentation0 != null) {
      return false;
    }
    if (emojiRepresentation1 != null
        ? !emojiRepresentation1.equals(that.emojiRepresentation1)
        : that.emojiRepresentation1 != null) {
      return false;
    }
    if (emojiRepresentation2 != null
        ? !emojiRepresentation2.equals(that.emojiRepresentation2)
        : that.emojiRepresentation2 != null) {
      return false;
    }
    if (emojiRepresentation3 != null
        ? !emojiRepresentation3.equals(that.emojiRepresentation3)
        : that.emojiRepresentation3 != null) {
      return false;
    }
    if (emojiRepresentation4 != null
        ? !emojiRepresentation4.equals(that.emojiRepresentation4)
        : that.emojiRepresentation4 != null) {
      return false;
    }
    if (emojiRepresentation5 != null
        ? !emojiRepresentation5.equals(that.emojiRepresentation5)
        : that.emojiRepresentation5 != null) {
      return false;
    }
    if (emojiRepresentation6 != null
        ? !emojiRepresentation6.equals(that.emojiRepresentation6)
        : that.emojiRepresentation6 != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals so that equal models hash alike. Each listener adds 1 if set and 0 if not, and
   * each emoji adds its own hash, or 0 when null. Every step multiplies the running value by 31
   * first, so position matters. For example, from a running value r, a set bound listener gives
   * 31*r+1 and an unset one gives 31*r.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (emojiRepresentation0 != null ? emojiRepresentation0.hashCode() : 0);
    result = 31 * result + (emojiRepresentation1 != null ? emojiRepresentation1.hashCode() : 0);
    result = 31 * result + (emojiRepresentation2 != null ? emojiRepresentation2.hashCode() : 0);
    result = 31 * result + (emojiRepresentation3 != null ? emojiRepresentation3.hashCode() : 0);
    result = 31 * result + (emojiRepresentation4 != null ? emojiRepresentation4.hashCode() : 0);
    result = 31 * result + (emojiRepresentation5 != null ? emojiRepresentation5.hashCode() : 0);
    result = 31 * result + (emojiRepresentation6 != null ? emojiRepresentation6.hashCode() : 0);
    return result;
  }

  /**
   * Lists only the seven emoji fields, not the listeners, and then appends the superclass string.
   */
  @Override
  public String toString() {
    return "BottomSheetVerificationEmojisItem_{"
        + "emojiRepresentation0=" + emojiRepresentation0 + ", "
        + "emojiRepresentation1=" + emojiRepresentation1 + ", "
        + "emojiRepresentation2=" + emojiRepresentation2 + ", "
        + "emojiRepresentation3=" + emojiRepresentation3 + ", "
        + "emojiRepresentation4=" + emojiRepresentation4 + ", "
        + "emojiRepresentation5=" + emojiRepresentation5 + ", "
        + "emojiRepresentation6=" + emojiRepresentation6 + "}"
        + super.toString();
  }

  /**
   * Returns a new empty Holder on each call; the parent argument is not used.
   */
  @Override
  public BottomSheetVerificationEmojisItem.Holder createNewHolder(ViewParent parent) {
    return new BottomSheetVerificationEmojisItem.Holder();
  }

  /**
   * onMutation runs before the write so the base class sees the change while the old value is
   * still in place. Null is accepted and is treated as a value by equals and hashCode. The other
   * six emoji setters follow the same steps.
   */
  @Override
  public BottomSheetVerificationEmojisItem_ emojiRepresentation0(
      EmojiRepresentation emojiRepresentation0) {
    onMutation();
    this.emojiRepresentation0 = emojiRepresentation0;
    return this;
  }

  /**
   * Plain read of the field, with no call to onMutation.
   */
  public EmojiRepresentation emojiRepresentation0() {
    return this.emojiRepresentation0;
  }

  @Override
  public BottomSheetVerificationEmojisItem_ emojiRepresentation1(
      EmojiRepresentation emojiRepresentation1) {
    onMutation();
    this.emojiRepresentation1 = emojiRepresentation1;
    return this;
  }

  public EmojiRepresentation emojiRepresentation1() {
    return this.emojiRepresentation1;
  }

  @Override
  public BottomSheetVerificationEmojisItem_ emojiRepresentation2(
      EmojiRepresentation emojiRepresentation2) {
    onMutation();
    this.emojiRepresentation2 = emojiRepresentation2;
    return this;
  }

  public EmojiRepresentation emojiRepresentation2() {
    return this.emojiRepresentation2;
  }

  @Override
  public BottomSheetVerificationEmojisItem_ emojiRepresentation3(
      EmojiRepresentation emojiRepresentation3) {
    onMutation();
    this.emojiRepresentation3 = emojiRepresentation3;
    return this;
  }

  public EmojiRepresentation emojiRepresentation3() {
    return this.emojiRepresentation3;
  }

  @Override
  public BottomSheetVerificationEmojisItem_ emojiRepresentation4(
      EmojiRepresentation emojiRepresentation4) {
    onMutation();
    this.emojiRepresentation4 = emojiRepresentation4;
    return this;
  }

  public EmojiRepresentation emojiRepresentation4() {
    return this.emojiRepresentation4;
  }

  @Override
  public BottomSheetVerificationEmojisItem_ emojiRepresentation5(
      EmojiRepresentation emojiRepresentation5) {
    onMutation();
    this.emojiRepresentation5 = emojiRepresentation5;
    return this;
  }

  public EmojiRepresentation emojiRepresentation5() {
    return this.emojiRepresentation5;
  }

  @Override
  public BottomSheetVerificationEmojisItem_ emojiRepresentation6(
      EmojiRepresentation emojiRepresentation6) {
    onMutation();
    this.emojiRepresentation6 = emojiRepresentation6;
    return this;
  }

  public EmojiRepresentation emojiRepresentation6() {
    return this.emojiRepresentation6;
  }

  /**
   * Does nothing, so no work happens between holder creation and binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final BottomSheetVerificationEmojisItem.Holder object, final int position) {
  }

  /**
   * Runs after binding, so the listener sees the holder already filled for this position.
   */
  @Override
  public void handlePostBind(final BottomSheetVerificationEmojisItem.Holder object,
      final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * The superclass unbind runs before the listener, the reverse of the visibility callbacks, which
   * notify the listener first.
   */
  @Override
  public void unbind(BottomSheetVerificationEmojisItem.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Replacing one listener with another changes equals and hashCode only when it switches between
   * null and non-null.
   */
  @Override
  public BottomSheetVerificationEmojisItem_ onBind(
      OnModelBoundListener<BottomSheetVerificationEmojisItem_,
              BottomSheetVerificationEmojisItem.Holder>
          listener) {
    // The other three listener setters below also call onMutation before storing the listener, as
    // the emoji setters do.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BottomSheetVerificationEmojisItem_ onUnbind(
      OnModelUnboundListener<BottomSheetVerificationEmojisItem_,
              BottomSheetVerificationEmojisItem.Holder>
          listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BottomSheetVerificationEmojisItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BottomSheetVerificationEmojisItem_,
              BottomSheetVerificationEmojisItem.Holder>
          listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BottomSheetVerificationEmojisItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BottomSheetVerificationEmojisItem_,
              BottomSheetVerificationEmojisItem.Holder>
          listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Unlike the setters, this does not call onMutation. The model's own fields are cleared first
   * and super.reset runs last.
   */
  @Override
  public BottomSheetVerificationEmojisItem_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.emojiRepresentation0 = null;
    this.emojiRepresentation1 = null;
    this.emojiRepresentation2 = null;
    this.emojiRepresentation3 = null;
    this.emojiRepresentation4 = null;
    this.emojiRepresentation5 = null;
    this.emojiRepresentation6 = null;
    super.reset();
    return this;
  }

  /**
   * The show, hide, id, layout and span overrides only delegate to the superclass. They return
   * this typed as this class, so a chain can continue with the emoji setters.
   */
  @Override
  public BottomSheetVerificationEmojisItem_ show() {
    super.show();
    return this;
  }

  @Override
  public BottomSheetVerificationEmojisItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BottomSheetVerificationEmojisItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public BottomSheetVerificationEmojisItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BottomSheetVerificationEmojisItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BottomSheetVerificationEmojisItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BottomSheetVerificationEmojisItem_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  /**
   * Passes the varargs array straight to the superclass, which builds the id from all given
   * numbers.
   */
  @Override
  public BottomSheetVerificationEmojisItem_ id(Number... otherIds) {
    super.id(otherIds);
    return this;
  }

  @Override
  public BottomSheetVerificationEmojisItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public BottomSheetVerificationEmojisItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BottomSheetVerificationEmojisItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override) {
    super.spanSizeOverride(override);
    return this;
  }
}
