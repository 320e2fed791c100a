/*
 * Keeps a UCropView, set once by the constructor, in a final field of a CropStateListener.
 */
package app.ucrop.holder;

import com.yalantis.ucrop.view.UCropView;

import crop.CropStateListener;

public final class CropViewHolder implements CropStateListener {
   public final UCropView cropView;

   public CropViewHolder(UCropView view) {
      this.cropView = view;
   }
}
