/*
 * Protobuf message class whose only code passes its constructor argument to the superclass.
 */
package app.proto;

import com.google.protobuf.b3_2;
import com.google.protobuf.i4_2;
import com.google.protobuf.u2_2;

public final class ProtoBaseMessage extends u2_2 implements i4_2 {

    public ProtoBaseMessage(b3_2 defaultInstanceHolder) {
        super(defaultInstanceHolder);
    }

}
