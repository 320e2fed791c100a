package app.timeline;

import io.realm.e1_2;

import org.gallarel.android.sdk.internal.session.room.timeline.LoadTimelineStrategy;

public final class DeletionListener implements e1_2 {
    public final LoadTimelineStrategy strategy;

    public DeletionListener(LoadTimelineStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public final void a(Object data, ex.l_2 changeSet) {
        LoadTimelineStrategy loadStrategy = this.strategy;
        int[] deletions = changeSet.d();
        // Only deletions fire the callback, and the deleted indices are not passed on.
        if (deletions.length != 0) {
            loadStrategy.d.p.invoke();
        }
    }
}
