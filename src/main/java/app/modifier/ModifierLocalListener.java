/*
 * Contract for items that are told, through onLocalChanged, of a reader to query modifier-local
 * values with.
 */
package app.modifier;

import filter.combinators.FilterItem;

public interface ModifierLocalListener extends FilterItem {
    void onLocalChanged(ModifierLocalReader reader);
}
