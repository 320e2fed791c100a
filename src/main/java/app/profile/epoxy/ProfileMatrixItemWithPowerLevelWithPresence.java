/*
 * Describes one member row with a power-level label and presence as an Epoxy model. Almost every
 * field it writes belongs to ProfileMatrixItemBase, and only powerLevelLabel is held here. Setters
 * call onMutation before writing and return this so calls can be chained. equals and hashCode
 * cover the same fields, so Epoxy's diffing can tell whether a row's shown state changed. The
 * click listener counts only by whether it is set, and reset clears every field before the
 * superclass reset.
 */
package app.profile.epoxy;

import android.view.ViewParent;


import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;


import im.vector.app.features.home.AvatarRenderer;

import kotlin.jvm.functions.Function1;

import org.gallarel.android.sdk.api.util.MatrixItem;

import org.gallarel.android.sdk.api.session.crypto.model.UserVerificationLevel;

import powerlevel.PowerLevelLabel;

import presence.UserPresence;

public final class ProfileMatrixItemWithPowerLevelWithPresence extends ProfileMatrixItemBase implements GeneratedModel<ProfileMatrixItemBaseModel.ProfileMatrixItemHolder> {

   /**
    * Writes through super because the field lives in the base class. As in every setter here,
    * onMutation runs first so Epoxy can flag a change made after the model was added.
    */
   public final ProfileMatrixItemWithPowerLevelWithPresence setAvatarRenderer(AvatarRenderer avatarRenderer) {
      this.onMutation();
      super.avatarRenderer = avatarRenderer;
      return this;
   }

   /**
    * Setting a different non-null listener leaves equals and hashCode unchanged, so a model diff
    * alone will not rebind a row just for a new listener.
    */
   public final ProfileMatrixItemWithPowerLevelWithPresence setClickListener(ClickListener clickListener) {
      this.onMutation();
      super.clickListener = clickListener;
      return this;
   }

   /**
    * Returns a new empty holder; the parent view is not used.
    */
   public final ProfileMatrixItemBaseModel.ProfileMatrixItemHolder createNewHolder(ViewParent parent) {
      return new ProfileMatrixItemBaseModel.ProfileMatrixItemHolder();
   }

   /**
    * The cast picks the id(CharSequence) overload. The concrete return type keeps setter chaining
    * possible where the id overloads return EpoxyModel.
    */
   public final ProfileMatrixItemWithPowerLevelWithPresence withStringId(String id) {
      super.id((CharSequence)id);
      return this;
   }

   public final ProfileMatrixItemWithPowerLevelWithPresence setIgnoredUser(boolean ignoredUser) {
      this.onMutation();
      super.ignoredUser = ignoredUser;
      return this;
   }

   /**
    * Checks identity, type and the superclass first, then each field. Object fields use null-safe
    * equals and booleans use ==. powerLevelLabel, the only field declared in this class, is
    * compared last.
    */
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (!(o instanceof ProfileMatrixItemWithPowerLevelWithPresence)) {
         return false;
      }
      if (!super.equals(o)) {
         return false;
      }
      ProfileMatrixItemWithPowerLevelWithPresence that = (ProfileMatrixItemWithPowerLevelWithPresence) o;
      if (super.showPresence != that.showPresence) {
         return false;
      }
      if (super.userPresence != null ? !super.userPresence.equals(that.userPresence) : that.userPresence != null) {
         return false;
      }
      if (super.avatarRenderer != null ? !super.avatarRenderer.equals(that.avatarRenderer) : that.avatarRenderer != null) {
         return false;
      }
      if (super.matrixItem != null ? !super.matrixItem.equals(that.matrixItem) : that.matrixItem != null) {
         return false;
      }
      if (super.editable != that.editable) {
         return false;
      }
      if (super.userVerificationLevel != null ? !super.userVerificationLevel.equals(that.userVerificationLevel) : that.userVerificationLevel != null) {
         return false;
      }
      // Only the presence of a click listener takes part in equality.
      if ((super.clickListener == null) != (that.clickListener == null)) {
         return false;
      }
      if (super.ignoredUser != that.ignoredUser) {
         return false;
      }
      if (this.powerLevelLabel != null ? !this.powerLevelLabel.equals(that.powerLevelLabel) : that.powerLevelLabel != null) {
         return false;
      }
      return true;
   }

   public final ProfileMatrixItemWithPowerLevelWithPresence setMatrixItem(MatrixItem matrixItem) {
      this.onMutation();
      super.matrixItem = matrixItem;
      return this;
   }

   /**
    * powerLevelLabel is held by this class rather than the base, so it is written through this.
    */
   public final ProfileMatrixItemWithPowerLevelWithPresence setPowerLevelLabel(PowerLevelLabel powerLevelLabel) {
      this.onMutation();
      this.powerLevelLabel = powerLevelLabel;
      return this;
   }

   /**
    * Takes no argument and can only turn presence on. The only way back to false shown here is
    * reset, so a reused model keeps showing presence until reset runs.
    */
   public final ProfileMatrixItemWithPowerLevelWithPresence setShowPresence() {
      this.onMutation();
      super.showPresence = true;
      return this;
   }

   public final ProfileMatrixItemWithPowerLevelWithPresence setUserPresence(UserPresence userPresence) {
      this.onMutation();
      super.userPresence = userPresence;
      return this;
   }

   public final ProfileMatrixItemWithPowerLevelWithPresence setUserVerificationLevel(UserVerificationLevel userVerificationLevel) {
      this.onMutation();
      super.userVerificationLevel = userVerificationLevel;
      return this;
   }

   /**
    * Both bind hooks are empty, so nothing runs around binding beyond the superclass.
    */
   public final void handlePostBind(ProfileMatrixItemBaseModel.ProfileMatrixItemHolder holder, int position) {
   }

   public final void handlePreBind(EpoxyViewHolder viewHolder, ProfileMatrixItemBaseModel.ProfileMatrixItemHolder holder, int position) {
   }

   /**
    * Follows equals field by field. The four zero terms give a base of super.hashCode() times 31
    * to the fifth, and each field then multiplies by 31 and adds its term. Example: with a base of
    * 0, showPresence true and every other term 0, the result is 31 to the eighth, 852891037441,
    * which wraps in int to -1807454463. clickListener adds 1 only when set.
    */
   public final int hashCode() {
      int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
      result = result + (super.showPresence ? 1 : 0);
      result = result * 31 + (super.userPresence != null ? super.userPresence.hashCode() : 0);
      result = result * 31 + (super.avatarRenderer != null ? super.avatarRenderer.hashCode() : 0);
      result = result * 31 + (super.matrixItem != null ? super.matrixItem.hashCode() : 0);
      result = result * 31 + (super.editable ? 1 : 0);
      result = result * 31 + (super.userVerificationLevel != null ? super.userVerificationLevel.hashCode() : 0);
      result = result * 31 + (super.clickListener != null ? 1 : 0);
      result = result * 31 + (super.ignoredUser ? 1 : 0);
      result = result * 31 + (this.powerLevelLabel != null ? this.powerLevelLabel.hashCode() : 0);
      return result;
   }

   /**
    * These overrides forward to EpoxyModel and return this typed as EpoxyModel, so callers must
    * cast back to reach this class's setters.
    */
   public final EpoxyModel hide() {
      super.hide();
      return this;
   }

   public final EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   public final EpoxyModel layout(int layoutRes) {
      super.layout(layoutRes);
      return this;
   }

   public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ProfileMatrixItemBaseModel.ProfileMatrixItemHolder holder) {
      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
   }

   public final void onVisibilityStateChanged(int visibilityState, ProfileMatrixItemBaseModel.ProfileMatrixItemHolder holder) {
      super.onVisibilityStateChanged(visibilityState, holder);
   }

   /**
    * Clears the inherited fields, including showPresence, and powerLevelLabel before the
    * superclass reset. A reused model then starts with no presence, listener or label.
    */
   public final EpoxyModel reset() {
      super.showPresence = false;
      super.userPresence = null;
      super.avatarRenderer = null;
      super.matrixItem = null;
      super.editable = false;
      super.userVerificationLevel = null;
      super.clickListener = null;
      super.ignoredUser = false;
      this.powerLevelLabel = null;
      super.reset();
      return this;
   }

   public final EpoxyModel show() {
      super.show();
      return this;
   }

   public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
      super.spanSizeOverride(callback);
      return this;
   }

   /**
    * Leaves out clickListener, so models that differ only in their listener print the same field
    * list.
    */
   public final String toString() {
      StringBuilder builder = new StringBuilder("ProfileMatrixItemWithPowerLevelWithPresence_{showPresence=");
      builder.append(super.showPresence);
      builder.append(", userPresence=");
      builder.append(super.userPresence);
      builder.append(", avatarRenderer=");
      builder.append(super.avatarRenderer);
      builder.append(", matrixItem=");
      builder.append(super.matrixItem);
      builder.append(", editable=");
      builder.append(super.editable);
      builder.append(", userVerificationLevel=");
      builder.append(super.userVerificationLevel);
      builder.append(", ignoredUser=");
      builder.append(super.ignoredUser);
      builder.append(", powerLevelLabel=");
      // The Object cast makes append use the label's toString.
      builder.append((Object) this.powerLevelLabel);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

   public final void unbind(ProfileMatrixItemBaseModel.ProfileMatrixItemHolder holder) {
      super.unbind(holder);
   }

   public final EpoxyModel id(Number... ids) {
      super.id(ids);
      return this;
   }

   public final EpoxyModel show(boolean show) {
      super.show(show);
      return this;
   }

   public final EpoxyModel id(long id1, long id2) {
      super.id(id1, id2);
      return this;
   }

   public final EpoxyModel id(CharSequence key) {
      super.id(key);
      return this;
   }

   public final EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
      super.id(key, otherKeys);
      return this;
   }

   public final EpoxyModel id(CharSequence key, long id) {
      super.id(key, id);
      return this;
   }
}
