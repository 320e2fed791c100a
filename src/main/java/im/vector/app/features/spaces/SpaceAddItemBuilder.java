/*
 * Chainable configuration interface for a SpaceAddItem model, where every method returns the
 * builder so calls can be chained. It covers id, layout and span-size settings, lifecycle and
 * visibility listeners typed to SpaceAddItem_ and its Holder, and a listener function.
 */
package im.vector.app.features.spaces;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface SpaceAddItemBuilder {
  /**
   * The id overloads accept longs, char sequences or numbers, and each sets the model's single id.
   */
  SpaceAddItemBuilder id(long id);

  SpaceAddItemBuilder id(long id1, long id2);

  SpaceAddItemBuilder id(CharSequence key);

  SpaceAddItemBuilder id(CharSequence key1, CharSequence... key2s);

  SpaceAddItemBuilder id(CharSequence key, long id);

  SpaceAddItemBuilder id(Number... ids);

  SpaceAddItemBuilder layout(int layoutRes);

  /**
   * The listener receives the SpaceAddItem_ model and its Holder.
   */
  SpaceAddItemBuilder onBind(OnModelBoundListener<SpaceAddItem_, SpaceAddItem.Holder> listener);

  SpaceAddItemBuilder onUnbind(OnModelUnboundListener<SpaceAddItem_, SpaceAddItem.Holder> listener);

  SpaceAddItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpaceAddItem_, SpaceAddItem.Holder> listener);

  SpaceAddItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SpaceAddItem_, SpaceAddItem.Holder> listener);

  SpaceAddItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Takes a Kotlin Function1 from View to Unit, so Kotlin lambdas can be passed as they are.
   */
  SpaceAddItemBuilder listener(Function1<? super View, Unit> listener);
}
