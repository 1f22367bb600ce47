/*
 * Adjusts an image's width and height for a card layout picked by name. Width is always kept and
 * only height may change.
 */
package com.evrilin.domain.entity

sealed class CardImageAR(
    open val name: String,
) {

    abstract fun calcDimensions(w: Int, h: Int): Pair<Int, Int>

    object Horizontal : CardImageAR("h") {
        private const val AR = 1.9

        override fun calcDimensions(w: Int, h: Int): Pair<Int, Int> {
            val hAdj = w / AR
            // Height is capped at w / 1.9, truncated to an Int: w=380 and h=300 give hAdj 200.0,
            // so the height becomes 200; h=150 stays 150.
            val finalH = if (h > hAdj) hAdj.toInt() else h
            return Pair(w, finalH)
        }
    }

    object Square : CardImageAR("sq") {
        override fun calcDimensions(w: Int, h: Int): Pair<Int, Int> {
            // Height is raised to at least w: (100, 60) gives (100, 100).
            return Pair(w, if (h < w) w else h)
        }
    }

    data class Unknown(override val name: String) : CardImageAR(name) {
        override fun calcDimensions(w: Int, h: Int): Pair<Int, Int> {
            return Pair(w, h)
        }
    }

    companion object {
        /**
         * A null or unmatched name gives Unknown, which keeps the size as is.
         */
        fun of(name: String?) = when (name) {
            Horizontal.name -> Horizontal
            Square.name -> Square
            else -> Unknown(name ?: "")
        }
    }
}
