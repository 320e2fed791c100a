/*
 * Serves CheckIfCanReplyEventUseCase, which takes no dependencies, so one factory object is
 * enough: create() always returns the same shared instance, while get() still builds a fresh use
 * case each time.
 */
package im.vector.app.features.home.room.detail.timeline.action;

import dagger.internal.Factory;

public final class CheckIfCanReplyEventUseCase_Factory implements Factory<CheckIfCanReplyEventUseCase> {

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialised, so class loading makes it lazy and
         * single.
         */
        private static final CheckIfCanReplyEventUseCase_Factory INSTANCE = new CheckIfCanReplyEventUseCase_Factory();

        private InstanceHolder() {}

        public static CheckIfCanReplyEventUseCase_Factory instance() {
            return INSTANCE;
        }
    }

    public static CheckIfCanReplyEventUseCase_Factory create() {
        return InstanceHolder.instance();
    }

    public static CheckIfCanReplyEventUseCase newInstance() {
        return new CheckIfCanReplyEventUseCase();
    }

    @Override
    public CheckIfCanReplyEventUseCase get() {
        return newInstance();
    }
}
