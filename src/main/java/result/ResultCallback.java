/*
 * Defines a one-method binder interface that delivers an int result code with an optional Bundle,
 * together with the marshalling for both sides. Stub.asInterface returns the local object when the
 * binder belongs to this process and otherwise wraps the binder in a Proxy. Proxy.onResult writes
 * the interface token, the code, a presence flag and the bundle into a parcel and sends it
 * one-way. Stub.onTransact reads the same layout in the same order and calls onResult.
 */
package result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {
    /**
     * Both sides must use the same string, because enforceInterface and queryLocalInterface
     * compare against it.
     */
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    abstract class ParcelHelper {
        private static Object readParcelable(Parcel in, Parcelable.Creator creator) {
            // A presence flag of 0 means null, and any other value means a parcelable follows.
            // This matches the 1 or 0 that Proxy writes.
            if (in.readInt() != 0) {
                return creator.createFromParcel(in);
            }
            return null;
        }
    }

    abstract class Stub extends Binder implements ResultCallback {
        public Stub() {
            // After attachInterface, queryLocalInterface on this binder returns this object, which
            // is how asInterface skips the proxy inside one process.
            attachInterface(this, DESCRIPTOR);
        }

        public static ResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof ResultCallback)) {
                return (ResultCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // The token is checked for call codes, so a parcel written for another interface is
            // rejected before anything is read from it.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            // Answers an interface query with the descriptor alone.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }

            if (code == FIRST_CALL_TRANSACTION) {
                // Reads the int first and then the flag and the bundle, in the order Proxy wrote
                // them.
                onResult(data.readInt(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                return true;
            }

            // Any other code falls through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ResultCallback {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onResult(int result, Bundle resultData) {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(result);
                    if (resultData != null) {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    } else {
                        // The flag 0 tells the receiving side that no bundle follows.
                        data.writeInt(0);
                    }
                    // One-way call, no reply is read
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
                } catch (RemoteException e) {
                    // The remote side is gone, so there is nobody to deliver the result to
                } finally {
                    // The parcel is recycled on every path, including when transact throws.
                    data.recycle();
                }
            }
        }
    }

    void onResult(int result, Bundle resultData);
}
