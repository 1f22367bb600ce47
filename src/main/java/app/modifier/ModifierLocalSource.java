/*
 * Supplies one key and its provided value, which ProvidedModifierLocal uses to answer lookups.
 */
package app.modifier;

import app.values.ProvidedValue;

import filter.combinators.FilterItem;

public interface ModifierLocalSource extends FilterItem {
    ProvidedValue getValue();

    LambdaHolder getKey();
}
