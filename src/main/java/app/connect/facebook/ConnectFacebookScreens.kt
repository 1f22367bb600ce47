/*
 * Renders the Facebook connect screen in Compose from an Lce-wrapped ConnectFacebookState.
 * showConnectScreen applies the theme, places a retry icon at the top, and, when the state carries
 * data, shows either the sign-in prompt or the list of found pages. Each page row combines an
 * avatar, the page name and an action button; the button's label and colours come from PageStatus,
 * and its enabled or loading state comes from the connecting flags. Every user action is passed
 * out through the callbacks, and the composables keep no state of their own beyond remembered
 * interaction sources.
 */
package app.connect.facebook

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import buttons.ButtonState
import buttons.ThemedButton
import buttons.facebookButtonColors
import buttons.primaryButtonColors
import buttons.secondaryButtonColors
import button.ButtonShape
import button.ButtonSize
import com.bumptech.glide.request.RequestOptions
import com.evrilin.R
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import extensions.dataOrNull
import header.ScreenHeader
import iconbutton.IconTextButton
import state.Lce
import text.HtmlText
import theme.AppTheme
import theme.LocalAppColors

/**
 * The retry icon and the content read the same Lce value, and the icon is composed first so it
 * stays above the content. Content appears only when dataOrNull yields a value; otherwise the
 * column holds at most the retry icon.
 */
@Composable
fun showConnectScreen(
    state: Lce<ConnectFacebookState>,
    callbacks: ConnectFacebookCallbacks
) {
    AppTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            showRetryButton(state, callbacks::onRetryClick)
            state.dataOrNull()?.let { showStateContent(it, callbacks) }
        }
    }
}

/**
 * Shown by showStateContent for SignInRequired. The click is forwarded unchanged, so the sign-in
 * flow runs in whatever handles the callback. The header matches the one in showPagesFoundContent,
 * so the top of the screen stays the same when the state switches.
 */
@Composable
fun ColumnScope.showSignInWithFacebook(onClick: () -> Unit) {
    ScreenHeader(
        R.drawable.img_connect_facebook,
        stringResource(R.string.connect_fb_page_header_title)
    )

    Spacer(Modifier.height(16.dp))
    Text(
        text = stringResource(R.string.connect_fb_sign_in_with_fb_description),
        modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
        color = LocalAppColors.current.textPrimary,
        style = MaterialTheme.typography.bodyLarge
    )
    Spacer(Modifier.height(8.dp))

    IconTextButton(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp).fillMaxWidth(),
        iconRes = R.drawable.ic_facebook,
        iconTint = Color.White,
        text = stringResource(R.string.btn_fb_sign_in),
        colors = facebookButtonColors(),
        onClick = onClick
    )
}

/**
 * enabled comes from the list's shared isConnecting flag, while isLoading comes from this page's
 * own isConnecting, so one page can show progress while the others are only disabled.
 */
@Composable
fun showPageItem(
    modifier: Modifier,
    page: FacebookPage,
    enabled: Boolean,
    callbacks: PageCallbacks
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 40dp avatar is clipped to a circle, with the avatar background colour behind it;
        // Crop fills the circle without distorting the picture.
        GlideImage(
            imageModel = { page.pictureUrl },
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(LocalAppColors.current.avatarBackground),
            requestOptions = { RequestOptions() },
            imageOptions = ImageOptions(contentScale = ContentScale.Crop)
        )
        Spacer(Modifier.width(16.dp))
        // The weight gives the name all width left after the avatar, the spacers and the button,
        // so a long name is cut to one ellipsized line and the button stays at the row's end.
        Text(
            text = page.name,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(Modifier.width(16.dp))
        showPageActionButton(
            status = page.status,
            isLoading = page.isConnecting,
            enabled = enabled,
            onClick = { callbacks.onPageActionClick(page) }
        )
    }
}

@Composable
fun showPageActionButton(
    modifier: Modifier = Modifier,
    status: PageStatus,
    isLoading: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // a connected page can't be acted on again, only a loading indicator is shown while connecting
    val buttonState = if (isLoading) {
        // Loading is checked first, so the row being connected shows its indicator even though
        // enabled is false for every row while a connection runs.
        ButtonState.Loading
    } else if (enabled && status != PageStatus.Connected) {
        ButtonState.Enabled
    } else {
        ButtonState.Disabled
    }
    // Assigned in each when branch; because the when is used as an expression it must cover every
    // PageStatus value, and each branch has to set text.
    val text: String
    val colors = when (status) {
        PageStatus.NotConnected -> {
            text = stringResource(R.string.connect_page_action_connect)
            primaryButtonColors()
        }

        // Connected keeps the primary colours and is kept from acting only through buttonState,
        // which is Disabled unless the row is loading.
        PageStatus.Connected -> {
            text = stringResource(R.string.connect_page_action_connected)
            primaryButtonColors()
        }

        PageStatus.Joinable -> {
            text = stringResource(R.string.connect_page_action_join)
            secondaryButtonColors()
        }
    }
    ThemedButton(
        modifier = modifier,
        text = text,
        state = buttonState,
        colors = colors,
        size = ButtonSize.SMALL,
        shape = ButtonShape.ROUNDED,
        onClick = onClick
    )
}

/**
 * Picks the body for the loaded data; both branches take the same callbacks object, for the
 * Facebook button and for the page actions.
 */
@Composable
fun ColumnScope.showStateContent(
    state: ConnectFacebookState,
    callbacks: ConnectFacebookCallbacks
) {
    when (state) {
        is ConnectFacebookState.SignInRequired -> showSignInWithFacebook(callbacks::onContinueWithFacebookClick)

        is ConnectFacebookState.PagesLoaded -> showPagesFoundContent(
            state = state,
            callbacks = callbacks
        )
    }
}

@Composable
fun ColumnScope.showPagesFoundContent(
    modifier: Modifier = Modifier,
    state: ConnectFacebookState.PagesLoaded,
    callbacks: PageCallbacks
) {
    ScreenHeader(
        R.drawable.img_connect_facebook,
        stringResource(R.string.connect_fb_page_header_title)
    )

    val pages = state.pages
    // With zero pages the plain subtitle is used. Otherwise the plural is resolved first and
    // inserted into the subtitle. For example, with 3 pages, quantity 3 picks the plural form and
    // 3 fills its placeholder.
    val pagesFoundText = if (pages.size == 0)
        stringResource(R.string.connect_fb_page_header_subtitle) else stringResource(
        R.string.connect_fb_page_header_subtitle_pages_found,
        pluralStringResource(R.plurals.fb_pages_found, pages.size, pages.size)
    )

    Spacer(Modifier.height(16.dp))
    Text(
        text = pagesFoundText,
        modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
        color = LocalAppColors.current.textPrimary,
        style = MaterialTheme.typography.bodyLarge
    )
    Spacer(Modifier.height(8.dp))

    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(vertical = 16.dp)
    ) {
        // !state.isConnecting disables every row's action while any connection is running, which
        // blocks a second connect from starting in parallel.
        items(state.pages) { page ->
            showPageItem(Modifier, page, !state.isConnecting, callbacks)
        }
    }

    // The weighted spacer takes the column's leftover height, pushing the hint to the bottom edge,
    // above the navigation bar inset.
    Spacer(Modifier.weight(1f))
    // Link taps inside the HTML hint go to onLinkClick; the text itself does nothing with them.
    HtmlText(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = 24.dp, vertical = 16.dp),
        text = stringResource(R.string.connect_fb_page_hint),
        color = LocalAppColors.current.textSecondary,
        linkColor = LocalAppColors.current.accent,
        style = MaterialTheme.typography.bodySmall,
        onLinkClick = callbacks::onLinkClick
    )
}

/**
 * The clip comes before clickable so the ripple stays inside the 8dp rounded corners. The padding
 * comes after clickable, so the whole padded row responds to taps.
 */
@Composable
fun showCreateNewPageButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true, color = LocalAppColors.current.ripple),
                onClick = onClick
            )
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_circle_add_filled),
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )
        Spacer(Modifier.width(16.dp))
        Text(
            text = stringResource(R.string.connect_fb_page_create_new_page),
            color = LocalAppColors.current.accent,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall
        )
    }
}

@Composable
fun showRetryButton(
    state: Lce<ConnectFacebookState>,
    onClick: () -> Unit
) {
    // No retry icon is shown during Loading.
    if (state !is Lce.Loading) {
        // If there is no data, or the data is SignInRequired, the cast gives null and the icon is
        // shown. It is hidden only for PagesLoaded with isConnecting set.
        val pagesState = state.dataOrNull() as? ConnectFacebookState.PagesLoaded
        // retry is hidden while a page is being connected
        if (pagesState == null || !pagesState.isConnecting) {
            // The size of 48dp minus 12dp padding on each side draws a 24dp glyph inside a 48dp
            // touch area. The ripple is clipped to the 12dp rounded shape.
            Icon(
                painter = painterResource(R.drawable.ic_retry),
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = { onClick() }
                    )
                    .padding(12.dp),
                tint = LocalAppColors.current.textSecondary
            )
        }
    }
}
