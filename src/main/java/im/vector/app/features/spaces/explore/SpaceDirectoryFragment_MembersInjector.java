/*
 * Fills the three injectable fields of a SpaceDirectoryFragment. injectMembers resolves each
 * provider and hands the result to a static setter that writes the field directly. The setters can
 * also be called on their own with ready instances. Because the setters assign fields from another
 * class, those fields must be accessible from this package, so they cannot be private.
 */
package im.vector.app.features.spaces.explore;

import dagger.MembersInjector;

import im.vector.app.features.permalink.PermalinkHandler;

import javax.inject.Provider;

import im.vector.app.core.resources.ColorProvider;

public final class SpaceDirectoryFragment_MembersInjector implements MembersInjector<SpaceDirectoryFragment> {
   private final Provider<SpaceDirectoryController> epoxyControllerProvider;
   private final Provider<PermalinkHandler> permalinkHandlerProvider;
   private final Provider<ColorProvider> colorProvider;

   /**
    * Stores providers only; nothing is resolved until injectMembers runs.
    */
   public SpaceDirectoryFragment_MembersInjector(Provider<SpaceDirectoryController> epoxyControllerProvider, Provider<PermalinkHandler> permalinkHandlerProvider, Provider<ColorProvider> colorProvider) {
      this.epoxyControllerProvider = epoxyControllerProvider;
      this.permalinkHandlerProvider = permalinkHandlerProvider;
      this.colorProvider = colorProvider;
   }

   public static MembersInjector<SpaceDirectoryFragment> create(Provider<SpaceDirectoryController> epoxyControllerProvider, Provider<PermalinkHandler> permalinkHandlerProvider, Provider<ColorProvider> colorProvider) {
      return new SpaceDirectoryFragment_MembersInjector(epoxyControllerProvider, permalinkHandlerProvider, colorProvider);
   }

   public static void injectColorProvider(SpaceDirectoryFragment fragment, ColorProvider colorProvider) {
      // Plain field assignment: any previous value is overwritten and nothing is checked for null.
      fragment.colorProvider = colorProvider;
   }

   public static void injectEpoxyController(SpaceDirectoryFragment fragment, SpaceDirectoryController epoxyController) {
      fragment.epoxyController = epoxyController;
   }

   public static void injectPermalinkHandler(SpaceDirectoryFragment fragment, PermalinkHandler permalinkHandler) {
      fragment.permalinkHandler = permalinkHandler;
   }

   /**
    * Fields are filled in this order: controller, permalink handler, then colour provider. Each
    * call gets fresh values from the providers, so injecting twice may replace instances depending
    * on their scopes.
    */
   public void injectMembers(SpaceDirectoryFragment fragment) {
      injectEpoxyController(fragment, this.epoxyControllerProvider.get());
      injectPermalinkHandler(fragment, this.permalinkHandlerProvider.get());
      injectColorProvider(fragment, this.colorProvider.get());
   }
}
