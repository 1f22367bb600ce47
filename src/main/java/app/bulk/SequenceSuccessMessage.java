/*
 * Lazily builds the snackbar text for successfully subscribing the selected subscribers to a
 * sequence or unsubscribing them from it. Its arguments are a subscriber-count plural followed by
 * the sequence name, the opposite order to the tag and custom-field messages.
 */
package app.bulk;

import selection.LimiterMapper;

import com.evrilin.R;
import com.evrilin.data.api.dto.SequenceSpecDto;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;

import kotlin.jvm.functions.Function0;

public final class SequenceSuccessMessage implements Function0<TextValue> {
    // Selects which success message is built.
    public final int id;
    public final BulkActionViewModel viewModel;
    public final SequenceSpecDto sequence;

    public SequenceSuccessMessage(BulkActionViewModel bulkActionViewModel, SequenceSpecDto sequenceSpecDto, int i) {
        this.id = i;
        this.viewModel = bulkActionViewModel;
        this.sequence = sequenceSpecDto;
    }

    @Override // kotlin.jvm.functions.Function0
    public final TextValue invoke() {
        int i = this.id;
        SequenceSpecDto sequenceSpecDto = this.sequence;
        BulkActionViewModel bulkActionViewModel = this.viewModel;
        // Id 0 builds the unsubscribe text; any other id builds the subscribe text.
        switch (i) {
            case 0:
                // The count is computed from the view model's current selection and total when
                // invoke runs, not when this object is constructed, so it reflects the selection
                // at that moment.
                int count = LimiterMapper.selectedCount(bulkActionViewModel.getSelection(), bulkActionViewModel.getTotal());
                TextValue[] textValueArr = {TextViewBinder.charsFromInt(count)};
                return new TextValue.Resource(R.string.bulk_action_unsubscribe_from_sequence_success, new TextValue[]{new TextValue.Plural(R.plurals.subscriber_count, count, textValueArr, null, 8, null), TextViewBinder.charsFromText(sequenceSpecDto.getName())}, null, false, 12, null);
            default:
                int count2 = LimiterMapper.selectedCount(bulkActionViewModel.getSelection(), bulkActionViewModel.getTotal());
                TextValue[] textValueArr2 = {TextViewBinder.charsFromInt(count2)};
                return new TextValue.Resource(R.string.bulk_action_subscribe_to_sequence_success, new TextValue[]{new TextValue.Plural(R.plurals.subscriber_count, count2, textValueArr2, null, 8, null), TextViewBinder.charsFromText(sequenceSpecDto.getName())}, null, false, 12, null);
        }
    }
}
