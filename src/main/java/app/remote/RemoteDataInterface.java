/*
 * Receives one kind of Binder call and unpacks its arguments for transmitData. Stub registers
 * itself under DESCRIPTOR and answers the interface query with that token. For transmitData it
 * reads six values from the parcel in a fixed order, then calls the subclass's implementation. Any
 * other transaction code falls through to Binder's default handling.
 */
package app.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteDataInterface extends IInterface {
	abstract class Stub extends Binder implements RemoteDataInterface {

		/**
		 * The caller must write this same token, or enforceInterface rejects the transaction.
		 */
		private static final java.lang.String DESCRIPTOR = "com.midetro.android.roadtrans.driver.IMyAidlInterface";
		
		static final int TRANSATION_transmitData = FIRST_CALL_TRANSACTION;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;
			case TRANSATION_transmitData:
				data.enforceInterface(DESCRIPTOR);
				// Reads must follow the sender's write order: int, long, int-as-boolean, float,
				// double, string.
				int route_id = data.readInt();
				long left_distance = data.readLong();
				// The boolean travels as an int, and any nonzero value reads as true.
				boolean digit = data.readInt() != 0;
				float remain_distance = data.readFloat();
				double expect = data.readDouble();
				String route = data.readString();
				this.transmitData(route_id, left_distance, digit, remain_distance, expect, route);
				reply.writeNoException();
				return true;
			}
			return super.onTransact(code, data, reply, flags);
		}

	}
	public void transmitData(int route_id, long left_distance, boolean digit, float remain_distance, double expect, String route) throws RemoteException;
}
