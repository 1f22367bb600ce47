/*
 * Immutable value holding one page of folders and flows together with the Limiter that describes
 * its paging. Equality and hashing cover all three fields, so two chunks compare by content rather
 * than identity. withFlows builds a new chunk from an existing one, keeping its folders and
 * limiter and swapping in a new flow list.
 */
package app.messaging;

import hashing.HashUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class FlowChunk {

    /**
     * Shared empty chunk: no folders, no flows and no limit.
     */
    public static final FlowChunk EMPTY = new FlowChunk(EmptyList.INSTANCE, EmptyList.INSTANCE, NoLimit.INSTANCE);

    public final List folders;
    public final List flows;
    public final Limiter limiter;

    public FlowChunk(List folders, List flows, Limiter limiter) {
        this.folders = folders;
        this.flows = flows;
        this.limiter = limiter;
    }

    // Copy of the chunk with its flows replaced.
    public static FlowChunk withFlows(FlowChunk chunk, ArrayList flows) {
        // Folders and limiter are shared by reference with the source chunk, not copied, so the
        // result and the source point at the same objects.
        List folders = chunk.folders;
        Limiter limiter = chunk.limiter;
        return new FlowChunk(folders, flows, limiter);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof FlowChunk) && this.folders.equals(((FlowChunk) obj).folders) && this.flows.equals(((FlowChunk) obj).flows)) {
            return this.limiter.equals(((FlowChunk) obj).limiter);
        }
        return false;
    }

    public final int hashCode() {
        // Limiter hash is added to a HashUtils combination of the folders hash times 31 and the
        // flows list.
        return this.limiter.hashCode() + HashUtils.combine(this.folders.hashCode() * 31, 31, this.flows);
    }

    public final String toString() {
        return "FlowChunk(folders=" + this.folders + ", flows=" + this.flows + ", limiter=" + this.limiter + ")";
    }
}
