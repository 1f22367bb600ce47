/*
 * Shared stateless function that turns a FilterCondition into a ConversationKey holding its
 * field's id; FilterInputHolder uses it to key the filter state.
 */
package app.filter.ui;

import app.filter2.ConversationKey;
import app.filter2.FilterCondition;

import kotlin.jvm.functions.Function1;

public final class FilterToDataMapper implements Function1 {
    public static final FilterToDataMapper INSTANCE = new FilterToDataMapper();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FilterCondition filterCondition = (FilterCondition) obj;
        filterCondition.getClass();
        return new ConversationKey(filterCondition.field.id);
    }
}
