/*
 * Configures and drives one home-space summary entry in an Epoxy list. Chainable setters record
 * the text, selection, unread count state, separator flag, listener and four optional lifecycle
 * callbacks, calling onMutation before each write. equals and hashCode fold in these same values,
 * and Epoxy's diffing relies on them to decide whether a row must rebind. While rows bind, unbind
 * and scroll, the hooks forward to whichever callbacks are set, and reset returns every value to
 * its default.
 */
package im.vector.app.features.grouplist;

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

import im.vector.app.features.home.room.list.UnreadCounterBadgeView;

import kotlin.Unit;

public class HomeSpaceSummaryItem_
  extends HomeSpaceSummaryItem
  implements GeneratedModel<HomeSpaceSummaryItem.Holder>, HomeSpaceSummaryItemBuilder
{
  /**
   * All four callback fields start null. Each hook checks for null before calling, so an unset
   * callback is skipped.
   */
  private OnModelBoundListener<HomeSpaceSummaryItem_, HomeSpaceSummaryItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HomeSpaceSummaryItem_, HomeSpaceSummaryItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HomeSpaceSummaryItem_, HomeSpaceSummaryItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HomeSpaceSummaryItem_, HomeSpaceSummaryItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public HomeSpaceSummaryItem_() {}

  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof HomeSpaceSummaryItem_)) {
      return false;
    }
    // Base-class equality runs first, and a mismatch there ends the comparison before any field
    // declared here is read.
    if (!super.equals(other)) {
      return false;
    }
    HomeSpaceSummaryItem_ that = (HomeSpaceSummaryItem_)other;
    // Callbacks count only by whether they are set. Two models holding different onBind lambdas
    // are still equal, so swapping one callback for another does not make the row look changed.
    if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe text check: null matches only null, and otherwise String.equals decides.
    if (getText() != null)
    {
      if (!getText().equals(that.getText())) {
        return false;
      }
    }
    else if (that.getText() != null) {
      return false;
    }
    if (getSelected() != that.getSelected()) {
      return false;
    }
    // The listener is compared only by presence, for the same reason as the callbacks.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    // Count state uses the same null-safe pattern as the text.
    if (getCountState() != null)
    {
      if (!getCountState().equals(that.getCountState())) {
        return false;
      }
    }
    else if (that.getCountState() != null) {
      return false;
    }
    return getShowSeparator() == that.getShowSeparator();
  }

  @Override
  public int hashCode()
  {
    int result = super.hashCode();
    // Each step multiplies the running value by 31 and adds the next field, in the same field set
    // as equals, so equal models hash alike. Presence flags add 1 or 0; if the earlier steps give
    // r, a shown separator ends at r*31+1 and a hidden one at r*31.
    result = result * 31 + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = result * 31 + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = result * 31 + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = result * 31 + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = result * 31 + (getText() != null ? getText().hashCode() : 0);
    result = result * 31 + (getSelected() ? 1 : 0);
    result = result * 31 + (getListener() == null ? 0 : 1);
    result = result * 31 + (getCountState() != null ? getCountState().hashCode() : 0);
    return result * 31 + (getShowSeparator() ? 1 : 0);
  }

  @Override
  public String toString()
  {
    // Only displayed values are printed, never the listener or callbacks. The base class text is
    // appended after the closing brace.
    StringBuilder builder = new StringBuilder("HomeSpaceSummaryItem_{text=");
    builder.append(getText());
    builder.append(", selected=");
    builder.append(getSelected());
    builder.append(", countState=");
    builder.append(getCountState());
    builder.append(", showSeparator=");
    builder.append(getShowSeparator());
    builder.append("}");
    builder.append(super.toString());
    return builder.toString();
  }

  @Override
  public HomeSpaceSummaryItem_ countState(UnreadCounterBadgeView.State state)
  {
    // onMutation runs before the write so Epoxy's check that the model is still mutable sees the
    // change.
    onMutation();
    super.setCountState(state);
    return this;
  }

  @Override
  public HomeSpaceSummaryItem.Holder createNewHolder(ViewParent parent)
  {
    // The parent is not used here; a fresh Holder is returned every time.
    return new HomeSpaceSummaryItem.Holder();
  }

  @Override
  public void handlePostBind(HomeSpaceSummaryItem.Holder holder, int position)
  {
    // Reading the field into a local once means the null check and the call see the same callback.
    OnModelBoundListener<HomeSpaceSummaryItem_, HomeSpaceSummaryItem.Holder> boundListener = this.onModelBoundListener_epoxyGeneratedModel;
    if (boundListener != null) {
      // This fires after binding, with the adapter position of the row.
      boundListener.onModelBound(this, holder, position);
    }
  }

  @Override
  public HomeSpaceSummaryItem_ hide() {
    // hide, show and show(boolean) only delegate to the base and return this for chaining.
    super.hide();
    return this;
  }

  @Override
  public HomeSpaceSummaryItem_ listener(Function1<? super View, Unit> listener)
  {
    onMutation();
    super.setListener(listener);
    return this;
  }

  @Override
  public HomeSpaceSummaryItem_ onBind(OnModelBoundListener<HomeSpaceSummaryItem_, HomeSpaceSummaryItem.Holder> listener)
  {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HomeSpaceSummaryItem_ onUnbind(OnModelUnboundListener<HomeSpaceSummaryItem_, HomeSpaceSummaryItem.Holder> listener)
  {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HomeSpaceSummaryItem_ reset() {
    // Callbacks are cleared first, then display values go back to null or false, and the base
    // reset runs last.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setText(null);
    super.setSelected(false);
    super.setListener(null);
    super.setCountState(null);
    super.setShowSeparator(false);
    super.reset();
    return this;
  }

  @Override
  public HomeSpaceSummaryItem_ selected(boolean selected)
  {
    onMutation();
    super.setSelected(selected);
    return this;
  }

  @Override
  public HomeSpaceSummaryItem_ showSeparator(boolean showSeparator)
  {
    onMutation();
    super.setShowSeparator(showSeparator);
    return this;
  }

  @Override
  public HomeSpaceSummaryItem_ text(String text)
  {
    onMutation();
    super.setText(text);
    return this;
  }

  @Override
  public HomeSpaceSummaryItem_ layout(int layoutRes)
  {
    // layout, spanSizeOverride and the id overloads delegate to the base without calling
    // onMutation here, and only narrow the return type.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HomeSpaceSummaryItem_ show()
  {
    super.show();
    return this;
  }

  @Override
  public HomeSpaceSummaryItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback)
  {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * These unprefixed getters only read values and do not call onMutation.
   */
  public UnreadCounterBadgeView.State countState()
  {
    return super.getCountState();
  }

  public Function1<? super View, Unit> listener()
  {
    return super.getListener();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, HomeSpaceSummaryItem.Holder holder)
  {
    OnModelVisibilityChangedListener<HomeSpaceSummaryItem_, HomeSpaceSummaryItem.Holder> visibilityChangedListener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (visibilityChangedListener != null) {
      // The callback runs before the base handler and receives the model, the holder, both visible
      // percentages and both visible pixel sizes.
      visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public boolean selected()
  {
    return super.getSelected();
  }

  @Override
  public HomeSpaceSummaryItem_ show(boolean show)
  {
    super.show(show);
    return this;
  }

  public boolean showSeparator()
  {
    return super.getShowSeparator();
  }

  public String text()
  {
    return super.getText();
  }

  @Override
  public void unbind(HomeSpaceSummaryItem.Holder holder)
  {
    // Unlike bind, the unbind callback fires after the base unbind has run on the holder.
    super.unbind(holder);
    OnModelUnboundListener<HomeSpaceSummaryItem_, HomeSpaceSummaryItem.Holder> unboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HomeSpaceSummaryItem.Holder holder)
  {
    OnModelVisibilityStateChangedListener<HomeSpaceSummaryItem_, HomeSpaceSummaryItem.Holder> visibilityStateListener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (visibilityStateListener != null) {
      // The order matches the size callback: the listener runs first, then the base handler.
      visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public HomeSpaceSummaryItem_ onVisibilityChanged(OnModelVisibilityChangedListener<HomeSpaceSummaryItem_, HomeSpaceSummaryItem.Holder> listener)
  {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HomeSpaceSummaryItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeSpaceSummaryItem_, HomeSpaceSummaryItem.Holder> listener)
  {
    // Setting a visibility callback counts as a mutation, so it is checked like any display value.
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HomeSpaceSummaryItem_ id(long id)
  {
    super.id(id);
    return this;
  }

  @Override
  public HomeSpaceSummaryItem_ id(Number... ids)
  {
    super.id(ids);
    return this;
  }

  @Override
  public HomeSpaceSummaryItem_ id(long id1, long id2)
  {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HomeSpaceSummaryItem_ id(CharSequence key)
  {
    super.id(key);
    return this;
  }

  @Override
  public HomeSpaceSummaryItem_ id(CharSequence key, CharSequence... otherKeys)
  {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HomeSpaceSummaryItem_ id(CharSequence key, long id)
  {
    super.id(key, id);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, HomeSpaceSummaryItem.Holder holder, int position) {}
}
