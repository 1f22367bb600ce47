/*
 * Root type for icon backgrounds, matched by subclass when binding.
 */
package com.evrilin.design.component.icon

sealed class IconBackground
