/*
 * Tracks per-pass constraint state: an operation list with a rolling hash over it, a counter that
 * hands out cached AnchorSets in order, and ids for helper operations numbered upward from maxIds.
 * Call reset before each pass so the counters and the hash restart. anchorCache survives reset, so
 * the n-th nextAnchor call of every pass returns the same object.
 */
package app.lambdas;

import app.collections.ListUtils;
import app.delegate.DelegateHolder;
import filter.combinators.Modifier2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ConstraintState {
    public final ArrayList anchorCache;
    public final int maxIds;
    public int nextId;
    public int hash;
    public int idCounter;
    public DelegateHolder callback;
    public final ArrayList operations;

    public ConstraintState() {
        this.operations = new ArrayList();
        this.maxIds = 1000;
        this.nextId = 1000;
        this.idCounter = 0;
        this.anchorCache = new ArrayList();
    }

    public final void reset() {
        this.operations.clear();
        this.nextId = this.maxIds;
        this.hash = 0;
        this.idCounter = 0;
    }

    // Rolling hash over the recorded operations
    public final void updateHash(int value) {
        // Example: hash 2 and value 15 give 2*1009+15 = 2033.
        this.hash = (this.hash * 1009 + value) % 1000000007;
    }

    public final DelegateHolder getCallback() {
        DelegateHolder result = this.callback;
        if (result == null) {
            result = new DelegateHolder(this, 26);
            this.callback = result;
        }
        return result;
    }

    public final AnchorSet nextAnchor() {
        int index = this.idCounter;
        this.idCounter = index + 1;
        ArrayList cache = this.anchorCache;
        // The counter has already been advanced, so the AnchorSet created for index 0 gets id 1; a
        // cache hit reuses whatever object is stored at that index.
        AnchorSet anchor = (AnchorSet) ListUtils.getOrNull(index, cache);
        if (anchor == null) {
            anchor = new AnchorSet(this.idCounter);
            cache.add(anchor);
        }
        return anchor;
    }

    public static Modifier2 addLayoutModifier(Modifier2 modifier, AnchorSet anchorSet, Function1 function) {
        return modifier.then(new SystemChannelIdCreator(anchorSet, function));
    }

    public static HorizontalAnchor addHorizontalHelper(ConstraintState state, AnchorSet[] anchorSets) {
        // Records the helper under a fresh id taken from nextId, then folds the tag 15, each
        // anchor set's hash and the margin's hash into the rolling hash.
        float margin = 0;
        int id = state.nextId;
        state.nextId = id + 1;
        state.operations.add(new HelperOperation(id, margin, anchorSets));
        state.updateHash(15);
        for (AnchorSet anchorSet : anchorSets) {
            state.updateHash(anchorSet.hashCode());
        }
        state.updateHash(Float.hashCode(margin));
        return new HorizontalAnchor(id, 0);
    }
}
