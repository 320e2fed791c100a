/*
 * Declares accessors over int, long, String and EventEntity values; implementations supply the
 * storage, and nothing here fixes a call order.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.EventEntity;

public interface e5_2 {
    int C2();

    int F2();

    void R0(EventEntity value);

    void c(String value);

    String d();

    void h(String value);

    void h8(int value);

    String i();

    void j2(int value);

    EventEntity p0();

    void s(long value);

    long v();
}
