/*
 * Chooses the three colors for a page entry from whether it is the current page and whether it is
 * muted. The public colors lambda picks one of three private factories, each of which builds a
 * ColorsV2 from color resources through ContextCompat.
 */
package com.evrilin.ui.livechat

import android.content.Context
import androidx.core.content.ContextCompat
import com.evrilin.R
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.isMuted

private const val INVALID_INDEX = -1

val colors: (context: Context, page: Page, isCurrent: Boolean) -> ColorsV2 = { context, page, isCurrent ->
    when {
        isCurrent -> activeColors(context)
        page.isMuted -> notActiveMutedColors(context)
        else -> notActiveNotMutedColors(context)
    }.value
}

private val activeColors: (Context) -> Lazy<ColorsV2> = { context ->
    lazy(LazyThreadSafetyMode.NONE) {
        object : ColorsV2 {
            override val nameTextColor: Int = ContextCompat.getColor(context, R.color.color_primary)
            /**
             * The open-thread text uses the same primary color as the name.
             */
            override val openThreadTextColor: Int = nameTextColor
            override val openThreadBgTintColor: Int = ContextCompat.getColor(context, R.color.transparent)
        }
    }
}

private val notActiveMutedColors: (Context) -> Lazy<ColorsV2> = { context ->
    lazy(LazyThreadSafetyMode.NONE) {
        object : ColorsV2 {
            override val nameTextColor: Int = ContextCompat.getColor(context, R.color.neutral_500)
            override val openThreadTextColor: Int = ContextCompat.getColor(context, R.color.neutral_400)
            override val openThreadBgTintColor: Int = ContextCompat.getColor(context, R.color.neutral_100)
        }
    }
}

private val notActiveNotMutedColors: (Context) -> Lazy<ColorsV2> = { context ->
    lazy(LazyThreadSafetyMode.NONE) {
        object : ColorsV2 {
            override val nameTextColor: Int = ContextCompat.getColor(context, R.color.neutral_500)
            override val openThreadTextColor: Int = ContextCompat.getColor(context, R.color.neutral)
            override val openThreadBgTintColor: Int = ContextCompat.getColor(context, R.color.neutral_400)
        }
    }
}
