package fieldmodel

/** The field-selection screen's name for the filter field id. */
typealias FieldId = app.filter2.FieldId
