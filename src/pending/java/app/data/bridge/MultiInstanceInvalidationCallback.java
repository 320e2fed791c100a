/*
 * Declares the single onInvalidated callback and a client-side Proxy that sends it over Binder to
 * a remote object. The Proxy writes the interface token and the string array into a parcel, sends
 * it as transaction code 1, and recycles the parcel afterwards.
 */
package app.data.bridge;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface MultiInstanceInvalidationCallback extends IInterface {
    void onInvalidated(String[] strArr);

    public static abstract class Stub extends Binder implements MultiInstanceInvalidationCallback {
        public static final int defaultTransactionCode = 0;

        public static final class Proxy implements MultiInstanceInvalidationCallback {
            /**
             * The remote binder every call goes through; asBinder returns it.
             */
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onInvalidated(String[] strArr) {
                try {
                    Parcel obtain = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                        obtain.writeStringArray(strArr);
                        // Flag 1 is IBinder.FLAG_ONEWAY and the reply parcel is null, so the call
                        // returns without waiting for the receiver.
                        if (!this.remote.transact(1, obtain, (Parcel) null, 1)) {
                            int unusedCode = Stub.defaultTransactionCode;
                        }
                    } finally {
                        // Recycling in finally returns the parcel to the pool even when transact
                        // throws.
                        obtain.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrowUnchecked(thrown);
                }
            }

            // Rethrows any throwable, checked or not, without declaring it.
            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
