/*
 * Carries eleven display inputs for one preview row: avatar renderer, matrix item, formatted body
 * and body details, binding options, image renderer and its data, a time string, location data, a
 * movement method and a click listener. Each is written by a chaining setter that calls onMutation
 * first, and reset clears all eleven to null. equals compares ten of them by value and the click
 * listener only by presence, and hashCode mixes the same eleven in the same order. The unbind and
 * visibility overloads take EpoxyHolder, VectorEpoxyHolder or Object, and every one of them casts
 * to this class's Holder before forwarding, so any holder passed in must be that Holder.
 */
package im.vector.app.core.epoxy.bottomsheet;

import android.text.method.MovementMethod;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import im.vector.app.core.epoxy.VectorEpoxyHolder;
import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.home.room.detail.timeline.action.LocationUiData;
import im.vector.app.features.home.room.detail.timeline.item.BindingOptions;
import im.vector.app.features.media.ImageContentRenderer;

import formatting.FormattedEvent;

import org.gallarel.android.sdk.api.util.MatrixItem;


public final class BottomSheetMessagePreviewItemModelBuilder extends BottomSheetMessagePreviewItem implements GeneratedModel {

   @NonNull
   public final BottomSheetMessagePreviewItemModelBuilder avatarRenderer(@Nullable AvatarRenderer avatarRenderer) {
      this.onMutation();
      this.avatarRenderer = avatarRenderer;
      return this;
   }

   @Override
   public final EpoxyHolder createNewHolder(@NonNull ViewParent parent) {
      // Returns a fresh Holder typed as EpoxyHolder; the casts in the unbind and visibility
      // overloads depend on the holder being this Holder.
      return new Holder();
   }

   @NonNull
   public final BottomSheetMessagePreviewItemModelBuilder bindingOptions(@Nullable BindingOptions bindingOptions) {
      this.onMutation();
      this.bindingOptions = bindingOptions;
      return this;
   }

   @NonNull
   public final BottomSheetMessagePreviewItemModelBuilder body(@Nullable FormattedEvent body) {
      this.onMutation();
      this.body = body;
      return this;
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof BottomSheetMessagePreviewItemModelBuilder)) {
         return false;
      } else if (!super.equals(object)) {
         return false;
      } else {
         BottomSheetMessagePreviewItemModelBuilder that = (BottomSheetMessagePreviewItemModelBuilder)object;
         // Each of the ten value fields uses the same null-safe check: null matches only null,
         // otherwise the field's own equals decides, and the first mismatch returns false.
         if (this.avatarRenderer != null) {
            if (!this.avatarRenderer.equals(that.avatarRenderer)) {
               return false;
            }
         } else if (that.avatarRenderer != null) {
            return false;
         }

         if (this.matrixItem != null) {
            if (!this.matrixItem.equals(that.matrixItem)) {
               return false;
            }
         } else if (that.matrixItem != null) {
            return false;
         }

         if (this.body != null) {
            if (!this.body.equals(that.body)) {
               return false;
            }
         } else if (that.body != null) {
            return false;
         }

         if (this.bindingOptions != null) {
            if (!this.bindingOptions.equals(that.bindingOptions)) {
               return false;
            }
         } else if (that.bindingOptions != null) {
            return false;
         }

         if (this.bodyDetails != null) {
            if (!this.bodyDetails.equals(that.bodyDetails)) {
               return false;
            }
         } else if (that.bodyDetails != null) {
            return false;
         }

         if (this.imageContentRenderer != null) {
            if (!this.imageContentRenderer.equals(that.imageContentRenderer)) {
               return false;
            }
         } else if (that.imageContentRenderer != null) {
            return false;
         }

         if (this.data != null) {
            if (!this.data.equals(that.data)) {
               return false;
            }
         } else if (that.data != null) {
            return false;
         }

         if (this.time != null) {
            if (!this.time.equals(that.time)) {
               return false;
            }
         } else if (that.time != null) {
            return false;
         }

         if (this.locationUiData != null) {
            if (!this.locationUiData.equals(that.locationUiData)) {
               return false;
            }
         } else if (that.locationUiData != null) {
            return false;
         }

         if (this.movementMethod != null) {
            if (!this.movementMethod.equals(that.movementMethod)) {
               return false;
            }
         } else if (that.movementMethod != null) {
            return false;
         }

         // The click listener is compared only by whether it is set, so swapping one non-null
         // listener for another leaves the models equal.
         return (this.clickListener != null) == (that.clickListener != null);
      }
   }

   @NonNull
   public final BottomSheetMessagePreviewItemModelBuilder bodyDetails(@Nullable FormattedEvent bodyDetails) {
      this.onMutation();
      this.bodyDetails = bodyDetails;
      return this;
   }

   @NonNull
   public final BottomSheetMessagePreviewItemModelBuilder data(@Nullable ImageContentRenderer.Data data) {
      this.onMutation();
      this.data = data;
      return this;
   }

   @NonNull
   public final BottomSheetMessagePreviewItemModelBuilder withDefaultId() {
      // Every model given this default id carries the same "preview" string id, so two of them in
      // one list would collide.
      super.id("preview");
      return this;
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
      // Four rounds of multiplying by 31 and adding 0, followed by one more multiply, scale the
      // base hash by 31 to the fifth, with ints wrapping on overflow.
      result = (((result * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
      result = 31 * result;
      result = result + (this.avatarRenderer != null ? this.avatarRenderer.hashCode() : 0);
      result = 31 * result + (this.matrixItem != null ? this.matrixItem.hashCode() : 0);
      // body contributes the value of its hash member, and a null body contributes 0; bodyDetails
      // is folded in the same way two steps later.
      result = 31 * result + (this.body != null ? this.body.hash : 0);
      result = 31 * result + (this.bindingOptions != null ? this.bindingOptions.hashCode() : 0);
      result = 31 * result + (this.bodyDetails != null ? this.bodyDetails.hash : 0);
      result = 31 * result + (this.imageContentRenderer != null ? this.imageContentRenderer.hashCode() : 0);
      result = 31 * result + (this.data != null ? this.data.hashCode() : 0);
      result = 31 * result + (this.time != null ? this.time.hashCode() : 0);
      result = 31 * result + (this.locationUiData != null ? this.locationUiData.hashCode() : 0);
      result = 31 * result + (this.movementMethod != null ? this.movementMethod.hashCode() : 0);
      // Example: with a base hash of 0 and every value field null, each step keeps 0, and the
      // listener step then gives 1 if a listener is set and 0 if it is not.
      result = 31 * result + (this.clickListener != null ? 1 : 0);
      return result;
   }

   @NonNull
   @Override
   public final EpoxyModel hide() {
      super.hide();
      return this;
   }

   @NonNull
   public final BottomSheetMessagePreviewItemModelBuilder imageContentRenderer(@Nullable ImageContentRenderer imageContentRenderer) {
      this.onMutation();
      this.imageContentRenderer = imageContentRenderer;
      return this;
   }

   @NonNull
   @Override
   public final EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   @NonNull
   public final BottomSheetMessagePreviewItemModelBuilder locationUiData(@Nullable LocationUiData locationUiData) {
      this.onMutation();
      this.locationUiData = locationUiData;
      return this;
   }

   @NonNull
   public final BottomSheetMessagePreviewItemModelBuilder matrixItem(@Nullable MatrixItem matrixItem) {
      this.onMutation();
      this.matrixItem = matrixItem;
      return this;
   }

   @NonNull
   public final BottomSheetMessagePreviewItemModelBuilder movementMethod(@Nullable MovementMethod movementMethod) {
      this.onMutation();
      this.movementMethod = movementMethod;
      return this;
   }

   @NonNull
   @Override
   public final EpoxyModel layout(@LayoutRes int layoutRes) {
      super.layout(layoutRes);
      return this;
   }

   /**
    * time is a plain String compared with String.equals, so a new model with the same time text
    * counts as unchanged.
    */
   @NonNull
   public final BottomSheetMessagePreviewItemModelBuilder time(@Nullable String time) {
      this.onMutation();
      this.time = time;
      return this;
   }

   @NonNull
   public final BottomSheetMessagePreviewItemModelBuilder clickListener(@Nullable Function1<? super View, Unit> clickListener) {
      this.onMutation();
      this.clickListener = clickListener;
      return this;
   }

   @Override
   public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (Holder)holder);
   }

   @Override
   public final void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
      super.onVisibilityStateChanged(visibilityState, (Holder)holder);
   }

   @NonNull
   @Override
   public final EpoxyModel reset() {
      // All eleven fields go to null before super.reset, so a reset model carries over no
      // renderer, text, media, location or listener.
      this.avatarRenderer = null;
      this.matrixItem = null;
      this.body = null;
      this.bindingOptions = null;
      this.bodyDetails = null;
      this.imageContentRenderer = null;
      this.data = null;
      this.time = null;
      this.locationUiData = null;
      this.movementMethod = null;
      this.clickListener = null;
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
      // clickListener is not part of this description; every other field is printed through its
      // own toString.
      StringBuilder sb = new StringBuilder("BottomSheetMessagePreviewItem_{avatarRenderer=");
      sb.append(this.avatarRenderer);
      sb.append(", matrixItem=");
      sb.append(this.matrixItem);
      sb.append(", body=");
      sb.append(this.body);
      sb.append(", bindingOptions=");
      sb.append(this.bindingOptions);
      sb.append(", bodyDetails=");
      sb.append(this.bodyDetails);
      sb.append(", imageContentRenderer=");
      sb.append(this.imageContentRenderer);
      sb.append(", data=");
      sb.append(this.data);
      sb.append(", time=");
      sb.append(this.time);
      sb.append(", locationUiData=");
      sb.append(this.locationUiData);
      sb.append(", movementMethod=");
      sb.append(this.movementMethod);
      sb.append("}");
      sb.append(super.toString());
      return sb.toString();
   }

   @Override
   public final void unbind(EpoxyHolder holder) {
      // Each unbind overload casts and then calls unbindHolder on the base, so a holder of another
      // type throws before the base sees it.
      super.unbindHolder((Holder)holder);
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

   /**
    * This Object-typed overload makes the same cast as the EpoxyHolder one, so whichever overload
    * is chosen, the base method receives a Holder.
    */
   @Override
   public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (Holder)holder);
   }

   @Override
   public final void onVisibilityStateChanged(int visibilityState, VectorEpoxyHolder holder) {
      // The VectorEpoxyHolder overload forwards to the same base call after casting, just like the
      // EpoxyHolder and Object ones.
      super.onVisibilityStateChanged(visibilityState, (Holder)holder);
   }

   @Override
   public final void unbind(VectorEpoxyHolder holder) {
      super.unbindHolder((Holder)holder);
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

   @Override
   public final void onVisibilityStateChanged(int visibilityState, Object holder) {
      super.onVisibilityStateChanged(visibilityState, (Holder)holder);
   }

   @Override
   public final void unbind(Object holder) {
      super.unbindHolder((Holder)holder);
   }

   @NonNull
   @Override
   public final EpoxyModel id(@Nullable CharSequence key, long id) {
      super.id(key, id);
      return this;
   }
}
