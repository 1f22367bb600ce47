/*
 * Lists four group positions in the order FIRST, MIDDLE, LAST, SINGLE, which fixes their ordinals
 * from 0 to 3.
 */
package com.evrilin.design.compose.v2.group

enum class PositionInGroup {
    FIRST,
    MIDDLE,
    LAST,
    SINGLE;
}
