/*
 * Names two sizing modes: FILL takes the available space, and HUG wraps the content.
 */
package com.evrilin.design.component

enum class Constraints {
    FILL,
    HUG
}
