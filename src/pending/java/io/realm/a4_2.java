/*
 * Declares the accessors that an implementing model supplies: string fields, Long and Integer
 * values that may be null, and a u1_2 collection of KeyRequestReplyEntity items that is read and
 * written as a whole.
 */
package io.realm;

public interface a4_2 {
    void G8(String nickname);

    String I8();

    u1_2<keyrequest.KeyRequestReplyEntity> K1();

    String L1();

    String L3();

    void Oa(String address);

    void Q9(Long createdAt);

    Long T2();

    void X8(String phone);

    String Z3();

    void Z5(String avatar);

    void a(String note);

    String b();

    String ia();

    void lc(String displayName);

    Integer w2();

    void y4(u1_2<keyrequest.KeyRequestReplyEntity> items);

    void y9(Integer rank);
}
