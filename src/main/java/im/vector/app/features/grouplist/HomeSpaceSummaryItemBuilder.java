/*
 * Declares a chainable setup contract for one home-space summary list entry. Each call sets one
 * display value, identifier, layout or lifecycle callback and returns the builder again, so a
 * caller can configure the whole entry in a single expression. The model class in this package
 * implements it and narrows every return type to itself.
 */
package im.vector.app.features.grouplist;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.room.list.UnreadCounterBadgeView;

import kotlin.Unit;

public abstract interface HomeSpaceSummaryItemBuilder
{
  /**
   * The count state is stored as given, and null is accepted and compared null-safely by the
   * model.
   */
  public abstract HomeSpaceSummaryItemBuilder countState(UnreadCounterBadgeView.State state);
  
  public abstract HomeSpaceSummaryItemBuilder id(long id);

  public abstract HomeSpaceSummaryItemBuilder id(long id1, long id2);

  public abstract HomeSpaceSummaryItemBuilder id(CharSequence key);

  public abstract HomeSpaceSummaryItemBuilder id(CharSequence key, long id);

  /**
   * These key overloads let an entry be identified by one or more strings or numbers instead of a
   * single long.
   */
  public abstract HomeSpaceSummaryItemBuilder id(CharSequence key, CharSequence... otherKeys);

  public abstract HomeSpaceSummaryItemBuilder id(Number... ids);

  public abstract HomeSpaceSummaryItemBuilder layout(int layoutRes);
  
  /**
   * The listener is a Kotlin function that takes a View and returns Unit.
   */
  public abstract HomeSpaceSummaryItemBuilder listener(Function1<? super View, Unit> listener);
  
  /**
   * Lifecycle callbacks are typed to the concrete model and its Holder, so each receives both
   * without casting.
   */
  public abstract HomeSpaceSummaryItemBuilder onBind(OnModelBoundListener<HomeSpaceSummaryItem_, HomeSpaceSummaryItem.Holder> listener);
  
  public abstract HomeSpaceSummaryItemBuilder onUnbind(OnModelUnboundListener<HomeSpaceSummaryItem_, HomeSpaceSummaryItem.Holder> listener);

  public abstract HomeSpaceSummaryItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HomeSpaceSummaryItem_, HomeSpaceSummaryItem.Holder> listener);

  public abstract HomeSpaceSummaryItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeSpaceSummaryItem_, HomeSpaceSummaryItem.Holder> listener);
  
  public abstract HomeSpaceSummaryItemBuilder selected(boolean selected);
  
  public abstract HomeSpaceSummaryItemBuilder showSeparator(boolean showSeparator);

  public abstract HomeSpaceSummaryItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
  
  public abstract HomeSpaceSummaryItemBuilder text(String text);
}
