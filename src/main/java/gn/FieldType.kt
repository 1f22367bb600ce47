package gn

/** The keyboard a text field requests (edit field screens' keyboardType). */
typealias FieldType = com.evrilin.common.presentation.KeyboardType
