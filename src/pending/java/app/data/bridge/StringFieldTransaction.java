/*
 * Holds one possibly null string used either as a Realm transaction or as a database call through
 * apply.
 */
package app.data.bridge;


import kotlin.jvm.internal.Intrinsics;
import io.realm.RealmModel;
import io.realm.Realm;

public final class StringFieldTransaction implements s.a_2, Realm.Transaction {
    public final String value;

    public StringFieldTransaction(String str) {
        this.value = str;
    }

    @Override
    public final void execute(Realm realm) {
        String str = this.value;
        Intrinsics.checkNotNullExpressionValue(realm, "realm");
        // Both chains run first, for m70.a_2 and m70.b, whether or not value is null.
        realm.p1(m70.a_2.class).j().c();
        realm.p1(m70.b.class).j().c();
        // With a null value the transaction stops here; otherwise the object from vb.f_2.k0 is
        // reused, or one is created, and N1 receives the value.
        if (str != null) {
            m70.a_2 existing = vb.f_2.k0(realm);
            if (existing == null) {
                RealmModel created = realm.k0(m70.a_2.class);
                Intrinsics.checkNotNullExpressionValue(created, "this.createObject(T::class.java)");
                existing = (m70.a_2) created;
            }
            existing.N1(str);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Passes value to s and always returns null.
        String str = this.value;
        ((androidx.sqlite.db.SupportSQLiteDatabase) obj).s(str);
        return null;
    }
}
