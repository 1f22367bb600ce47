/*
 * A DelegationAdapter that passes the given item delegates unchanged to its superclass.
 */
package app.channels.navigation;

import com.evrilin.adapter.DelegationAdapter;
import com.evrilin.adapter.ItemDelegate;

public final class ChannelTabsList
        extends DelegationAdapter {

    public ChannelTabsList(ItemDelegate... adapterItemArr) {
        super(adapterItemArr);
    }
}
