/*
 * Binder interface whose stub's asInterface turns an IBinder into an ObjectWrapper. A null binder
 * gives null, a local object found under the descriptor is returned directly, and any other binder
 * is wrapped in ObjectWrapperProxy.
 */
package app.wrapper;

import android.os.IBinder;
import android.os.IInterface;

import binder.BaseStub;

public interface ObjectWrapper extends IInterface {
    public static abstract class ObjectWrapperStub extends BaseStub implements app.wrapper.ObjectWrapper {
        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static app.wrapper.ObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // The descriptor must match the one passed to super in the stub constructor.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof app.wrapper.ObjectWrapper) {
                return (app.wrapper.ObjectWrapper) queryLocalInterface;
            }
            return new ObjectWrapperProxy(iBinder);
        }
    }
}
