/*
 * Renders a list of automation templates inside a scaffold with a titled app bar and a back icon,
 * choosing its body from a ContentBo state supplied by the caller. Data becomes a lazy column of
 * clickable cards, each with an image, a title and a description. Error goes to ErrorPlaceholder,
 * and Loading shows a centered spinner. The screen keeps no state of its own: user actions leave
 * through TemplatesScreenCallbacks, with a card tap reporting only that template's id.
 */
package com.evrilin.ui.automations.templates2.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.common.presentation.placeholder.error.ErrorPlaceholder
import com.evrilin.design.compose.common.card.Card
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.ContentBo
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun TemplatesScreen(state: ContentBo<List<TemplateObraVio>>, callbacks: TemplatesScreenCallbacks) {
    EvriLinTheme {
        TransparentScaffold(
            topBar = {
                AppBar(
                    navigationIcon = {
                        AppBarDefaults.ContentStart.BackIcon(it) { callbacks.onBackClick() }
                    },
                    title = {
                        AppBarDefaults.ContentCenter.Title(title = stringResource(R.string.appbar_title_templates))
                    },
                )
            }
        ) { _ ->
            when (state) {
                is ContentBo.Data -> Content(list = state.value, callbacks = callbacks)
                is ContentBo.Error -> ErrorPlaceholder(error = state.throwable, callbacks = callbacks)
                is ContentBo.Loading -> Loader()
            }
        }
    }
}

/**
 * The modifier goes on the LazyColumn itself, while each card adds its own 16dp horizontal inset.
 */
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    list: List<TemplateObraVio>,
    callbacks: TemplatesScreenCallbacks,
) {
    // Spacing example: with three templates there are 16dp above the first card, 16dp in each of
    // the two gaps between cards, and 16dp after the last card, because contentPadding pads the
    // ends and spacedBy pads only the gaps.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Template ids become item keys, so they must be unique within the list, because
        // LazyColumn rejects duplicate keys. Stable keys keep each card tied to its own template
        // when the list changes. The click lambda captures this card's id.
        items(items = list, key = { it.id }) { card ->
            TemplateCard(
                modifier = Modifier.padding(horizontal = 16.dp),
                state = card,
                onClick = { callbacks.onTemplateClick(card.id) },
            )
        }
    }
}

@Composable
private fun Loader(modifier: Modifier = Modifier) {
    // Fills the space the scaffold gives it, so the 32dp spinner sits in the middle of that area.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.Center),
            color = EvriLinTheme.colorPalettes.neutral400,
            strokeWidth = 2.5.dp,
        )
    }
}

@Composable
private fun TemplateCard(
    modifier: Modifier = Modifier,
    state: TemplateObraVio,
    onClick: () -> Unit,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The image is full width and fixed at 144dp tall. Clip comes before background in the
            // chain, so the neutral200 fill behind the image is also rounded to 12dp.
            GlideImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(144.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(EvriLinTheme.colorPalettes.neutral200),
                imageModel = state.imageUrl,
            )
            // Only the image and the title have a gap between them; the title and the description
            // stack directly.
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = state.title,
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.h6,
            )
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = state.description,
                color = EvriLinTheme.colorPalettes.neutral400,
                style = EvriLinTheme.typography.body2,
            )
        }
    }
}
