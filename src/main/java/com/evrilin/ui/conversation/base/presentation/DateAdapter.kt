/*
 * Lets a list adapter report, for each position, whether an item carries a date, its timestamp,
 * and whether the date changes there.
 */
package com.evrilin.ui.conversation.base.presentation

interface DateAdapter {
    fun hasDate(position: Int): Boolean
    fun getItemDateTimestamp(position: Int): Long
    fun dateChanged(position: Int): Boolean
}
