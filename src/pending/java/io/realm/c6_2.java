package io.realm;

import model.PushConditionEntity;

/**
 * Accessor contract. Each setter's parameter name gives the field it writes.
 */
public interface c6_2 {
    boolean P0();
    String T7();
    void Xb(String name);
    String Z();
    void f1(u1_2<PushConditionEntity> conditions);
    void g0(String key);
    u1_2<PushConditionEntity> g6();
    String r5();
    void ub(boolean enabled);
    void ya(String code);
}
