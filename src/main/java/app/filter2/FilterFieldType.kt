package app.filter2

/**
 * The value type of a filter field (the server's field "type": text, boolean, number, date,
 * datetime, enum, set, tag, label, array, plain_boolean and the system_ variants). Stored fields
 * keep the constant's name and read back by it, falling back to Unknown.
 *
 * The field-selection list (FieldIcons) picks a field's fallback icon by ordinal, in these groups:
 * 0 and 4 enum; 1, 2 and 5 tag; 3 label; 6, 12, 13 and 14 boolean; 7 and 8 text; 9 array; 10 and 11
 * number; 15 and 16 date; 17 to 19 date-time; 20 (Unknown) none. The constants are declared in
 * that grouping.
 */
enum class FilterFieldType {
    Enum,
    Set,
    Tag,
    Label,
    SystemEnum,
    SystemTag,
    Boolean,
    Text,
    SystemText,
    Array,
    Number,
    SystemNumber,
    PlainBoolean,
    SystemBoolean,
    SystemSwitch,
    Date,
    SystemDate,
    Datetime,
    SystemDatetime,
    SystemCurrentDatetime,
    Unknown,
}
