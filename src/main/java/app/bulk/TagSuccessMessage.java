/*
 * Lazily builds the snackbar text for adding a tag to the selected subscribers or removing it from
 * them. The tag name comes first and a subscriber-count plural second.
 */
package app.bulk;

import selection.LimiterMapper;

import com.evrilin.R;
import com.evrilin.data.api.dto.PageTagDto;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;

import kotlin.jvm.functions.Function0;

public final class TagSuccessMessage implements Function0<TextValue> {
    // Selects which success message is built.
    public final int id;
    public final BulkActionViewModel viewModel;
    public final PageTagDto tag;

    public TagSuccessMessage(BulkActionViewModel bulkActionViewModel, PageTagDto pageTagDto, int i) {
        this.id = i;
        this.viewModel = bulkActionViewModel;
        this.tag = pageTagDto;
    }

    @Override // kotlin.jvm.functions.Function0
    public final TextValue invoke() {
        int i = this.id;
        PageTagDto pageTagDto = this.tag;
        BulkActionViewModel bulkActionViewModel = this.viewModel;
        // Id 0 builds the remove-tag text; any other id builds the add-tag text.
        switch (i) {
            case 0:
                // The count comes from the view model's selection and total at invoke time through
                // LimiterMapper.selectedCount, so a selection change between construction and
                // invoke shows in the message.
                int count = LimiterMapper.selectedCount(bulkActionViewModel.getSelection(), bulkActionViewModel.getTotal());
                TextValue.Chars charsFromText = TextViewBinder.charsFromText(pageTagDto.getName());
                // The count is used twice: as the plural quantity that picks the word form, and as
                // the number text inside it.
                TextValue[] textValueArr = {TextViewBinder.charsFromInt(count)};
                return new TextValue.Resource(R.string.bulk_action_remove_tag_success, new TextValue[]{charsFromText, new TextValue.Plural(R.plurals.subscriber_count, count, textValueArr, null, 8, null)}, null, false, 12, null);
            default:
                int count2 = LimiterMapper.selectedCount(bulkActionViewModel.getSelection(), bulkActionViewModel.getTotal());
                TextValue.Chars charsFromText2 = TextViewBinder.charsFromText(pageTagDto.getName());
                TextValue[] textValueArr2 = {TextViewBinder.charsFromInt(count2)};
                return new TextValue.Resource(R.string.bulk_action_add_tag_success, new TextValue[]{charsFromText2, new TextValue.Plural(R.plurals.subscriber_count, count2, textValueArr2, null, 8, null)}, null, false, 12, null);
        }
    }
}
