package com.evrilin.design.compose.v2.component.listItem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evrilin.design.compose.v2.value.TextValue2

/** The list item with its title given as [headline] and its end slot as [trailing] (the home overview rows). */
@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    headline: TextValue2,
    trailing: (@Composable (modifier: Modifier) -> Unit)? = null,
) = ListItem(modifier = modifier, title = headline, contentRight = trailing)
