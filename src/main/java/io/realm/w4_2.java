/*
 * Declares seven getters and seven setters, each group with three strings, one long, one boolean
 * and one reference each to an EventEntity and a MessageSendStatusEntity.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.EventEntity;
import org.gallarel.android.sdk.internal.database.model.MessageSendStatusEntity;

public interface w4_2 {
    long C0();

    void J0(long value);

    void L(String value);

    String M();

    void Ta(EventEntity value);

    void bc(boolean value);

    void c(String value);

    String d();

    EventEntity f7();

    void i0(MessageSendStatusEntity value);

    boolean nc();

    void u(String value);

    String x();

    MessageSendStatusEntity y0();
}
