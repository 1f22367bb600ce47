/*
 * Callbacks for back, reset, apply and clear-all, plus per-condition events by id.
 */
package app.filters.conditions;

public interface FiltersActions {
    void onBack();

    void onReset();

    void onApply();

    void onClearAll();

    void onConditionChanged(String itemId);

    void onConditionSelected(String itemId);
}
