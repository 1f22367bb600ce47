/*
 * Function0 returning a boxed Boolean that is true when the TextValue given at construction is
 * non-null; every kind value gives that same check.
 */
package app.pagination;

import com.evrilin.design.value.TextValue;

import kotlin.jvm.functions.Function0;

public final class HasValueCheck implements Function0 {
    public final int kind;
    public final TextValue value;

    public HasValueCheck(TextValue textValue, int i) {
        this.kind = i;
        this.value = textValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(this.value != null);
            default:
                return Boolean.valueOf(this.value != null);
        }
    }
}
