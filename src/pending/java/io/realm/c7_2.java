/*
 * Accessor contract for a large entity with getters and setters over strings, primitive and boxed
 * numbers and flags, and u1_2 lists of String, RuleEntity, ItemEntity and StepEntity. It also
 * covers single links to BridgeEventEntity, ScheduleEntity, SettingsEntity and MetaEntity. Method
 * names don't pair getters with setters, so which setter matches which getter is settled only by
 * the implementing class. SettingsEntity appears in three getters (l1, Yb, xb) and three setters
 * (O2, o5, r2). String lists likewise have four getters and four setters.
 */
package io.realm;

import meta.MetaEntity;
import org.gallarel.android.sdk.internal.database.model.BridgeEventEntity;
import model.ItemEntity;
import model.RuleEntity;
import model.ScheduleEntity;
import model.SettingsEntity;
import model.StepEntity;

public interface c7_2 {
    void A0(boolean value);
    void A1(int value);
    void A9(String value);
    void B(String value);
    void B1(boolean value);
    boolean B4();
    u1_2<RuleEntity> D7();
    /**
     * Boxed Integer return, so null is a possible value, unlike the int getters a9, g7, i3 and s4.
     */
    Integer E3();
    BridgeEventEntity F();
    String Fa();
    /**
     * One of four u1_2<String> getters, with H7, M3, q1 and s3.
     */
    u1_2<String> H7();
    void Ha(u1_2<ItemEntity> value);
    String I2();
    String J();
    void K2(u1_2<String> value);
    void K8(String value);
    void L8(ScheduleEntity value);
    u1_2<String> M3();
    void N9(u1_2<String> value);
    void O2(SettingsEntity value);
    /**
     * Boxed Long, as are a2 and the setters i8 and t9, so each can carry null.
     */
    Long Q1();
    void Q3(String value);
    boolean Q6();
    void Q8(u1_2<String> value);
    void R1(boolean value);
    void R7(boolean value);
    void R9(String value);
    String Sb();
    void T0(boolean value);
    void U1(boolean value);
    void U4(String value);
    ScheduleEntity V();
    u1_2<ItemEntity> V1();
    void W2(int value);
    u1_2<StepEntity> W3();
    boolean W7();
    boolean X2();
    String Y2();
    String Y4();
    void Ya(Integer value);
    SettingsEntity Yb();
    void a(String value);
    boolean a0();
    Long a2();
    int a9();
    String b();
    void b5(boolean value);
    boolean c8();
    void d8(boolean value);
    void da(String value);
    String e4();
    void ea(String value);
    String eb();
    void f6(int value);
    void fc(String value);
    int g7();
    boolean h3();
    void hc(Integer value);
    int i3();
    void i8(Long value);
    void ic(boolean value);
    MetaEntity jb();
    Integer k2();
    void k3(u1_2<StepEntity> value);
    boolean ka();
    void kb(boolean value);
    void kc(u1_2<RuleEntity> value);
    boolean l0();
    SettingsEntity l1();
    boolean lb();
    void m(String value);
    String m5();
    void n7(BridgeEventEntity value);
    void na(u1_2<String> value);
    String o2();
    boolean o4();
    void o5(SettingsEntity value);
    void oa(String value);
    String p();
    void p8(String value);
    void pc(boolean value);
    String q();
    u1_2<String> q1();
    boolean q5();
    void r(String value);
    void r2(SettingsEntity value);
    String s1();
    u1_2<String> s3();
    int s4();
    /**
     * Takes a boxed Boolean, so null fits the type, unlike the primitive boolean setters.
     */
    void s6(Boolean value);
    void t9(Long value);
    void u2(String value);
    void u7(int value);
    boolean ua();
    void v3(MetaEntity value);
    void v8(String value);
    String w1();
    void w9(boolean value);
    void x3(boolean value);
    SettingsEntity xb();
    String y1();
    String y2();
    void z2(String value);
    /**
     * Only getter returning a boxed Boolean; the other flag getters return primitive boolean.
     */
    Boolean z7();
    String z9();
    void zb(String value);
}
