/*
 * Holds the state of one profile action row as an Epoxy model. Chained setters fill fields
 * inherited from ProfileActionItemBase, and each setter calls onMutation first so Epoxy can flag a
 * change made after the model was added. equals and hashCode cover the same fields, so Epoxy's
 * diffing can tell whether a row's shown state changed; extra counts only by whether it is set.
 * reset returns every field to its default before the superclass reset. The id, show, hide and
 * layout overrides forward to EpoxyModel and return this.
 */
package app.profile.epoxy;

import android.view.ViewParent;


import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;


import im.vector.app.features.home.AvatarRenderer;

import org.gallarel.android.sdk.api.util.MatrixItem;

public final class ProfileActionItem extends ProfileActionItemBase implements GeneratedModel<ProfileActionItemBase.ProfileActionItemHolder> {

   /**
    * Every setter keeps the same order: onMutation before the assignment, then return this for
    * chaining. Assigning first would change the model before Epoxy's check runs.
    */
   public final ProfileActionItem setAccessoryMatrixItem(MatrixItem accessoryMatrixItem) {
      this.onMutation();
      this.accessoryMatrixItem = accessoryMatrixItem;
      return this;
   }

   public final ProfileActionItem setAccessoryRes(int accessoryRes) {
      this.onMutation();
      this.accessoryRes = accessoryRes;
      return this;
   }

   /**
    * Returns a fresh, empty holder; the parent view is not used here.
    */
   public final ProfileActionItemBase.ProfileActionItemHolder createNewHolder(ViewParent parent) {
      return new ProfileActionItemBase.ProfileActionItemHolder();
   }

   public final ProfileActionItem setAvatarRenderer(AvatarRenderer avatarRenderer) {
      this.onMutation();
      this.avatarRenderer = avatarRenderer;
      return this;
   }

   public final ProfileActionItem setDestructive(boolean destructive) {
      this.onMutation();
      this.destructive = destructive;
      return this;
   }

   /**
    * Checks identity, type and the superclass state first, then each field. Object fields use
    * null-safe equals, and primitives and resource ids use ==. So two models with a null title
    * match, while a null title and an empty title do not.
    */
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (!(o instanceof ProfileActionItem)) {
         return false;
      }
      if (!super.equals(o)) {
         return false;
      }
      ProfileActionItem that = (ProfileActionItem) o;
      if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
         return false;
      }
      if (this.subtitle != null ? !this.subtitle.equals(that.subtitle) : that.subtitle != null) {
         return false;
      }
      if (this.iconRes != that.iconRes) {
         return false;
      }
      if (this.tintIcon != that.tintIcon) {
         return false;
      }
      if (this.editableRes != that.editableRes) {
         return false;
      }
      if (this.accessoryRes != that.accessoryRes) {
         return false;
      }
      if (this.accessoryMatrixItem != null ? !this.accessoryMatrixItem.equals(that.accessoryMatrixItem) : that.accessoryMatrixItem != null) {
         return false;
      }
      if (this.avatarRenderer != null ? !this.avatarRenderer.equals(that.avatarRenderer) : that.avatarRenderer != null) {
         return false;
      }
      if (this.editable != that.editable) {
         return false;
      }
      if (this.destructive != that.destructive) {
         return false;
      }
      // Only the presence of the extra value takes part in equality.
      return (this.extra == null) == (that.extra == null);
   }

   public final ProfileActionItem setEditable(boolean editable) {
      this.onMutation();
      this.editable = editable;
      return this;
   }

   public final ProfileActionItem setEditableRes(int editableRes) {
      this.onMutation();
      this.editableRes = editableRes;
      return this;
   }

   public final ProfileActionItem setIconRes(int iconRes) {
      this.onMutation();
      this.iconRes = iconRes;
      return this;
   }

   public final ProfileActionItem setTintIcon(boolean tintIcon) {
      this.onMutation();
      this.tintIcon = tintIcon;
      return this;
   }

   /**
    * The cast picks the id(CharSequence) overload. The return type stays ProfileActionItem rather
    * than EpoxyModel, so setters can still be chained after it.
    */
   public final ProfileActionItem withStringId(String id) {
      super.id((CharSequence)id);
      return this;
   }

   /**
    * Both bind hooks are empty, so nothing extra runs around binding.
    */
   public final void handlePostBind(ProfileActionItemBase.ProfileActionItemHolder holder, int position) {
   }

   public final void handlePreBind(EpoxyViewHolder viewHolder, ProfileActionItemBase.ProfileActionItemHolder holder, int position) {
   }

   /**
    * Mirrors equals field by field so that equal models hash alike. Four zero terms fold in first,
    * so with a super.hashCode() of 1 the base is 31 to the fifth, 28629151, before title's hash is
    * added. Each later field multiplies by 31 and adds its term, with int overflow wrapping.
    * Booleans add 1 or 0, and extra adds 1 only when set, which matches equals.
    */
   public final int hashCode() {
      int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
      result = result + (this.title != null ? this.title.hashCode() : 0);
      result = result * 31 + (this.subtitle != null ? this.subtitle.hashCode() : 0);
      result = result * 31 + this.iconRes;
      result = result * 31 + (this.tintIcon ? 1 : 0);
      result = result * 31 + this.editableRes;
      result = result * 31 + this.accessoryRes;
      result = result * 31 + (this.accessoryMatrixItem != null ? this.accessoryMatrixItem.hashCode() : 0);
      result = result * 31 + (this.avatarRenderer != null ? this.avatarRenderer.hashCode() : 0);
      result = result * 31 + (this.editable ? 1 : 0);
      result = result * 31 + (this.destructive ? 1 : 0);
      result = result * 31 + (this.extra != null ? 1 : 0);
      return result;
   }

   public final EpoxyModel hide() {
      super.hide();
      return this;
   }

   /**
    * The id, show, hide, layout and spanSizeOverride overrides only forward to the superclass and
    * return this typed as EpoxyModel. A caller must therefore cast back before using this class's
    * setters.
    */
   public final EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   public final EpoxyModel layout(int layoutRes) {
      super.layout(layoutRes);
      return this;
   }

   /**
    * Visibility callbacks pass straight through to the superclass with the holder unchanged.
    */
   public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ProfileActionItemBase.ProfileActionItemHolder holder) {
      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
   }

   public final void onVisibilityStateChanged(int visibilityState, ProfileActionItemBase.ProfileActionItemHolder holder) {
      super.onVisibilityStateChanged(visibilityState, holder);
   }

   /**
    * Puts every field back to its default, including extra, before the superclass reset. A reused
    * model then carries nothing from its earlier content.
    */
   public final EpoxyModel reset() {
      this.title = null;
      this.subtitle = null;
      this.iconRes = 0;
      this.tintIcon = false;
      this.editableRes = 0;
      this.accessoryRes = 0;
      this.accessoryMatrixItem = null;
      this.avatarRenderer = null;
      this.editable = false;
      this.destructive = false;
      this.extra = null;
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
    * Lists the fields in the same order as equals but leaves out extra; the superclass text
    * follows the closing brace.
    */
   public final String toString() {
      StringBuilder builder = new StringBuilder("ProfileActionItem_{title=");
      builder.append(this.title);
      builder.append(", subtitle=");
      builder.append(this.subtitle);
      builder.append(", iconRes=");
      builder.append(this.iconRes);
      builder.append(", tintIcon=");
      builder.append(this.tintIcon);
      builder.append(", editableRes=");
      builder.append(this.editableRes);
      builder.append(", accessoryRes=");
      builder.append(this.accessoryRes);
      builder.append(", accessoryMatrixItem=");
      builder.append(this.accessoryMatrixItem);
      builder.append(", avatarRenderer=");
      builder.append(this.avatarRenderer);
      builder.append(", editable=");
      builder.append(this.editable);
      builder.append(", destructive=");
      builder.append(this.destructive);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

   public final void unbind(ProfileActionItemBase.ProfileActionItemHolder holder) {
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
