/*
 * Serves binder calls on a Binder that implements a_2, answering each known transaction code by
 * reading its arguments from the parcel and discarding them. Codes in the checked range must carry
 * the a_2 descriptor first. Codes 4, 5 and 7 write a success reply, the other handled codes reply
 * nothing, and any unhandled code goes to the Binder default.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.util7.Avatar;

import app.ipc.a_2;

public final class CustomTabsCallbackStub extends Binder implements a_2 {
    @Override  // android.os.IBinder
    public final IBinder asBinder() {
        return this;
    }

    @Override  // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String DESCRIPTOR = a_2.a;
        // Codes from 1 to 16777215 must begin with the interface token, and enforceInterface
        // throws SecurityException on a mismatch; codes outside this range skip the check.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(DESCRIPTOR);
        }
        switch (code) {
            // This code lies outside the checked range, so it is answered with the descriptor and
            // no token check.
            case 1598968902:
                reply.writeString(DESCRIPTOR);
                return true;
            case 2:
                // Reads follow the sender's write order exactly; reading the Bundle before the int
                // would misparse the rest of the parcel.
                data.readInt();
                Avatar.readTypedObject(data, Bundle.CREATOR);
                return true;
            case 3:
                data.readString();
                Avatar.readTypedObject(data, Bundle.CREATOR);
                return true;
            case 4:
                Avatar.readTypedObject(data, Bundle.CREATOR);
                // Codes 4, 5 and 7 expect a reply, so they write the no-exception header; the
                // others leave the reply empty.
                reply.writeNoException();
                return true;
            case 5:
                data.readString();
                Avatar.readTypedObject(data, Bundle.CREATOR);
                reply.writeNoException();
                return true;
            case 6:
                data.readInt();
                Avatar.readTypedObject(data, Uri.CREATOR);
                data.readInt();
                Avatar.readTypedObject(data, Bundle.CREATOR);
                return true;
            case 7:
                data.readString();
                Avatar.readTypedObject(data, Bundle.CREATOR);
                reply.writeNoException();
                // The trailing 0 is the int result the caller reads after the header.
                reply.writeInt(0);
                return true;
            case 8:
                data.readInt();
                data.readInt();
                Avatar.readTypedObject(data, Bundle.CREATOR);
                return true;
            case 9:
                Avatar.readTypedObject(data, Bundle.CREATOR);
                return true;
            case 10:
                data.readInt();
                data.readInt();
                data.readInt();
                data.readInt();
                data.readInt();
                Avatar.readTypedObject(data, Bundle.CREATOR);
                return true;
            case 11:
                Avatar.readTypedObject(data, Bundle.CREATOR);
                return true;
            case 12:
                Avatar.readTypedObject(data, Bundle.CREATOR);
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
