/*
 * Holds the inputs for one font scale row: a FontScaleValue, a selected flag, an enabled flag and
 * a FontScaleCheckedListener. Each value is written by a chaining setter that calls onMutation
 * first and then returns this, so calls can be strung together. equals and hashCode decide whether
 * a new model counts as changed: they compare the scale value and both flags by value, but the
 * listener only by whether it is set. reset puts all four fields back to null or false, and the
 * id, layout, show and span overrides only forward to EpoxyModel while returning the same
 * instance.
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

import im.vector.app.features.settings.FontScaleValue;
import im.vector.app.features.settings.font.FontScaleCheckedListener;

public final class FontScaleItemModelBuilder extends FontScaleItem implements GeneratedModel {

   @NonNull
   public final FontScaleItemModelBuilder checkChangeListener(@Nullable FontScaleCheckedListener checkChangeListener) {
      // onMutation runs before the write so the Epoxy base can refuse a change to a model that is
      // already added to a controller; every setter here keeps that order.
      this.onMutation();
      this.checkChangeListener = checkChangeListener;
      return this;
   }

   @NonNull
   public final FontScaleItemModelBuilder enabled(boolean enabled) {
      this.onMutation();
      this.enabled = enabled;
      return this;
   }

   @Override
   public final Holder createNewHolder(@NonNull ViewParent parent) {
      return new FontScaleItem.Holder();
   }

   @NonNull
   public final FontScaleItemModelBuilder fontScale(@Nullable FontScaleValue fontScale) {
      this.onMutation();
      this.fontScale = fontScale;
      return this;
   }

   @NonNull
   public final FontScaleItemModelBuilder withIds(@Nullable Number[] numbers) {
      // Passes the whole array to the base id(Number...) overload; id(Number[]) further down
      // routes here as well, so both paths give the same id.
      super.id(numbers);
      return this;
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof FontScaleItemModelBuilder)) {
         return false;
      } else if (!super.equals(object)) {
         return false;
      } else {
         FontScaleItemModelBuilder that = (FontScaleItemModelBuilder)object;
         // fontScale may be null on either side, so null matches only null, and
         // FontScaleValue.equals is used only when this side is non-null.
         if (this.fontScale != null) {
            if (!this.fontScale.equals(that.fontScale)) {
               return false;
            }
         } else if (that.fontScale != null) {
            return false;
         }

         if (this.selected != that.selected) {
            return false;
         } else if (this.enabled != that.enabled) {
            return false;
         } else {
            // Two different non-null listeners count as equal here, so swapping one listener for
            // another does not on its own make the model differ.
            return (this.checkChangeListener != null) == (that.checkChangeListener != null);
         }
      }
   }

   @NonNull
   public final FontScaleItemModelBuilder selected(boolean selected) {
      this.onMutation();
      this.selected = selected;
      return this;
   }

   @Override
   public final void handlePostBind(Object object, int position) {
      // The cast throws ClassCastException if the holder is not a FontScaleItem.Holder; nothing
      // else runs before or after bind.
      Holder holder = (Holder)object;
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
      Holder holder = (Holder)object;
   }

   @Override
   public final int hashCode() {
      int result = super.hashCode();
      // Multiplies the base hash by 31 to the fifth (28629151), with int overflow wrapping, before
      // the fields are folded in. Example: base hash 0, no fontScale, selected true, enabled false
      // and a listener set give 0, then 1, then 31, then 962.
      result = 31 * 31 * 31 * 31 * 31 * result;
      result = result + (this.fontScale != null ? this.fontScale.hashCode() : 0);
      result = 31 * result + (this.selected ? 1 : 0);
      result = 31 * result + (this.enabled ? 1 : 0);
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
      // Fields are cleared before super.reset, so a reset model has no scale, both flags false and
      // no listener.
      this.fontScale = null;
      this.selected = false;
      this.enabled = false;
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
      StringBuilder sb = new StringBuilder("FontScaleItem_{fontScale=");
      sb.append(this.fontScale);
      sb.append(", selected=");
      sb.append(this.selected);
      sb.append(", enabled=");
      sb.append(this.enabled);
      sb.append(", checkChangeListener=");
      sb.append(this.checkChangeListener);
      sb.append("}");
      // The base description is appended after the closing brace, so this model's fields are
      // printed first.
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
      return this.withIds(numbers);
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
