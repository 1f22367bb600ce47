package com.evrilin.ui.signin.onboarding.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Adding to the set mutates its contents without writing the state, so recomposition is not
 * triggered by this alone.
 */
@Composable
internal fun AuthOnboardingItemContent(
    item: OnboardingItemVs,
    index: Int,
    onActionClick: () -> Unit,
    itemsAnimatedDelegate: MutableState<MutableSet<String>>,
) {
    // Remember the item as already shown so it is not animated again
    itemsAnimatedDelegate.value.add(item.id)

    OnboardingStep(index, item, onActionClick)
}
