/*
 * Defines the line decoration, start margin 72 dp, shared by bulk menu items.
 */
@file:JvmName("BulkActionsMenuViewModelKt")

package com.evrilin.ui.audience.bulk.presentation.menu

import com.evrilin.design.base.decoration.line.LineDecoration

val MENU_ITEM_DECORATION = LineDecoration(startMarginDp = 72)
