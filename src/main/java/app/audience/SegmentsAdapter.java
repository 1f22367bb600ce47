package app.audience;

import adapter.AdapterBinder;
import adapter.AdapterItem;

/**
 * Plain binder with no paging state and no loader row, unlike SegmentsDiffAdapter.
 */
public final class SegmentsAdapter extends AdapterBinder {
    public SegmentsAdapter(AdapterItem[] adapterItemArr) {
        super(adapterItemArr);
    }
}
