/*
 * A single Parcelable.Creator that rebuilds one of five types from a Parcel, picked by the kind
 * given at construction. createFromParcel and newArray switch on the same kind, so an instance
 * must be paired with the type its kind selects. Kinds 0 to 2 read flow block data field by field,
 * and kinds 3 and 4 hand back shared validation singletons. Any kind other than 0 to 3 takes the
 * NextPost branch in both methods.
 */
package app.automation.flow;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.automation.KeyboardBo;
import com.evrilin.ui.automations.host.base.domain.FlowBlockContext;
import com.evrilin.ui.automations.host.base.domain.FlowBlockContextOperation;
import com.evrilin.ui.automations.host.base.domain.FlowTextBlockBo;
import com.evrilin.ui.automations.host.base.domain.FlowValidator;
import com.evrilin.ui.automations.host.base.domain.FlowMessagesOperation;

import java.util.ArrayList;

public final class FlowBlockCreator implements Parcelable.Creator {

    // Selects which Parcelable type this creator builds.
    public final int kind;

    public FlowBlockCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each branch must read values in exactly the order they were written. Each branch also
        // throws a NullPointerException when the parcel is null, before reading anything.
        switch (this.kind) {
            case 0:
                if (parcel != null) {
                    // Three strings come first, then a ChannelId. The ChannelId is read with
                    // FlowBlockContext's class loader so that its Parcelable class can be
                    // resolved.
                    return new FlowBlockContext(parcel.readString(), parcel.readString(), parcel.readString(), (ChannelId) parcel.readParcelable(FlowBlockContext.class.getClassLoader()));
                }
                throw new NullPointerException("in is marked non-null but is null");
            case 1:
                if (parcel != null) {
                    // The operation was written as its enum name and is converted back with
                    // valueOf, which throws if the stored string is null or names no constant.
                    return new FlowBlockContextOperation(parcel.readString(), parcel.readString(), parcel.readString(), FlowMessagesOperation.valueOf(parcel.readString()));
                }
                throw new NullPointerException("in is marked non-null but is null");
            case 2:
                if (parcel != null) {
                    String id = parcel.readString();
                    String flowId = parcel.readString();
                    String previousItemId = parcel.readString();
                    String nextItemId = parcel.readString();
                    // A count precedes the keyboards. For example, 2 means two KeyboardBo records
                    // follow, each read by its own creator, and the ChannelId comes after them.
                    int incomandSize = parcel.readInt();
                    ArrayList incomingKeyboards = new ArrayList(incomandSize);
                    for (int i = 0; i != incomandSize; i++) {
                        incomingKeyboards.add(KeyboardBo.CREATOR.createFromParcel(parcel));
                    }
                    return new FlowTextBlockBo(id, flowId, previousItemId, nextItemId, incomingKeyboards, (ChannelId) parcel.readParcelable(FlowTextBlockBo.class.getClassLoader()));
                }
                throw new NullPointerException("in is marked non-null but is null");
            case 3:
                if (parcel != null) {
                    // This int is read only to move past it; its value is ignored and the shared
                    // AllPosts instance is returned.
                    parcel.readInt();
                    return FlowValidator.ValidationResult.Fail.ProStatusNeeded.Reason.FennoZa.AllPosts.INSTANCE;
                }
                throw new NullPointerException("in is marked non-null but is null");
            default:
                if (parcel != null) {
                    parcel.readInt();
                    return FlowValidator.ValidationResult.Fail.ProStatusNeeded.Reason.FennoZa.NextPost.INSTANCE;
                }
                throw new NullPointerException("in is marked non-null but is null");
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new FlowBlockContext[size];
            case 1:
                return new FlowBlockContextOperation[size];
            case 2:
                return new FlowTextBlockBo[size];
            case 3:
                return new FlowValidator.ValidationResult.Fail.ProStatusNeeded.Reason.FennoZa.AllPosts[size];
            // Every kind other than 0 to 3 gets a NextPost array, matching the default branch of
            // createFromParcel.
            default:
                return new FlowValidator.ValidationResult.Fail.ProStatusNeeded.Reason.FennoZa.NextPost[size];
        }
    }
}
