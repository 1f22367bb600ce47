/*
 * Hands its AdapterItem array straight to AdapterBinder and adds no behavior.
 */
package ix;

import km.AdapterBinder;
import km.AdapterItem;

public final class ComposeItemsAdapter extends AdapterBinder {
    public ComposeItemsAdapter(AdapterItem[] adapterItemArr) {
        super(adapterItemArr);
    }
}
