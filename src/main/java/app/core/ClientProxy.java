/*
 * Binder client proxy that packs a callback object, a name, a number and a second callback object
 * into a parcel. It sends the parcel with an integer selector and turns the returned binder into a
 * RemoteObject. Both methods share one layout and differ only in the selector: 2 for callCreate
 * and 3 for callRemove.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.parcel.ParcelHelper;
import app.remote.RemoteObject;
import app.remote.RemoteObjectStub;

import com.google.android.gms.internal.measurement.x_2;

public final class ClientProxy extends x_2 {
    public ClientProxy(IBinder binder, String name, int number) {
        super(binder, name, number);
    }

    public final RemoteObject callCreate(RemoteObjectStub object, String name, int number, RemoteObjectStub extra) throws RemoteException {
        Parcel data = H();
        // The write order is the wire layout: object, name, number, extra. The receiving side
        // reads parcel fields in this same sequence, so reordering them would break decoding.
        ParcelHelper.writeInterface(data, object);
        data.writeString(name);
        data.writeInt(number);
        ParcelHelper.writeInterface(data, extra);
        Parcel reply = d(data, 2);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        // The binder is read before recycling, because a recycled parcel must not be read again.
        reply.recycle();
        return result;
    }

    public final RemoteObject callRemove(RemoteObjectStub object, String name, int number, RemoteObjectStub extra) throws RemoteException {
        Parcel data = H();
        ParcelHelper.writeInterface(data, object);
        data.writeString(name);
        data.writeInt(number);
        ParcelHelper.writeInterface(data, extra);
        Parcel reply = d(data, 3);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
