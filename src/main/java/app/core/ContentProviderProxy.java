/*
 * Binder client proxy with four calls that write their arguments into a parcel, send it with a
 * per-method integer selector and return the reply's binder as a RemoteObject. callOpen uses 2,
 * callClose 4, callSchedule 7 and callRegister 8. Only callRegister sends a second callback
 * object, and only callSchedule sends a flag and a long in place of the int.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.parcel.ParcelHelper;
import app.remote.RemoteObject;
import app.remote.RemoteObjectStub;

import com.google.android.gms.internal.measurement.x_2;

public final class ContentProviderProxy extends x_2 {
    public ContentProviderProxy(IBinder binder, String name, int number) {
        super(binder, name, number);
    }

    public final RemoteObject callClose(RemoteObjectStub object, String name, int number) throws RemoteException {
        Parcel data = H();
        ParcelHelper.writeInterface(data, object);
        data.writeString(name);
        data.writeInt(number);
        // callClose and callOpen write the same fields in the same order, so the selector alone
        // tells them apart.
        Parcel reply = d(data, 4);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject callOpen(RemoteObjectStub object, String name, int number) throws RemoteException {
        Parcel data = H();
        ParcelHelper.writeInterface(data, object);
        data.writeString(name);
        data.writeInt(number);
        Parcel reply = d(data, 2);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject callRegister(RemoteObjectStub object, String name, int number, RemoteObjectStub extra) throws RemoteException {
        Parcel data = H();
        ParcelHelper.writeInterface(data, object);
        data.writeString(name);
        data.writeInt(number);
        // The extra callback goes last, after the number, matching the order in which the receiver
        // reads the fields.
        ParcelHelper.writeInterface(data, extra);
        Parcel reply = d(data, 8);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        // Recycling comes only after the binder is read, because the parcel must not be used once
        // it has been returned to the pool.
        reply.recycle();
        return result;
    }

    public final RemoteObject callSchedule(RemoteObjectStub object, String name, boolean flag, long number) throws RemoteException {
        Parcel data = H();
        ParcelHelper.writeInterface(data, object);
        data.writeString(name);
        // The flag travels as an int, with true becoming 1 and false becoming 0, and the long is
        // written right after it.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(number);
        Parcel reply = d(data, 7);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
