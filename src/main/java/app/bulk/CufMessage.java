/*
 * Builds the snackbar text for setting or clearing a custom field on a number of subscribers. The
 * result is a TextValue.Resource whose arguments are the field's title followed by a
 * subscriber-count plural. The count is the total captured at construction, so it does not follow
 * later changes to the selection.
 */
package app.bulk;

import com.evrilin.R;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.ui.profile.base.domain.bo.CufBo;

import kotlin.jvm.functions.Function0;

public final class CufMessage implements Function0<TextValue> {
    // Selects which message is built.
    public final int id;
    public final CufBo cuf;
    /**
     * Used both as the plural quantity and as the number shown inside it.
     */
    public final int total;

    public CufMessage(CufBo cufBo, int total, int id) {
        this.id = id;
        this.cuf = cufBo;
        this.total = total;
    }

    @Override // kotlin.jvm.functions.Function0
    public final TextValue invoke() {
        int i = this.id;
        CufBo cufBo = this.cuf;
        // Id 0 picks the set-success string, 1 set-error and 2 clear-success; any other id yields
        // the clear-error string.
        switch (i) {
            case 0:
                TextValue.Chars charsFromText = TextViewBinder.charsFromText(cufBo.getTitle());
                int count = this.total;
                TextValue[] textValueArr = {TextViewBinder.charsFromInt(count)};
                // For total 3 the second argument is a Plural over subscriber_count with quantity
                // 3 and the text 3, so the resource picks the plural form that matches 3.
                return new TextValue.Resource(R.string.bulk_action_set_cuf_success, new TextValue[]{charsFromText, new TextValue.Plural(R.plurals.subscriber_count, count, textValueArr, null, 8, null)}, null, false, 12, null);
            case 1:
                TextValue.Chars charsFromText2 = TextViewBinder.charsFromText(cufBo.getTitle());
                int count2 = this.total;
                TextValue[] textValueArr2 = {TextViewBinder.charsFromInt(count2)};
                return new TextValue.Resource(R.string.bulk_action_set_cuf_error, new TextValue[]{charsFromText2, new TextValue.Plural(R.plurals.subscriber_count, count2, textValueArr2, null, 8, null)}, null, false, 12, null);
            case 2:
                TextValue.Chars charsFromText3 = TextViewBinder.charsFromText(cufBo.getTitle());
                int count3 = this.total;
                TextValue[] textValueArr3 = {TextViewBinder.charsFromInt(count3)};
                return new TextValue.Resource(R.string.bulk_action_clear_cuf_success, new TextValue[]{charsFromText3, new TextValue.Plural(R.plurals.subscriber_count, count3, textValueArr3, null, 8, null)}, null, false, 12, null);
            default:
                TextValue.Chars charsFromText4 = TextViewBinder.charsFromText(cufBo.getTitle());
                int count4 = this.total;
                TextValue[] textValueArr4 = {TextViewBinder.charsFromInt(count4)};
                return new TextValue.Resource(R.string.bulk_action_clear_cuf_error, new TextValue[]{charsFromText4, new TextValue.Plural(R.plurals.subscriber_count, count4, textValueArr4, null, 8, null)}, null, false, 12, null);
        }
    }
}
