/*
 * Marks an item as folder or field, with a numeric rank.
 */
package com.evrilin.ui.profile.base.domain.bo

enum class Kind(val rank: Int) {
    FOLDER(0), FIELD(1)
}
