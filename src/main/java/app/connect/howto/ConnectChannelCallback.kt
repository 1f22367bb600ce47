/*
 * Reacts to one kind of UI callback, chosen by the kind passed at construction. Kind 0 handles a
 * tapped channel item and any other kind applies an optional action button state to the fragment's
 * views. For a channel item it reads the tracker, feature flags, event sink, params and
 * hasAuthState from the fragment's view model, records a click event and posts one event to the
 * event sink. For button state, null hides the divider and container, and a non-null state shows
 * them and copies its enabled flag, text, background and tint onto the button.
 */
package app.connect.howto

import actionbutton.ButtonViewState
import android.view.View
import authanalytics.AuthorizationAnalytics
import authanalytics.AuthorizationTab
import app.chat.status.FacebookStatus
import app.chat.status.InstagramStatus
import app.chat.status.TikTokStatus
import app.image2.ConnectChannelItem
import com.evrilin.analytics.ScreenName
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.setTextValue
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelFragment
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookParams
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramParams
import com.evrilin.ui.signin.connect.tiktok.presentation.ConnectTikTokParams
import app.channels.systemfield.DeeplinkStrings
import app.channels.events.DeeplinkAction
import viewutils.setVisibilityAnimated
import viewutils.setVisibleAnimated

/**
 * The value must be a ConnectChannelItem for kind 0 and a ButtonViewState or null for any other
 * kind; a value of another type makes the cast in invoke throw.
 */
class ConnectChannelCallback(
    private val fragment: ConnectChannelFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val channel = (value as ConnectChannelItem).status

                val viewModel = fragment.viewModel
                val featureFlags = viewModel.featureFlags
                val tracker = viewModel.tracker
                val eventSink = viewModel.eventSink
                val params = viewModel.params
                val hasAuthState = viewModel.hasAuthState
                // Every channel branch reports its click against the AUTHORIZATION tab.
                val connectTab = AuthorizationTab.AUTHORIZATION

                when (channel) {
                    is FacebookStatus -> {
                        // Facebook uses its own tracking call, while Instagram and TikTok share
                        // trackChannelConnectClicked with the same arguments.
                        AuthorizationAnalytics.trackFacebookConnectClicked(tracker, null, params.authSource, connectTab, featureFlags)

                        // When the view model already holds an auth state, no deeplink is built
                        // and EmailFound is posted instead.
                        val action = if (hasAuthState) {
                            EmailFound
                        } else {
                            // The Facebook params carry only the AuthorizationV2 screen name as a
                            // string, while the other channels pass ScreenName.Authorization
                            // together with the auth source and auth state.
                            DeeplinkAction(
                                DeeplinkStrings.connectFb,
                                ConnectFacebookParams(sourceScreen = ScreenName.AuthorizationV2.name),
                            )
                        }

                        eventSink.post(action)
                    }

                    is InstagramStatus -> {
                        // Instagram is the only channel that passes allowConnectFacebook = true.
                        AuthorizationAnalytics.trackChannelConnectClicked(tracker, null, params.authSource, connectTab, featureFlags)

                        eventSink.post(
                            DeeplinkAction(
                                DeeplinkStrings.fensaLia,
                                ConnectInstagramParams(
                                    sourceScreen = ScreenName.Authorization,
                                    authSource = params.authSource,
                                    authState = params.authState,
                                    allowConnectFacebook = true,
                                ),
                            )
                        )
                    }

                    is TikTokStatus -> {
                        AuthorizationAnalytics.trackChannelConnectClicked(tracker, null, params.authSource, connectTab, featureFlags)

                        eventSink.post(
                            DeeplinkAction(
                                DeeplinkStrings.connectTt,
                                ConnectTikTokParams(
                                    sourceScreen = ScreenName.Authorization,
                                    authState = params.authState,
                                    authSource = params.authSource,
                                )
                            )
                        )
                    }

                    else -> Unit
                }

                Unit
            }

            else -> {
                // The nullable cast lets null through to the hide branch, but a non-null value of
                // another type throws.
                when (val button = value as ButtonViewState?) {
                    null -> with(fragment) {
                        // The divider is hidden here and the visible branch reveals it again
                        // together with the container.
                        actionDivider.setVisibilityAnimated(View.GONE, false)
                        actionContainer.setVisibilityAnimated(View.GONE, false)
                    }

                    else -> with(fragment) {
                        // The divider and container are shown again here, undoing the hide done in
                        // the null branch.
                        actionDivider.setVisibleAnimated(false)
                        actionContainer.setVisibleAnimated(false)

                        actionButton.apply {
                            isEnabled = button.isEnabled
                            setTextValue(button.text)

                            // A null background leaves the button's current background as it is,
                            // and only a Resource background is applied; NoImage and Url are
                            // ignored.
                            button.background?.let { background ->
                                when (background) {
                                    is ImageValue.Resource -> {
                                        setBackgroundResource(background.id)
                                        // The alpha must be set after setBackgroundResource,
                                        // because that call replaces the drawable and would drop
                                        // an alpha set earlier.
                                        getBackground().setAlpha(background.alpha)
                                        background.getTintSL(context)?.let { tint ->
                                            backgroundTintList = tint
                                        }
                                    }

                                    ImageValue.NoImage, is ImageValue.Url -> Unit
                                }
                            }

                            // This runs after the resource tint, so when both are present the
                            // backgroundTint colour is the one that remains.
                            button.backgroundTint?.let { tint ->
                                backgroundTintList = tint.getColorSL(context)
                            }
                        }
                    }
                }
            }
        }
    }
}
