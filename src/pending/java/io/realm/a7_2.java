/*
 * Declares accessors for a model with string fields, one nullable Boolean and one primitive
 * boolean, and a references.RealmReference value that is read and set as a single object.
 */
package io.realm;

public interface a7_2 {
    void B(String avatarUrl);

    void C(String bio);

    void I5(Boolean verified);

    String J();

    void M9(references.RealmReference settings);

    String R();

    void T0(boolean enabled);

    Boolean W4();

    void a(String locale);

    boolean a0();

    String b();

    void e(String timezone);

    String f();

    String g();

    void l(String website);

    void m(String company);

    String p();

    references.RealmReference p1();

    String q();

    void r(String title);
}
