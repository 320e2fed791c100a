/*
 * Extends LoginTextItem into a model that Epoxy can compare, bind and recycle. Setters call
 * onMutation before changing any field, and the four optional listener fields are called from
 * bind, unbind and visibility events. equals and hashCode decide whether two models show the same
 * thing, which lets Epoxy skip rebinding unchanged rows. Every configuring method returns this, so
 * a caller can chain calls while building the list.
 */
package im.vector.app.features.signout.soft.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class LoginTextItem_ extends LoginTextItem implements GeneratedModel<LoginTextItem.Holder>, LoginTextItemBuilder {
  /**
   * Holds the callback run after each bind with this model, the holder and the adapter position;
   * null means no callback.
   */
  private OnModelBoundListener<LoginTextItem_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LoginTextItem_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LoginTextItem_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LoginTextItem_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public Holder createNewHolder(ViewParent parent) {
    // The parent view is not used here; a fresh Holder is returned for each new view.
    return new Holder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder_epoxyGeneratedModel, final Holder object,
      final int position_epoxyGeneratedModel) {
  }

  @Override
  public void handlePostBind(final Holder object, int position_epoxyGeneratedModel) {
    // Runs from Epoxy's post-bind step, so the listener sees the holder after the model's own bind
    // work.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position_epoxyGeneratedModel);
    }
  }

  @Override
  public LoginTextItem_ onBind(
      OnModelBoundListener<LoginTextItem_, Holder> listener) {
    // onMutation comes before the assignment so Epoxy's mutation check happens while the field
    // still holds its old value.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoginTextItem_ onUnbind(
      OnModelUnboundListener<LoginTextItem_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoginTextItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoginTextItem_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoginTextItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoginTextItem_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    OnModelVisibilityStateChangedListener<LoginTextItem_, Holder> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    // The listener is copied to a local first and called before the parent's own handling of the
    // visibility state.
    if (listener != null)  {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    // Same order as for the state change: listener first, then the parent with identical
    // arguments.
    OnModelVisibilityChangedListener<LoginTextItem_, Holder> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void unbind(Holder object) {
    // The parent unbind runs before the listener, the reverse of binding, where the listener runs
    // last.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * hide, show and the id, layout and span overrides only narrow the return type to
   * LoginTextItem_, so a chain keeps access to text and the listener setters.
   */
  @Override
  public LoginTextItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LoginTextItem_ show() {
    super.show();
    return this;
  }

  @Override
  public LoginTextItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoginTextItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoginTextItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoginTextItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoginTextItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoginTextItem_ id(CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public LoginTextItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LoginTextItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LoginTextItem_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Plain read of the text; unlike text(String) it does not call onMutation.
   */
  public String text() {
    return super.getText();
  }

  @Override
  public LoginTextItem_ text(String text) {
    // The change is flagged through onMutation before the text is stored on the parent.
    onMutation();
    super.setText(text);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoginTextItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoginTextItem_ that = (LoginTextItem_) o;
    // Listeners are compared only by whether each one is set, so two models holding different
    // non-null listeners still count as equal here.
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
    // Null-safe text check: a null text matches only another null text.
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, which agrees with equals comparing presence only; for example,
    // with only the bound listener set, this step turns h into 31*h + 1, and the next three steps
    // each multiply by 31 and add 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // An unset text prints as text=null, followed by the parent's own description.
    return "LoginTextItem_{"
        + "text=" + getText()
        + "}"
        + super.toString();
  }

  @Override
  public LoginTextItem_ reset() {
    // The four listener fields and the text are set straight back to null before the parent's
    // reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setText(null);
    super.reset();
    return this;
  }
}
