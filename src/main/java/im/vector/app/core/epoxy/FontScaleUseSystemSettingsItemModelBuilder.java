/*
 * Holds the inputs for one list row: a useSystemSettings flag and a SystemSettingsChangeListener,
 * each written by a chaining setter that calls onMutation first. withDefaultId gives each such
 * model the same fixed string id. equals and hashCode compare the flag by value but the listener
 * only by presence, and reset puts both back to false and null. The other overrides forward to
 * EpoxyModel and return the same instance so chaining keeps the concrete type.
 */
package im.vector.app.core.epoxy;


import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import im.vector.app.features.settings.font.SystemSettingsChangeListener;

public final class FontScaleUseSystemSettingsItemModelBuilder extends FontScaleUseSystemSettingsItem implements GeneratedModel {

   @NonNull
   public final FontScaleUseSystemSettingsItemModelBuilder checkChangeListener(@Nullable SystemSettingsChangeListener checkChangeListener) {
      this.onMutation();
      this.checkChangeListener = checkChangeListener;
      return this;
   }

   @NonNull
   public final FontScaleUseSystemSettingsItemModelBuilder withDefaultId() {
      // Because the id is a constant string, two of these models placed in one list would share
      // the same id.
      super.id("use_system_settings");
      return this;
   }

   @Override
   public final Holder createNewHolder(@NonNull ViewParent parent) {
      return new Holder();
   }

   @NonNull
   public final FontScaleUseSystemSettingsItemModelBuilder useSystemSettings(boolean useSystemSettings) {
      // The onMutation check comes before the assignment, so if a model that is already handed to
      // a controller is rejected, it is rejected before its flag changes.
      this.onMutation();
      this.useSystemSettings = useSystemSettings;
      return this;
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof FontScaleUseSystemSettingsItemModelBuilder)) {
         return false;
      } else if (!super.equals(object)) {
         return false;
      } else {
         FontScaleUseSystemSettingsItemModelBuilder that = (FontScaleUseSystemSettingsItemModelBuilder)object;
         if (this.useSystemSettings != that.useSystemSettings) {
            return false;
         } else {
            // Only the presence of the listener is compared, so a different non-null listener
            // leaves two otherwise equal models equal.
            return (this.checkChangeListener != null) == (that.checkChangeListener != null);
         }
      }
   }

   @Override
   public final void handlePostBind(Object object, int position) {
      // The cast throws ClassCastException for any holder that is not this class's Holder; no
      // other pre-bind or post-bind work is done.
      Holder holder = (Holder)object;
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
      Holder holder = (Holder)object;
   }

   @Override
   public final int hashCode() {
      int result = super.hashCode();
      // Spreads the base hash by 31 to the fifth, with int overflow wrapping. Example: base hash 0
      // with useSystemSettings true gives 1, and a set listener then gives 31 * 1 + 1 = 32.
      result = 31 * 31 * 31 * 31 * 31 * result;
      result = result + (this.useSystemSettings ? 1 : 0);
      result = 31 * result + (this.checkChangeListener != null ? 1 : 0);
      return result;
   }

   @NonNull
   @Override
   public final EpoxyModel hide() {
      super.hide();
      return this;
   }

   @NonNull
   @Override
   public final EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   @NonNull
   @Override
   public final EpoxyModel layout(@LayoutRes int layoutRes) {
      super.layout(layoutRes);
      return this;
   }

   @Override
   public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder holder) {
      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (Holder)holder);
   }

   @Override
   public final void onVisibilityStateChanged(int visibilityState, Holder holder) {
      super.onVisibilityStateChanged(visibilityState, (Holder)holder);
   }

   @NonNull
   @Override
   public final EpoxyModel reset() {
      // Both fields go back to their defaults before super.reset, so a reset model starts with the
      // flag off and no listener.
      this.useSystemSettings = false;
      this.checkChangeListener = null;
      super.reset();
      return this;
   }

   @NonNull
   @Override
   public final EpoxyModel show() {
      super.show();
      return this;
   }

   @NonNull
   @Override
   public final EpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
      super.spanSizeOverride(spanSizeOverride);
      return this;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("FontScaleUseSystemSettingsItem_{useSystemSettings=");
      sb.append(this.useSystemSettings);
      sb.append(", checkChangeListener=");
      // The listener is printed through its own toString, even though equals looks only at whether
      // it is null.
      sb.append(this.checkChangeListener);
      sb.append("}");
      sb.append(super.toString());
      return sb.toString();
   }

   @Override
   public final void unbind(Holder holder) {
      super.unbind((Holder)holder);
   }

   @NonNull
   @Override
   public final EpoxyModel id(@Nullable Number[] numbers) {
      super.id(numbers);
      return this;
   }

   @NonNull
   @Override
   public final EpoxyModel show(boolean show) {
      super.show(show);
      return this;
   }

   @NonNull
   @Override
   public final EpoxyModel id(long id1, long id2) {
      super.id(id1, id2);
      return this;
   }

   @NonNull
   @Override
   public final EpoxyModel id(@Nullable CharSequence key) {
      super.id(key);
      return this;
   }

   @NonNull
   @Override
   public final EpoxyModel id(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys) {
      super.id(key, otherKeys);
      return this;
   }

   @NonNull
   @Override
   public final EpoxyModel id(@Nullable CharSequence key, long id) {
      super.id(key, id);
      return this;
   }
}
