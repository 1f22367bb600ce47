/*
 * Builds the Compose UI of an address search screen from stateless pieces. AddressSearchScreen
 * places a top bar and the search content inside a themed surface and passes each callback to the
 * part that uses it. SuggestionsContent takes the recent locations and the suggestion load state
 * and picks a loader, an error or not-found image, or SuggestionsList. SuggestionsList puts
 * recents first and suggestions after them in one lazy column, and every row turns a tap into a
 * callback that carries its own item. Nothing here holds state except the remembered interaction
 * sources, so all data and events flow in and out through parameters.
 */
package addresssearch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose5.CircularLoader
import app.compose5.EmptyState
import app.compose5.ThemedSurface
import app.messaging.AcceptInviteEvent
import app.messaging.AuthToken
import app.messaging.Error
import app.messaging.NoContent
import app.ui.text.PlainText
import app.ui.text.plainText
import app.ui.text.resourceText
import app.ui.theme2.ThemeSwitcher
import com.evrilin.R
import com.evrilin.ui.livechat.addresssearch.base.domain.LocationSuggestionBo
import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Renders the full address search screen: top bar plus the search content.
 */
@Composable
fun AddressSearchScreen(
    state: AddressSearchState,
    enabled: Boolean,
    onQueryChange: (String) -> Unit,
    onBack: () -> Unit,
    onLocationSelect: (LocationSuggestionBo) -> Unit,
    onRecentSelect: (RecentLocationBo) -> Unit,
    onRecentDelete: (RecentLocationBo) -> Unit,
    onFindOnMap: () -> Unit,
    onRetry: () -> Unit,
    onClose: () -> Unit,
) {
    // Arguments are passed by position, so their order must match the parameters of
    // AddressSearchTopBar and AddressSearchContent. Swapping two callbacks of the same type would
    // still compile but send events to the wrong handler.
    ThemedSurface(
        topBar = { AddressSearchTopBar(onClose, enabled, onRetry) },
    ) {
        AddressSearchContent(
            state,
            onQueryChange,
            onFindOnMap,
            onLocationSelect,
            onRecentSelect,
            onRecentDelete,
            onBack,
        )
    }
}

@Composable
fun CloseButton(onClick: () -> Unit) {
    // The remembered interaction source keeps one instance across recompositions, and the
    // unbounded ripple lets the press feedback spread past the icon's bounds.
    Icon(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = false),
            onClick = { onClick() },
        ),
        painter = painterResource(R.drawable.ic_close),
        contentDescription = null,
        tint = ThemeSwitcher.defaultShapes.current.iconColor,
    )
}

/**
 * SuggestionsContent shows this only when there are no recents and the state is Error.
 */
@Composable
fun ErrorEmptyState() {
    EmptyState(
        image = R.drawable.img_tech_work,
        title = stringResource(R.string.title_empty_view_oops),
        subtitle = stringResource(R.string.subtitle_empty_view_oops),
    )
}

@Composable
fun FindOnMapButton(modifier: Modifier, onClick: () -> Unit) {
    android.support.v4.media.session.c_2.c(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = ThemeSwitcher.defaultShapes.current.accentColor),
                onClick = { onClick() },
            ),
        leadingContent = { Icon(Icons.Filled.Place, contentDescription = null) },
        trailingContent = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) },
        title = resourceText(R.string.livechat_send_location_screen_find_on_map_title),
    )
}

/**
 * Fills all available space so the 24 dp loader sits in the middle of the content area.
 * LoadingIndicator below has the same size, but it has no fill or alignment of its own and uses
 * the icon color instead of the accent color.
 */
@Composable
fun LoadingScreen() {
    Box(modifier = Modifier.fillMaxSize()) {
        CircularLoader(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
            color = ThemeSwitcher.defaultShapes.current.accentColor,
        )
    }
}

@Composable
fun LoadingIndicator() {
    CircularLoader(
        modifier = Modifier.size(24.dp),
        color = ThemeSwitcher.defaultShapes.current.iconColor,
    )
}

/**
 * Title and subtitle come straight from the suggestion's address and region. Unlike
 * RecentLocationItem, the subtitle is always passed.
 */
@Composable
fun LocationSuggestionItem(modifier: Modifier, bo: LocationSuggestionBo, onClick: () -> Unit) {
    android.support.v4.media.session.c_2.c(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = ThemeSwitcher.defaultShapes.current.accentColor),
                onClick = { onClick() },
            ),
        leadingContent = { Icon(Icons.Filled.LocationOn, contentDescription = null) },
        title = plainText(bo.address),
        subtitle = plainText(bo.region),
    )
}

@Composable
fun NotFoundState() {
    EmptyState(
        image = R.drawable.img_search_no_results,
        title = stringResource(R.string.title_not_found),
        subtitle = stringResource(R.string.subtitle_not_found),
    )
}

/**
 * CloseButton in the trailing slot has its own clickable, so a tap on it runs onDelete while taps
 * elsewhere on the row run onClick.
 */
@Composable
fun RecentLocationItem(modifier: Modifier, bo: RecentLocationBo, onClick: () -> Unit, onDelete: () -> Unit) {
    android.support.v4.media.session.c_2.c(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = ThemeSwitcher.defaultShapes.current.accentColor),
                onClick = { onClick() },
            ),
        leadingContent = { Icon(Icons.Filled.LocationOn, contentDescription = null) },
        trailingContent = { CloseButton(onDelete) },
        title = plainText(bo.name),
        // The address line is only shown when the recent location has one
        subtitle = bo.address?.let { PlainText(it) },
    )
}

/**
 * Chooses between the loading, error, not-found and list states of the search results.
 * With recent locations present the list is always shown, falling back to no suggestions.
 */
@Composable
fun SuggestionsContent(
    recents: ImmutableList<RecentLocationBo>,
    state: AuthToken<ImmutableList<LocationSuggestionBo>>,
    onLocationSelect: (LocationSuggestionBo) -> Unit,
    onRecentSelect: (RecentLocationBo) -> Unit,
    onRecentDelete: (RecentLocationBo) -> Unit,
) {
    // With no recents, the state alone decides what appears. For example, NoContent shows the
    // full-size loader, and AcceptInviteEvent with an empty list shows the not-found image.
    if (recents.isEmpty()) {
        when (state) {
            NoContent -> LoadingScreen()
            is Error -> ErrorEmptyState()
            is AcceptInviteEvent -> {
                val suggestions = state.data
                // Here recents is empty, so the else branch lists suggestions only.
                when {
                    // Nothing to show until suggestions arrive
                    suggestions == null -> {}
                    suggestions.isEmpty() -> NotFoundState()
                    else -> SuggestionsList(recents, suggestions, onLocationSelect, onRecentSelect, onRecentDelete)
                }
            }
        }
    } else {
        // With recents present, loading and errors are not shown: both collapse to an empty list,
        // so two recents with an Error state render just those two rows. This when has no else
        // branch, so it compiles only while these cases cover every kind of AuthToken.
        val suggestions: ImmutableList<LocationSuggestionBo> = when (state) {
            NoContent, is Error -> persistentListOf()
            is AcceptInviteEvent -> state.data ?: persistentListOf()
        }
        SuggestionsList(recents, suggestions, onLocationSelect, onRecentSelect, onRecentDelete)
    }
}

@Composable
fun SuggestionsList(
    recents: ImmutableList<RecentLocationBo>,
    suggestions: ImmutableList<LocationSuggestionBo>,
    onLocationSelect: (LocationSuggestionBo) -> Unit,
    onRecentSelect: (RecentLocationBo) -> Unit,
    onRecentDelete: (RecentLocationBo) -> Unit,
) {
    // Recents come before suggestions, so with three recents the first suggestion is the fourth
    // row. The items have no keys, so rows are identified by their position.
    LazyColumn {
        // Each lambda captures its own item, so the callbacks receive the tapped element itself
        // rather than an index.
        items(recents) { recent ->
            RecentLocationItem(
                modifier = Modifier,
                bo = recent,
                onClick = { onRecentSelect(recent) },
                onDelete = { onRecentDelete(recent) },
            )
        }
        items(suggestions) { suggestion ->
            LocationSuggestionItem(
                modifier = Modifier,
                bo = suggestion,
                onClick = { onLocationSelect(suggestion) },
            )
        }
    }
}
