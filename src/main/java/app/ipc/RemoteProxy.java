/*
 * Client-side Binder proxy. Each call writes the interface token b.d_2.b_3 followed by its
 * arguments into a Parcel, sends it to remote with a fixed transaction code, and turns the reply's
 * int into a boolean. remote must be set before any call, because transact on null throws.
 */
package app.ipc;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy implements b.d_2 {

    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Writes callback, uri, bundle and then the int -1, which the receiving side must read in that
     * same order; the transaction code is 4.
     */
    public final boolean sendEvent(t.b_2 callback, Uri uri, Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(b.d_2.b_3);
            data.writeStrongInterface(callback);
            s8.a_2.H(data, uri);
            s8.a_2.H(data, bundle);
            data.writeInt(-1);
            // Flag 0 makes this a two-way call that blocks until the reply arrives.
            this.remote.transact(4, data, reply, 0);
            // Rethrows any exception the remote side wrote, before the result is read.
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean registerCallback(t.b_2 callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(b.d_2.b_3);
            data.writeStrongInterface(callback);
            this.remote.transact(3, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Sends only a zero long under code 2; a nonzero reply int gives true.
     */
    public final boolean ping() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(b.d_2.b_3);
            data.writeLong(0L);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
