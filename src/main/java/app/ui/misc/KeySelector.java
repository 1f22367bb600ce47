/*
 * Sort-key extractor that returns the value an item is sorted by, chosen by the ordinal of the
 * SortField fixed at construction. kind selects the item type: SequenceWithState (0),
 * SequenceSpecDto (1), TagSpecWithState (2), PageTagDto (3), or a FolderItem for any other kind.
 * The key's type varies with the ordinal (lower-cased name, last-usage value, boxed creation
 * time), so keys are only comparable when they come from one selector.
 */
package app.ui.misc;

import app.mapping.FolderItem;
import com.evrilin.ui.profile.base.presentation.SequenceWithState;
import com.evrilin.ui.profile.base.presentation.TagSpecWithState;
import com.evrilin.data.api.dto.PageTagDto;
import com.evrilin.data.api.dto.SequenceSpecDto;
import errors.ErrorReporter2;
import files.sort.SortField;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class KeySelector implements Function1 {
    public final int kind;
    public final SortField sortOrder;

    public KeySelector(SortField sortOrder, int kind) {
        this.kind = kind;
        this.sortOrder = sortOrder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                SequenceWithState variant = (SequenceWithState) obj;
                variant.getClass();
                SequenceSpecDto spec = variant.getSpec();
                int ordinal = this.sortOrder.ordinal();
                // Ordinal 0 gives the lower-case name, 1 the last-usage timestamp and 2 the
                // creation timestamp boxed as Long. Every other ordinal falls back to the name, so
                // ordinal 3 sorts sequences by name.
                return ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? spec.getNameLowerCase() : Long.valueOf(spec.getCreatedTs()) : spec.getLastUsageTs() : spec.getNameLowerCase();
            }
            case 1: {
                SequenceSpecDto record = (SequenceSpecDto) obj;
                record.getClass();
                int ordinal = this.sortOrder.ordinal();
                return ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? record.getNameLowerCase() : Long.valueOf(record.getCreatedTs()) : record.getLastUsageTs() : record.getNameLowerCase();
            }
            case 2: {
                TagSpecWithState suggested = (TagSpecWithState) obj;
                suggested.getClass();
                PageTagDto tagDto = suggested.getTag();
                int ordinal = this.sortOrder.ordinal();
                return ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? tagDto.getNameLowerCase() : Long.valueOf(tagDto.getCreatedTs()) : tagDto.getLastUsageTs() : tagDto.getNameLowerCase();
            }
            case 3: {
                PageTagDto record2 = (PageTagDto) obj;
                record2.getClass();
                int ordinal = this.sortOrder.ordinal();
                return ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? record2.getNameLowerCase() : Long.valueOf(record2.getCreatedTs()) : record2.getLastUsageTs() : record2.getNameLowerCase();
            }
            default: {
                FolderItem item = (FolderItem) obj;
                item.getClass();
                int ordinal = this.sortOrder.ordinal();
                // Folder items are the only type with a fourth key: ordinal 3 sorts by the code of
                // the item's kind.
                Object key;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                key = item.getKind().code;
                            } else {
                                // An ordinal above 3 is reported through
                                // ErrorReporter2.unreachable and, if that call returns, yields a
                                // null key.
                                ErrorReporter2.unreachable();
                                key = null;
                            }
                        } else {
                            key = item.getCreatedTs();
                        }
                    } else {
                        key = item.getLastUsageTs();
                    }
                } else {
                    // Locale.ROOT keeps lower-casing independent of the device language, so a
                    // given title always produces the same key.
                    key = item.getTitle().toLowerCase(Locale.ROOT);
                }
                return key;
            }
        }
    }
}
