/*
 * Accessor contract for name, key and code strings, an enabled flag and a RealmList of
 * PushConditionEntity conditions.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.PushConditionEntity;

public interface c6_2 {
    boolean P0();
    String T7();
    void Xb(String name);
    String Z();
    void f1(RealmList<PushConditionEntity> conditions);
    void g0(String key);
    RealmList<PushConditionEntity> g6();
    String r5();
    void ub(boolean enabled);
    void ya(String code);
}
