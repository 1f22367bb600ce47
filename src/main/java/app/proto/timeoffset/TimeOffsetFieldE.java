/*
 * Final u2_2 subclass implementing i4_2; its constructor only passes the b3_2 to super.
 */
package app.proto.timeoffset;

import com.google.protobuf.b3_2;
import com.google.protobuf.i4_2;
import com.google.protobuf.u2_2;

public final class TimeOffsetFieldE extends u2_2 implements i4_2 {

    public TimeOffsetFieldE(b3_2 defaultInstanceHolder) {
        super(defaultInstanceHolder);
    }

}
