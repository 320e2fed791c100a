/*
 * Supplies SpacePreviewSharedActionViewModel objects, which need no dependencies. create() always
 * returns one shared factory held in InstanceHolder, while get() and newInstance() build a new
 * view model on every call.
 */
package im.vector.app.features.spaces;

import dagger.internal.Factory;

public final class SpacePreviewSharedActionViewModel_Factory
        implements Factory<SpacePreviewSharedActionViewModel> {

    /**
     * INSTANCE is built when InstanceHolder is first used, so the single factory exists only once
     * create() has been called.
     */
    public static final class InstanceHolder {
        private static final SpacePreviewSharedActionViewModel_Factory INSTANCE = new
                SpacePreviewSharedActionViewModel_Factory();

        private InstanceHolder() {
        }

        public static SpacePreviewSharedActionViewModel_Factory instance() {
            return INSTANCE;
        }
    }

    public static SpacePreviewSharedActionViewModel_Factory create() {
        return InstanceHolder.instance();
    }

    public static SpacePreviewSharedActionViewModel newInstance() {
        return new SpacePreviewSharedActionViewModel();
    }

    @Override
    public SpacePreviewSharedActionViewModel get() {
        return newInstance();
    }
}
