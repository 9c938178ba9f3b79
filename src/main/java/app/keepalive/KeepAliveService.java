/*
 * Declares the Binder interface through which clients ask whether the service is running, register
 * a KeepAliveData entry together with a callback, and fetch the stored entries. Only the receiving
 * side appears here: Stub unpacks each transaction code, calls the abstract method a subclass
 * implements, and writes the result into the reply.
 */
package app.keepalive;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import app.keepalive.model.KeepAliveData;

public interface KeepAliveService extends IInterface {
    boolean isRunning() throws RemoteException;

    boolean keepAlive(KeepAliveData data, KeepAliveListener listener) throws RemoteException;

    List<KeepAliveData> getKeepAliveList() throws RemoteException;

    abstract class Stub extends Binder implements KeepAliveService {

        public Stub() {
            this.attachInterface(this, "com.example.keepalive.IKeepAliveService");
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.example.keepalive.IKeepAliveService");
                    app.keepalive.model.KeepAliveData _arg0;
                    // A leading int says whether an object follows: 0 means the caller sent null,
                    // and any other value means the fields come next in writeToParcel order.
                    if (0 != data.readInt()) {
                        _arg0 = KeepAliveData.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    // The listener arrives as a binder; asInterface turns it into a proxy or a
                    // local object so keepAlive can call back, and a null binder gives a null
                    // listener.
                    KeepAliveListener _arg1 = KeepAliveListener.Stub.asInterface(data.readStrongBinder());
                    boolean _result = this.keepAlive(_arg0, _arg1);
                    reply.writeNoException();
                    // Booleans travel as an int, 1 for true and 0 for false.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case 2:
                    data.enforceInterface("com.example.keepalive.IKeepAliveService");
                    List<KeepAliveData> _result1 = this.getKeepAliveList();
                    reply.writeNoException();
                    // Writes the list size followed by each entry through its writeToParcel.
                    reply.writeTypedList(_result1);
                    return true;
                case 3:
                    data.enforceInterface("com.example.keepalive.IKeepAliveService");
                    boolean _result2 = this.isRunning();
                    reply.writeNoException();
                    reply.writeInt(_result2 ? 1 : 0);
                    return true;
                case 1598968902:
                    reply.writeString("com.example.keepalive.IKeepAliveService");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
