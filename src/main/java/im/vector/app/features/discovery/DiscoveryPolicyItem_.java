/*
 * DiscoveryPolicyItem_ turns DiscoveryPolicyItem into a concrete list model that is configured
 * through chained calls and observed through optional listeners. Setters for name, url and the
 * click listener call onMutation before writing to the base class, while the four listener fields
 * live here and are invoked from the unbind, post-bind and visibility hooks. equals and hashCode
 * compare name and url by value but callbacks only by whether they are set, which decides whether
 * the list treats a rebuilt model as changed. reset clears all of these before the base reset
 * runs.
 */
package im.vector.app.features.discovery;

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

import kotlin.Unit;

public class DiscoveryPolicyItem_ extends im.vector.app.features.discovery.DiscoveryPolicyItem
    implements GeneratedModel<DiscoveryPolicyItem.Holder>, DiscoveryPolicyItemBuilder  {
  /**
   * Optional callbacks; each stays null until its setter is called and goes back to null in reset.
   */
  private OnModelBoundListener<DiscoveryPolicyItem_, Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DiscoveryPolicyItem_, Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DiscoveryPolicyItem_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DiscoveryPolicyItem_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Does nothing; the bound listener is instead fired after binding, from handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
  }

  /**
   * Overridden only to narrow the return type so chained calls keep the DiscoveryPolicyItem_ type;
   * show, show(boolean), spanSizeOverride, id and layout do the same.
   */
  @Override
  public im.vector.app.features.discovery.DiscoveryPolicyItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DiscoveryPolicyItem_)) return false;
    // The base comparison runs first, so a difference in any state the base class compares also
    // makes the models unequal.
    if (!super.equals(o)) return false;
    DiscoveryPolicyItem_ that = (DiscoveryPolicyItem_) o;
    // Callbacks count only by presence, not identity: two models whose bound listeners are
    // different lambdas still compare equal, so swapping one listener for another does not by
    // itself mark the model as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Name and url are compared by value, and two nulls count as equal.
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) return false;
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) return false;
    // The click listener is compared like the other callbacks, by whether it is set.
    if ((getClickListener() == null) != (that.getClickListener() == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field so equal models hash alike: each callback adds 1 or 0, name
    // and url add their own hashes. For example, with a base hash h and only onBind set, the first
    // step gives 31*h + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only name and url, followed by the base class text; callbacks are left out.
    return "DiscoveryPolicyItem_{" +
        "name=" + getName() +
        ", url=" + getUrl() +
        "}" + super.toString();
  }

  @Override
  public void unbind(Holder holder) {
    // The base unbind runs before the listener, so the listener sees the holder after the base
    // unbind has finished.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public im.vector.app.features.discovery.DiscoveryPolicyItem_ show() {
    super.show();
    return this;
  }

  @Override
  public im.vector.app.features.discovery.DiscoveryPolicyItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public im.vector.app.features.discovery.DiscoveryPolicyItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public im.vector.app.features.discovery.DiscoveryPolicyItem_ url(String url) {
    // onMutation runs before every write; Epoxy uses it to reject changes to a model once it has
    // been added to a built list.
    onMutation();
    super.setUrl(url);
    return this;
  }

  /**
   * No-argument getter that reads the same base-class field the url(String) setter writes;
   * clickListener() and name() follow the same pattern.
   */
  public String url() {
    return super.getUrl();
  }

  @Override
  public im.vector.app.features.discovery.DiscoveryPolicyItem_ clickListener(
      Function1<? super View, Unit> clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  public Function1<? super View, Unit> clickListener() {
    return super.getClickListener();
  }

  @Override
  public im.vector.app.features.discovery.DiscoveryPolicyItem_ name(String name) {
    onMutation();
    super.setName(name);
    return this;
  }

  public String name() {
    return super.getName();
  }

  /**
   * The id overloads only delegate to the base class and return this so the chain keeps the
   * concrete type.
   */
  @Override
  public im.vector.app.features.discovery.DiscoveryPolicyItem_ id(long key) {
    super.id(key);
    return this;
  }

  @Override
  public im.vector.app.features.discovery.DiscoveryPolicyItem_ id(long key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public im.vector.app.features.discovery.DiscoveryPolicyItem_ id(CharSequence key,
      long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public im.vector.app.features.discovery.DiscoveryPolicyItem_ id(CharSequence key,
      CharSequence... other) {
    super.id(key, other);
    return this;
  }

  @Override
  public im.vector.app.features.discovery.DiscoveryPolicyItem_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public im.vector.app.features.discovery.DiscoveryPolicyItem_ id(Number... numbers) {
    super.id(numbers);
    return this;
  }

  @Override
  public im.vector.app.features.discovery.DiscoveryPolicyItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public im.vector.app.features.discovery.DiscoveryPolicyItem_ onBind(
      OnModelBoundListener<DiscoveryPolicyItem_, Holder> onModelBoundListener_epoxyGeneratedModel) {
    // Replacing a callback counts as a mutation, just like changing name or url.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }


  @Override
  public im.vector.app.features.discovery.DiscoveryPolicyItem_ onUnbind(
      OnModelUnboundListener<DiscoveryPolicyItem_, Holder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public im.vector.app.features.discovery.DiscoveryPolicyItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DiscoveryPolicyItem_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * The user listener runs before the base implementation and receives this model, the holder and
   * the four visibility values unchanged.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public im.vector.app.features.discovery.DiscoveryPolicyItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DiscoveryPolicyItem_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * Same order as onVisibilityChanged: the listener first, then the base class.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  /**
   * Clears the callbacks and the three item fields here, then lets the base class reset its own
   * state; no onMutation call is made on this path.
   */
  @Override
  public im.vector.app.features.discovery.DiscoveryPolicyItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setName(null);
    super.setUrl(null);
    super.setClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  /**
   * Runs once the model has been bound; passes the adapter position to the bound listener if one
   * is set.
   */
  @Override
  public void handlePostBind(Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }
}
