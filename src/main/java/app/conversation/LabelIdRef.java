/*
 * Refers to one label by numeric id, with value equality on that id and a string id of the form
 * label_<id>.
 */
package app.conversation;

import com.google.android.gms.internal.measurement.r4_2;

public final class LabelIdRef implements LabelRef {
    public final long labelId;

    public LabelIdRef(long j) {
        this.labelId = j;
    }

    @Override
    public final String asStringId() {
        // For id 42 this yields "label_42".
        return "label_" + this.labelId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LabelIdRef)) {
            return false;
        }
        LabelIdRef labelIdRef = (LabelIdRef) obj;
        if (this.labelId != labelIdRef.labelId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same long that equals compares, so equal refs always get equal hashes.
        return Long.hashCode(this.labelId);
    }

    @Override
    public final String toString() {
        return r4_2.j(this.labelId, "Label(labelId=", ")");
    }
}
