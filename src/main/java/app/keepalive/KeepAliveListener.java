/*
 * Defines a two-method callback that one process can invoke in another through Binder. The nested
 * Stub receives transactions on the implementing side, checks the interface token and dispatches
 * code 1 to onError and code 2 to onSuccess. Proxy, handed out by asInterface when the binder
 * belongs to another process, writes the same token and arguments into a Parcel and sends them
 * under the matching code. Both sides must agree on the descriptor string, the codes and the order
 * in which arguments are written and read.
 */
package app.keepalive;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface KeepAliveListener extends IInterface {
    void onSuccess() throws RemoteException;

    void onError(String errorMessage) throws RemoteException;

    abstract class Stub extends Binder implements KeepAliveListener {

        public Stub() {
            // Registering under the descriptor makes queryLocalInterface on this object return the
            // object itself, so asInterface can skip the proxy within the same process.
            this.attachInterface(this, "com.example.keepalive.IKeepAliveListener");
        }

        /**
         * A null binder gives null, a same-process implementation is returned directly, and any
         * other binder is wrapped in a new Proxy.
         */
        public static KeepAliveListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.example.keepalive.IKeepAliveListener");
                return iin != null && iin instanceof KeepAliveListener ? (KeepAliveListener) iin : new Stub.Proxy(obj);
            }
        }

        /**
         * Returning true tells Binder the code was handled; unknown codes fall through to Binder's
         * own handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // Rejects the call when the token the caller wrote first does not match this
                    // descriptor, before any argument is read.
                    data.enforceInterface("com.example.keepalive.IKeepAliveListener");
                    String _arg0 = data.readString();
                    this.onError(_arg0);
                    // Marks a normal return so the caller's readException completes without
                    // throwing.
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.example.keepalive.IKeepAliveListener");
                    this.onSuccess();
                    reply.writeNoException();
                    return true;
                // Answers a descriptor query with the descriptor string alone, without reading a
                // token.
                case 1598968902:
                    reply.writeString("com.example.keepalive.IKeepAliveListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Fallback used by Proxy when the remote side does not handle a code; null unless
         * defaultImpl has been assigned.
         */
        public static KeepAliveListener getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        public static class Proxy implements KeepAliveListener {
            /**
             * Static, so one fallback is shared by every proxy instance.
             */
            public static KeepAliveListener defaultImpl;
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void onSuccess() throws RemoteException {
                // Both parcels come from a pool and are recycled in finally, so they are returned
                // even when transact throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.example.keepalive.IKeepAliveListener");
                    // Flags 0 makes a blocking call that waits for the reply.
                    boolean _status = this.remote.transact(2, _data, _reply, 0);
                    // A false status means the remote side did not handle code 2; the call then
                    // goes to the default implementation if one exists, and the reply is not read.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onSuccess();
                        return;
                    }

                    // Rethrows an exception the remote side wrote into the reply, or returns
                    // quietly after writeNoException.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void onError(String errorMessage) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.example.keepalive.IKeepAliveListener");
                    // Written after the token, matching the order in which Stub reads for code 1.
                    _data.writeString(errorMessage);
                    boolean _status = this.remote.transact(1, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onError(errorMessage);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

        }
    }
}
