/*
 * DelegationAdapter with no behaviour of its own; it hands the given item delegates straight to
 * the superclass.
 */
package app.devsettings;

import com.evrilin.adapter.DelegationAdapter;
import com.evrilin.adapter.ItemDelegate;

public final class SettingsChoices extends DelegationAdapter {
    public SettingsChoices(ItemDelegate[] shallowCopyElements) {
        super(shallowCopyElements);
    }
}
