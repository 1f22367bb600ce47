/*
 * Lazily builds an error message for adding or removing a tag, or returns the tag's lowercased
 * name, chosen by the id.
 */
package app.bulk;

import com.evrilin.R;
import com.evrilin.data.api.dto.PageTagDto;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;

import kotlin.jvm.functions.Function0;

public final class TagErrorMessage implements Function0 {
    // Selects which value is built.
    public final int id;
    public final PageTagDto tag;

    public TagErrorMessage(PageTagDto pageTagDto, int i) {
        this.id = i;
        this.tag = pageTagDto;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        PageTagDto pageTagDto = this.tag;
        // Id 0 gives the remove-tag error and 1 the add-tag error; other ids skip TextValue and
        // return a String, hence the Object return type.
        switch (i) {
            case 0:
                TextValue[] textValueArr = {TextViewBinder.charsFromText(pageTagDto.getName())};
                return new TextValue.Resource(R.string.bulk_action_remove_tag_error, textValueArr, null, false, 12, null);
            case 1:
                TextValue[] textValueArr2 = {TextViewBinder.charsFromText(pageTagDto.getName())};
                return new TextValue.Resource(R.string.bulk_action_add_tag_error, textValueArr2, null, false, 12, null);
            default:
                // Lowercasing uses Locale.ROOT so the result does not depend on the device
                // language.
                return pageTagDto.getName().toLowerCase(java.util.Locale.ROOT);
        }
    }
}
