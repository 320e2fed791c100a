/*
 * Accessor contract whose setters take version, title, description, label, icon URL, URL and type
 * values.
 */
package io.realm;

public interface c4_2 {
    void E9(Integer version);

    Integer J5();

    String N();

    void P(String description);

    void Ra(String title);

    void a(String iconUrl);

    String b();

    void e(String label);

    String f();

    String j();

    void k(String url);

    String q4();

    void t(String type);

    String w();
}
