/*
 * Extends LoginTitleItem into a model that Epoxy can diff and bind, with the same structure as the
 * text model: setters call onMutation and then store, four optional listeners are called at bind,
 * unbind and visibility events, and equals and hashCode cover the text plus whether each listener
 * is set. Chained methods return this as LoginTitleItem_. reset returns the model to an empty
 * state so it can be configured again.
 */
package im.vector.app.features.signout.soft.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class LoginTitleItem_ extends LoginTitleItem implements GeneratedModel<LoginTitleItem.Holder>, LoginTitleItemBuilder {
  /**
   * Called after each bind with this model, the holder and the adapter position; null means
   * nothing is called.
   */
  private OnModelBoundListener<LoginTitleItem_, LoginTitleItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LoginTitleItem_, LoginTitleItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LoginTitleItem_, LoginTitleItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LoginTitleItem_, LoginTitleItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public LoginTitleItem.Holder createNewHolder(ViewParent parent) {
    // Each call returns a new Holder without reading the parent view.
    return new LoginTitleItem.Holder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder_epoxyGeneratedModel, final LoginTitleItem.Holder object,
      final int position_epoxyGeneratedModel) {
  }

  @Override
  public void handlePostBind(final LoginTitleItem.Holder object, int position_epoxyGeneratedModel) {
    // Called from Epoxy's post-bind step, so the listener runs after the model has applied its own
    // data to the holder.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position_epoxyGeneratedModel);
    }
  }

  @Override
  public LoginTitleItem_ onBind(
      OnModelBoundListener<LoginTitleItem_, LoginTitleItem.Holder> listener) {
    // Calling onMutation before the field changes lets Epoxy check whether this model may still be
    // modified.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoginTitleItem_ onUnbind(
      OnModelUnboundListener<LoginTitleItem_, LoginTitleItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoginTitleItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoginTitleItem_, LoginTitleItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoginTitleItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoginTitleItem_, LoginTitleItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LoginTitleItem.Holder object) {
    OnModelVisibilityStateChangedListener<LoginTitleItem_, LoginTitleItem.Holder> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    // The listener is notified first; the parent's onVisibilityStateChanged always runs
    // afterwards, whether or not a listener is set.
    if (listener != null)  {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LoginTitleItem.Holder object) {
    // Reading the field into a local means the call below uses the listener as it was when this
    // method started.
    OnModelVisibilityChangedListener<LoginTitleItem_, LoginTitleItem.Holder> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void unbind(LoginTitleItem.Holder object) {
    // The parent unbind runs first and the listener last, mirroring bind, where the listener comes
    // after the model's work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * These overrides only change the return type to LoginTitleItem_, so calls like hide().text(...)
   * still compile.
   */
  @Override
  public LoginTitleItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LoginTitleItem_ show() {
    super.show();
    return this;
  }

  @Override
  public LoginTitleItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoginTitleItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoginTitleItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoginTitleItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoginTitleItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoginTitleItem_ id(CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public LoginTitleItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LoginTitleItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LoginTitleItem_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Returns the stored text without any mutation check.
   */
  public String text() {
    return super.getText();
  }

  @Override
  public LoginTitleItem_ text(String text) {
    // onMutation is called before setText, so the change is flagged ahead of the parent's field
    // update.
    onMutation();
    super.setText(text);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoginTitleItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoginTitleItem_ that = (LoginTitleItem_) o;
    // Only the presence of each listener matters: replacing one non-null listener with another
    // leaves equals true, while adding or removing a listener makes it false.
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
    // Two null texts are equal; a null and a non-null text are not.
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Presence flags keep hashCode consistent with equals; for example, with every listener set
    // and a null text, the result is h*31^5 + 31^4 + 31^3 + 31^2 + 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text shows as text=null when unset, followed by the parent's description.
    return "LoginTitleItem_{"
        + "text=" + getText()
        + "}"
        + super.toString();
  }

  @Override
  public LoginTitleItem_ reset() {
    // Listeners and text are cleared before the parent's reset, so a reused model carries no old
    // callbacks or title text.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setText(null);
    super.reset();
    return this;
  }
}
