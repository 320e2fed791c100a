/*
 * Monarchy mapper that turns each ThreePidResult Realm model into the value returned by
 * ProfileInfoMapper.map, reading the mapper from the owning DefaultFinalizeAddingThreePidTask.
 */
package app.profile.factory;

import com.zhuinden.monarchy.Monarchy;

import entity.ThreePidResult;
import io.realm.RealmModel;
import org.gallarel.android.sdk.internal.session.profile.DefaultFinalizeAddingThreePidTask;

public final class FinalizeThreePidFunction implements Monarchy.Mapper {

    public final DefaultFinalizeAddingThreePidTask task;

    public FinalizeThreePidFunction(final DefaultFinalizeAddingThreePidTask task) {
        this.task = task;
    }

    @Override
    public Object map(final RealmModel model) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.task, "this$0");
        ProfileInfoMapper profileInfoMapper = this.task.profileInfoMapper;
        // The cast throws ClassCastException for any other RealmModel. The getClass call throws
        // NullPointerException when the task's mapper is null, before the static map call runs.
        ThreePidResult result = (ThreePidResult) model;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "it");
        profileInfoMapper.getClass();
        return ProfileInfoMapper.map(result);
    }
}
