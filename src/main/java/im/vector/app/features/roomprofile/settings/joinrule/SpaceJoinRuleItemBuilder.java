/*
 * Fluent builder interface for a SpaceJoinRuleItem Epoxy model; every setter returns the builder
 * so calls can be chained. It covers the model id, the layout, a click listener, the needUpgrade
 * and selected flags, the avatar renderer and a restricted list of MatrixItem. It also covers
 * bind, unbind and visibility callbacks typed to SpaceJoinRuleItem_ and its Holder.
 */
package im.vector.app.features.roomprofile.settings.joinrule;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.home.AvatarRenderer;

import java.util.List;

import kotlin.Unit;

import org.gallarel.android.sdk.api.util.MatrixItem;

public interface SpaceJoinRuleItemBuilder {
  /**
   * Epoxy uses the model id to match models across list rebuilds. The overloads let it be given as
   * numbers or char sequences, alone or combined.
   */
  SpaceJoinRuleItemBuilder id(long id);

  SpaceJoinRuleItemBuilder id(long id1, long id2);

  SpaceJoinRuleItemBuilder id(CharSequence id);

  SpaceJoinRuleItemBuilder id(CharSequence id1, long id2);

  SpaceJoinRuleItemBuilder id(CharSequence id1, CharSequence... otherIds);

  SpaceJoinRuleItemBuilder id(Number... ids);

  SpaceJoinRuleItemBuilder layout(int layoutRes);

  /**
   * Click handler as a Kotlin function that receives the clicked View and returns Unit.
   */
  SpaceJoinRuleItemBuilder listener(
      Function1<? super View, Unit> listener);

  SpaceJoinRuleItemBuilder needUpgrade(boolean needUpgrade);

  SpaceJoinRuleItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

  /**
   * Accepts a list of any MatrixItem subtype.
   */
  SpaceJoinRuleItemBuilder restrictedList(List<? extends MatrixItem> restrictedList);

  SpaceJoinRuleItemBuilder selected(boolean selected);

  /**
   * Called with the model and its holder when the model is bound to a view.
   */
  SpaceJoinRuleItemBuilder onBind(OnModelBoundListener<SpaceJoinRuleItem_, SpaceJoinRuleItem.Holder> listener);

  SpaceJoinRuleItemBuilder onUnbind(OnModelUnboundListener<SpaceJoinRuleItem_, SpaceJoinRuleItem.Holder> listener);

  SpaceJoinRuleItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpaceJoinRuleItem_, SpaceJoinRuleItem.Holder> listener);

  SpaceJoinRuleItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SpaceJoinRuleItem_, SpaceJoinRuleItem.Holder> listener);

  /**
   * Lets the model choose how many grid spans it occupies.
   */
  SpaceJoinRuleItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
