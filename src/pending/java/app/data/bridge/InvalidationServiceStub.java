/*
 * Receives Binder calls made under the androidx.room IMultiInstanceInvalidationService descriptor
 * and turns each transaction code into a call on this object viewed as
 * MultiInstanceInvalidationService$b, so any concrete subclass must be of that type. Code 1 passes
 * a callback and a string to n and replies with the int it returns; code 2 calls unregister for a
 * callback and removes an id from L; code 3 passes a string array and an id to j. Callback binders
 * are converted to MultiInstanceInvalidationCallback objects before use.
 */
package app.data.bridge;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import androidx.room.MultiInstanceInvalidationService$b;

public abstract class InvalidationServiceStub extends Binder implements IInterface {
    public InvalidationServiceStub() {
        // Attaching under the descriptor lets queryLocalInterface in the same process return this
        // object directly, without marshalling.
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) {
        try {
            MultiInstanceInvalidationCallback callback = null;
            if (i != 1) {
                if (i == 2) {
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from the descriptor, so nothing is read from a mismatched parcel.
                    parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                    IBinder readStrongBinder = parcel.readStrongBinder();
                    // A null binder leaves callback null; a same-process callback is used as is,
                    // and anything else is wrapped in a Proxy that marshals calls.
                    if (readStrongBinder != null) {
                        IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                        if (queryLocalInterface == null || !(queryLocalInterface instanceof MultiInstanceInvalidationCallback)) {
                            callback = new MultiInstanceInvalidationCallback.Stub.Proxy(readStrongBinder);
                        } else {
                            callback = (MultiInstanceInvalidationCallback) queryLocalInterface;
                        }
                    }
                    int readInt = parcel.readInt();
                    MultiInstanceInvalidationService$b multiInstanceInvalidationService$b = (MultiInstanceInvalidationService$b) this;
                    // Both removals happen while holding the lock on this$0.M, so other code
                    // locking it never sees the callback gone while its id remains, or the
                    // reverse.
                    synchronized (multiInstanceInvalidationService$b.this$0.M) {
                        multiInstanceInvalidationService$b.this$0.M.unregister(callback);
                        multiInstanceInvalidationService$b.this$0.L.remove(Integer.valueOf(readInt));
                    }
                    // The reply carries no result, only the no-exception marker.
                    parcel2.writeNoException();
                    return true;
                } else if (i == 3) {
                    parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                    int readInt = parcel.readInt();
                    String[] strArr = parcel.createStringArray();
                    ((MultiInstanceInvalidationService$b) this).j(strArr, readInt);
                    // Nothing is written to the reply parcel for code 3 before returning true.
                    return true;
                } else if (i != 1598968902) {
                    return super.onTransact(i, parcel, parcel2, i2);
                } else {
                    parcel2.writeString("androidx.room.IMultiInstanceInvalidationService");
                    return true;
                }
            } else {
                parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                IBinder readStrongBinder2 = parcel.readStrongBinder();
                if (readStrongBinder2 != null) {
                    IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                    if (queryLocalInterface2 == null || !(queryLocalInterface2 instanceof MultiInstanceInvalidationCallback)) {
                        callback = new MultiInstanceInvalidationCallback.Stub.Proxy(readStrongBinder2);
                    } else {
                        callback = (MultiInstanceInvalidationCallback) queryLocalInterface2;
                    }
                }
                // Arguments are read in the order the caller wrote them: the callback binder
                // first, then the string.
                int clientId = ((MultiInstanceInvalidationService$b) this).n(callback, parcel.readString());
                parcel2.writeNoException();
                parcel2.writeInt(clientId);
                return true;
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
