/*
 * Keeps a UCropView, set once by the constructor, in a final CropCallback.
 */
package app.ucrop.holder;

import com.yalantis.ucrop.view.UCropView;

import crop.CropCallback;

public final class CropViewWrapper implements CropCallback {
   public final UCropView cropView;

   public CropViewWrapper(UCropView view) {
      this.cropView = view;
   }
}
