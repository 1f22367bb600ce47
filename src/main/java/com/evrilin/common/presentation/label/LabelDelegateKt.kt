/*
 * Builds label delegates bound to the section group or footer layout.
 */
package com.evrilin.common.presentation.label

import com.evrilin.R

fun LabelDelegate() = LabelDelegate(R.layout.item_section_page_group)

fun FooterDelegate() = LabelDelegate(R.layout.item_section_footer)
