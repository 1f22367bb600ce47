/*
 * Delegation adapter built from the given item delegates, adding nothing beyond its superclass.
 */
package app.audience;

import com.evrilin.adapter.DelegationAdapter;
import com.evrilin.adapter.ItemDelegate;

public final class SegmentsAdapter extends DelegationAdapter {
    public SegmentsAdapter(ItemDelegate... adapterItemArr) {
        super(adapterItemArr);
    }
}
