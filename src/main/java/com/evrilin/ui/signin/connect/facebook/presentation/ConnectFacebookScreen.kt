/*
 * Renders the Facebook page-connection screen from a single ContentBo<ConnectFacebookVs> state and
 * reports every user action through one callbacks object. ConnectFacebookScreen puts a top bar and
 * a body inside a transparent scaffold, and both read the same state. The body branches first on
 * Loading, Error or Data, and then on whether Data holds the sign-in step or the list of pages.
 * The list receives the screen callbacks as PagesListCallbacks, so the screen callbacks type must
 * also satisfy that interface. Besides remembered interaction sources and one remembered click
 * reference, nothing here holds state; each change arrives as a new state value.
 */
package com.evrilin.ui.signin.connect.facebook.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bumptech.glide.request.RequestOptions
import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.common.textwithlinks.TextWithLinks
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.valueOrNull
import com.evrilin.ui.signin.base.presentation.FacebookButtonVariant
import com.evrilin.ui.signin.base.presentation.SignInButton
import com.evrilin.ui.signin.common.ConnectionScreenHeader
import com.evrilin.ui.signin.connect.base.presentation.compose.ConnectionErrorState
import com.skydoves.landscapist.glide.GlideImage

import com.evrilin.design.component.button.Shape
import com.evrilin.design.component.button.Size

/**
 * Title and icon are shared by the header in the loading, sign-in and page-list states, so all
 * three show the same heading.
 */
private val TITLE_RES = R.string.connect_fb_page_header_title
private val ICON_RES = DesignR.drawable.img_connect_facebook

/**
 * Holds no state of its own. Every change to the screen comes from a new state argument, and every
 * action leaves through callbacks.
 */
@Composable
fun ConnectFacebookScreen(
    state: ContentBo<ConnectFacebookVs>,
    callbacks: ConnectFacebookScreenCallbacks,
) {
    EvriLinTheme {
        TransparentScaffold(
            topBar = { ConnectFacebookScreenTopBar(callbacks, state) },
            content = {
                ConnectFacebookScreenBody(state, callbacks)
            }
        )
    }
}

/**
 * Back on the start side; the refresh action on the end side (hidden while loading or connecting).
 */
@Composable
private fun ConnectFacebookScreenTopBar(
    callbacks: ConnectFacebookScreenCallbacks,
    state: ContentBo<ConnectFacebookVs>,
) {
    // The centre slot is deliberately empty. The refresh button decides for itself whether to
    // render, based on the state passed down to it.
    AppBar(
        navigationIcon = { startModifier ->
            AppBarDefaults.ContentStart.BackIcon(startModifier, { callbacks.onBackClick() })
        },
        centerContent = {},
        endContent = { RefreshButton(state, callbacks::onRefresh) },
    )
}

/**
 * While loading only the header shows; an error offers a retry; loaded data shows the sign-in
 * step or the page list.
 */
@Composable
private fun ConnectFacebookScreenBody(
    state: ContentBo<ConnectFacebookVs>,
    callbacks: ConnectFacebookScreenCallbacks,
) {
    // The column fills the screen and gives its children a ColumnScope. ConnectionsList relies on
    // this scope for the weight that stretches its list.
    Column(modifier = Modifier.fillMaxSize()) {
        when (state) {
            // Loading shows only the header, without any progress indicator, so the screen keeps
            // the same heading while data arrives.
            ContentBo.Loading -> ConnectionScreenHeader(
                iconRes = ICON_RES,
                title = stringResource(TITLE_RES)
            )
            is ContentBo.Error -> ConnectionErrorState(onActionClick = { callbacks.onRetryClick() })
            is ContentBo.Data -> ConnectionDataState(state.value, callbacks)
        }
    }
}

/**
 * Declared on ColumnScope so that the branches it renders can use weight. The when has one branch
 * per ConnectFacebookVs variant shown here.
 */
@Composable
private fun ColumnScope.ConnectionDataState(vs: ConnectFacebookVs, callbacks: ConnectFacebookScreenCallbacks) {
    when (vs) {

        is ConnectFacebookVs.SignInWithFacebook -> {
            ConnectFacebookState(
                onClick = remember(callbacks) { callbacks::onContinueWithFacebookClick }
            )
        }

        is ConnectFacebookVs.Connections -> {
            ConnectionsList(connections = vs, callbacks = callbacks)
        }
    }
}

@Composable
private fun ColumnScope.ConnectionsList(
    modifier: Modifier = Modifier,
    connections: ConnectFacebookVs.Connections,
    callbacks: PagesListCallbacks,
) {
    ConnectionScreenHeader(
        iconRes = ICON_RES,
        title = stringResource(TITLE_RES)
    )
    Spacer(Modifier.height(16.dp))
    // An empty list shows the generic subtitle. Otherwise the plural text is filled with the count
    // and inserted into the pages-found string. For example, with 3 pages the plural for 3 is
    // formatted with 3.
    val subtitle = if (connections.value.isEmpty()) {
        stringResource(id = R.string.connect_fb_page_header_subtitle)
    } else {
        stringResource(
            R.string.connect_fb_page_header_subtitle_pages_found,
            pluralStringResource(R.plurals.fb_pages_found, connections.value.size, connections.value.size)
        )
    }
    Text(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
        text = subtitle,
        style = EvriLinTheme.typography.body2,
        color = EvriLinTheme.colorPalettes.neutral500,
    )
    Spacer(Modifier.height(8.dp))

    // weight(1f) gives the list whatever height remains after the header, the subtitle and the
    // hint. This keeps the hint pinned below the list. The modifier parameter is applied only
    // here.
    LazyColumn(
        modifier = modifier.weight(1f),
        contentPadding = PaddingValues(vertical = 16.dp),
    ) {

        // Items are keyed by page id so rows keep their identity when the list changes. LazyColumn
        // rejects duplicate keys, so ids must be unique within the list.
        items(connections.value, key = { it.id }) {
            Connection(
                connection = it,
                isEnabled = !connections.isConnecting,
                callbacks = callbacks,
            )
        }

        // The create-page row is always appended after the pages, so it still appears when the
        // list is empty.
        item {
            CreateFacebookPage(
                onClick = callbacks::onCreatePageClick
            )
        }
    }

    // Links inside the hint text are forwarded to onHintClick along with the clicked link string.
    TextWithLinks(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 24.dp, vertical = 16.dp),
        text = stringResource(R.string.connect_fb_page_hint),
        color = EvriLinTheme.colorPalettes.neutral400,
        linkColor = EvriLinTheme.colorPalettes.brandedBlue400,
        style = EvriLinTheme.typography.caption,
        onLinkClick = callbacks::onHintClick,
    )
}

@Composable
private fun Connection(
    modifier: Modifier = Modifier,
    connection: ConnectFacebookVs.Connections.Connection,
    isEnabled: Boolean,
    callbacks: PagesListCallbacks,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar is loaded through Glide into a 40dp circle with default request options. The
        // neutral background shows behind it until the image draws.
        GlideImage(
            imageModel = connection.avatarUrl,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(EvriLinTheme.colorPalettes.neutral100),
            requestOptions = { RequestOptions() },
            contentScale = ContentScale.Crop,
            contentDescription = null,
        )
        Spacer(Modifier.width(16.dp))
        Text(
            modifier = Modifier.weight(1f),
            text = connection.name,
            style = EvriLinTheme.typography.body1,
            color = EvriLinTheme.colorPalettes.neutral500,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(Modifier.width(16.dp))
        ConnectionButton(
            status = connection.status,
            isLoading = connection.isLoading,
            isEnabled = isEnabled,
            onClick = { callbacks.onConnectPageClick(connection.id, connection.name, connection.avatarUrl) }
        )
    }
}

@Composable
private fun CreateFacebookPage(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                indication = ripple(
                    bounded = true,
                    color = EvriLinTheme.colorPalettes.brandedBlue300,
                ),
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick,
            )
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier.size(40.dp),
            painter = painterResource(DesignR.drawable.ic_circle_add_filled),
            contentDescription = null
        )
        Spacer(Modifier.width(16.dp))
        Text(
            text = stringResource(R.string.connect_fb_page_create_new_page),
            overflow = TextOverflow.Ellipsis,
            style = EvriLinTheme.typography.body1,
            color = EvriLinTheme.colorPalettes.brandedBlue400,
            maxLines = 1
        )
    }
}

@Composable
private fun ConnectionButton(
    modifier: Modifier = Modifier,
    status: ConnectFacebookVs.Connections.Connection.Status,
    isLoading: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    // Order sets precedence: loading beats disabled, and disabled beats status. A connected row
    // that is loading shows Loading. Any other connected row is Disabled, so it cannot be tapped
    // again.
    val buttonState = when {
        isLoading -> TextButtonState.Loading
        !isEnabled -> TextButtonState.Disabled
        status == ConnectFacebookVs.Connections.Connection.Status.Connected -> TextButtonState.Disabled
        else -> TextButtonState.Enabled
    }

    // The label and colour depend only on status. CanBeJoined uses the green palette, while
    // Connected and NotConnected both use blue with different labels.
    val (text, variant) = when (status) {
        ConnectFacebookVs.Connections.Connection.Status.CanBeJoined -> {
            val text = stringResource(R.string.connect_page_action_join)
            val variant = VariantDefaults(ColorSchemePalette.Green()).Primary()
            text to variant
        }

        ConnectFacebookVs.Connections.Connection.Status.Connected -> {
            val text = stringResource(R.string.connect_page_action_connected)
            val variant = VariantDefaults(ColorSchemePalette.Blue()).Primary()
            text to variant
        }

        ConnectFacebookVs.Connections.Connection.Status.NotConnected -> {
            val text = stringResource(R.string.connect_page_action_connect)
            val variant = VariantDefaults(ColorSchemePalette.Blue()).Primary()
            text to variant
        }
    }

    TextButton2(
        modifier = modifier,
        text = text,
        state = buttonState,
        variant = variant,
        size = Size.SMALL,
        shape = Shape.ROUNDED,
        onClick = onClick
    )
}

@Composable
private fun ColumnScope.ConnectFacebookState(
    onClick: () -> Unit
) {
    ConnectionScreenHeader(
        iconRes = ICON_RES,
        title = stringResource(TITLE_RES)
    )
    Spacer(Modifier.height(16.dp))
    Text(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
        text = stringResource(id = R.string.connect_fb_sign_in_with_fb_description),
        style = EvriLinTheme.typography.body2,
        color = EvriLinTheme.colorPalettes.neutral500,
    )
    Spacer(Modifier.height(8.dp))

    // The white tint on the Facebook icon keeps it visible against the button's Facebook variant
    // colours.
    SignInButton(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .fillMaxWidth(),
        iconRes = DesignR.drawable.ic_facebook,
        iconTint = Color.White,
        text = stringResource(id = R.string.btn_fb_sign_in),
        variant = FacebookButtonVariant(),
        onClick = onClick
    )
}

@Composable
private fun RefreshButton(
    bo: ContentBo<ConnectFacebookVs>,
    onClick: () -> Unit
) {
    // Renders nothing while loading, and also while the loaded value is a connections list with a
    // connection in progress. In the remaining cases the icon is shown.
    if (bo is ContentBo.Loading) return
    val vs = bo.valueOrNull
    if (vs is ConnectFacebookVs.Connections && vs.isConnecting) return

    // The 48dp touch area minus 12dp padding on each side leaves a 24dp icon. The clip makes the
    // ripple follow the rounded square.
    Icon(
        modifier = Modifier
            .size(48.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick,
            )
            .padding(12.dp),
        painter = painterResource(DesignR.drawable.ic_retry),
        contentDescription = null,
        tint = EvriLinTheme.colorPalettes.neutral400
    )
}

/**
 * Previews the screen inside the theme, using the sign-in state.
 */
@Preview
@Composable
fun ConnectFacebookScreenPreview() {
    EvriLinTheme {
        connectFacebookScreenPreviewContent()
    }
}

/**
 * The sign-in step with callbacks that do nothing.
 */
@Composable
private fun connectFacebookScreenPreviewContent() {
    // Every callback is an empty override, so the preview renders without reacting to taps.
    ConnectFacebookScreen(
        state = ContentBo.Data(ConnectFacebookVs.SignInWithFacebook),
        callbacks = object : ConnectFacebookScreenCallbacks {
            override fun onBackClick() {}
            override fun onRetryClick() {}
            override fun onRefresh() {}
            override fun onContinueWithFacebookClick() {}
            override fun onHintClick(link: String) {}
            override fun onConnectPageClick(facebookPageId: Long, name: String, avatarUrl: String) {}
            override fun onCreatePageClick() {}
        },
    )
}
