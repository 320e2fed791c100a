/*
 * Declares the accessor set for a large record model: many string getters and setters, nullable
 * Long values, a primitive int, two primitive boolean reads with matching setters, and a
 * records.LinkedRecord reference. Implementations hold the field state, while the interface fixes
 * only the method names and types.
 */
package io.realm;

public interface a5 {
    void B0(int level);

    void B6(Long updatedAt);

    String E7();

    String F7();

    String Fb();

    void G9(String subject);

    void Hb(String summary);

    void I(String body);

    void J1(String tag);

    boolean Jb();

    Long Q();

    void Q0(Long timestamp);

    records.LinkedRecord Q2();

    String S1();

    void T1(String location);

    void U0(String category);

    String W();

    boolean X3();

    void Za(String icon);

    void a(String title);

    Long a4();

    String b();

    void c(String description);

    /**
     * Takes a records.LinkedRecord instance, which is the only object-typed parameter in this
     * interface.
     */
    void ca(records.LinkedRecord owner);

    String d();

    Long d0();

    void d6(boolean active);

    String ga();

    String gc();

    void h0(Long version);

    String hb();

    void i5(boolean visible);

    void k7(String kind);

    void k9(String header);

    void m1(String email);

    String n();

    String n1();

    void o(String name);

    void oc(String caption);

    String r9();

    String s2();

    void u(String url);

    String x();

    int x0();

    String y();

    void z5(String path);
}
