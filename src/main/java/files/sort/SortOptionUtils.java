/*
 * Maps sort fields to their default direction, title and menu entry, and converts sort options to
 * and from a short text form. serialize writes the field code, a dash and the direction code.
 * parseOption reads that form back and falls back to a supplied default when the text is absent.
 */
package files.sort;

import com.google.android.gms.internal.measurement.x3_2;
import com.evrilin.R;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;

import errors.ErrorReporter2;

import text.StringUtils2;

public abstract class SortOptionUtils {
    /**
     * Name and kind start ascending, and both date fields start descending.
     */
    public static final SortOption defaultOption(SortField sortField) {
        switch (sortField) {
            case NAME: return new SortOption(sortField, SortDirection.ASC);
            case DATE_LAST_USED: return new SortOption(sortField, SortDirection.DESC);
            case DATE_ADDED: return new SortOption(sortField, SortDirection.DESC);
            case KIND: return new SortOption(sortField, SortDirection.ASC);
            default: {
                ErrorReporter2.noWhenBranchMatched();
                return null;
            }
        }
    }

    public static final TextValue.Resource titleOf(SortField receiver) {
        int resource;
        switch (receiver) {
            // Each field maps to its own menu title string.
            case NAME: resource = R.string.menu_sort_by_name; break;
            case DATE_LAST_USED: resource = R.string.menu_sort_by_data_last_used; break;
            case DATE_ADDED: resource = R.string.menu_sort_by_data_added; break;
            case KIND: resource = R.string.menu_sort_by_kind; break;
            default: {
                ErrorReporter2.noWhenBranchMatched();
                return null;
            }
        }
        // The chosen string resource is formatted with no arguments.
        return TextViewBinder.formatResource(resource, new Object[0], null, 6);
    }

    public static final menu.CufEvent toMenuItem(SortField field, SortOption current) {
        int icon;
        // Only the field currently sorted on gets a chevron; every other field gets icon 0 and the
        // flag argument 108 instead of 12.
        if (current.field == field) {
            switch (field) {
                // Date fields show an up chevron for ascending and a down chevron for descending,
                // while name and kind show the opposite chevrons for the same direction.
                case DATE_LAST_USED:
                case DATE_ADDED: {
                    switch (current.direction) {
                        case ASC: icon = R.drawable.ic_chevron_up; break;
                        case DESC: icon = R.drawable.ic_chevron_down; break;
                        default: {
                            ErrorReporter2.noWhenBranchMatched();
                            return null;
                        }
                    }
                    break;
                }
                case NAME:
                case KIND: {
                    switch (current.direction) {
                        case ASC: icon = R.drawable.ic_chevron_down; break;
                        case DESC: icon = R.drawable.ic_chevron_up; break;
                        default: {
                            ErrorReporter2.noWhenBranchMatched();
                            return null;
                        }
                    }
                    break;
                }
                default: {
                    ErrorReporter2.noWhenBranchMatched();
                    return null;
                }
            }
        } else {
            return new menu.CufEvent(field.name(), field, SortOptionUtils.titleOf(field), 0, 108);
        }
        return new menu.CufEvent(field.name(), field, SortOptionUtils.titleOf(field), icon, 12);
    }

    // Parses the "<field code>-<direction code>" form written by serialize.
    public static final SortOption parseOption(String rawString, SortOption defaultSortOption) {
        // A null string, or one without a dash, returns defaultSortOption as is.
        if (rawString != null) {
            int dashIndex = StringUtils2.indexOf(rawString, "-", 0, false, 6);
            if (dashIndex != -1) {
                // For "2-1" the dash is at index 1, so the direction part "1" gives DESC and the
                // field part "2" gives DATE_ADDED. Non-numeric parts make Integer.parseInt throw
                // NumberFormatException.
                int rawSortDirection = Integer.parseInt(rawString.substring(dashIndex + 1));
                SortDirection direction;
                // The direction is checked before the field, so text that is invalid in both parts
                // reports the direction value first.
                if (rawSortDirection == 0) {
                    direction = SortDirection.ASC;
                } else if (rawSortDirection == 1) {
                    direction = SortDirection.DESC;
                } else {
                    x3_2.y("Invalid value [" + rawSortDirection + "] to parse 'sort order' from");
                    throw null;
                }
                int rawSortField = Integer.parseInt(rawString.substring(0, dashIndex));
                SortField sortField = null;
                // Fields are matched by their code, not by ordinal.
                for (SortField candidate : SortField.values()) {
                    if (candidate.code == rawSortField) {
                        sortField = candidate;
                        break;
                    }
                }
                // A code that matches no constant leaves sortField null and ends in the 'sort by'
                // error.
                if (sortField == null) {
                    x3_2.y("Invalid value [" + rawSortField + "] to parse 'sort by' from");
                    throw null;
                }
                switch (direction) {
                    case ASC: return new SortOption(sortField, SortDirection.ASC);
                    case DESC: return new SortOption(sortField, SortDirection.DESC);
                    default: {
                        ErrorReporter2.noWhenBranchMatched();
                        return null;
                    }
                }
            }
        }
        return defaultSortOption;
    }

    /**
     * DATE_LAST_USED with DESC becomes "1-1", which parseOption turns back into the same field and
     * direction.
     */
    public static final String serialize(SortOption items) {
        return String.valueOf(items.field.code) + "-" + items.direction.code;
    }
}
