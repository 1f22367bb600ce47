/*
 * Names the two button corner styles: rectangular or rounded.
 */
package com.evrilin.design.component.button

enum class Shape {
    RECTANGULAR,
    ROUNDED;
}
