/*
 * Events of tag selection; its only case, ClearQuery, carries no data.
 */
package com.evrilin.ui.profile.tags.select

sealed class SelectTagEvent {
    object ClearQuery : SelectTagEvent()
}
