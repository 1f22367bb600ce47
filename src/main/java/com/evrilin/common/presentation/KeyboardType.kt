/*
 * Enumerates six keyboard types; the enum carries no behaviour of its own.
 */
package com.evrilin.common.presentation

enum class KeyboardType {
    TEXT,
    PHONE,
    EMAIL,
    NUMBER,
    DATE,
    TIME
}
