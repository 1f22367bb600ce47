/*
 * Keeps the composable lambdas for TaltaRoScreen as single shared values inside nested objects, so
 * each use refers to the same instance. The chevron lambda takes the caller's Modifier and sizes
 * the drawable to 15 dp. The preview lambda builds a TaltaRoVs in the loaded Data state with the
 * EMAILS type and two contact rows. It passes an anonymous TaltaRoCallbacks in which every handler
 * returns Unit, so nothing in the preview reacts to taps or paging.
 */
package com.evrilin.ui.automations.results.metrics.contacts.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evrilin.common.presentation.paging2.PagingDirection
import com.evrilin.design.R
import com.evrilin.design.compose.compatibility.icon.Icon
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.value.toImageValue
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.results.metrics.contacts.domain.TaltaRoType
import com.evrilin.ui.automations.results.metrics.contacts.presentation.state.ContactItemVs
import com.evrilin.ui.automations.results.metrics.contacts.presentation.state.TaltaRoVs

object ComposableSingletons {

    /**
     * Lambdas used by TaltaRoScreen. The preview's second contact has a null email,
     * which shows a row without an email.
     */
    object TaltaRoScreenKt {

        // Chevron shown at the end of a contact row
        internal val chevronIcon: @Composable (Modifier) -> Unit = { modifier: Modifier ->
            Icon(
                modifier.size(15.dp),
                R.drawable.ic_chevron_right.toImageValue(),
            )
        }

        // Preview of the screen with sample contacts
        internal val screenPreview: @Composable () -> Unit = {
            TaltaRoScreen(
                screenState = TaltaRoVs(
                    type = TaltaRoType.EMAILS,
                    contactsData = ContentBo.Data(
                        value = immutableListOf<ItemVs2>(
                            ContactItemVs(
                                id = "1",
                                avatarUrl = null,
                                name = "John Doe",
                                email = "jdoe@mail.example",
                            ),
                            ContactItemVs(
                                id = "2",
                                avatarUrl = null,
                                name = "Pat Sample",
                                email = null,
                            ),
                        ),
                    ),
                ),
                callbacks = object : TaltaRoCallbacks {

                    // Navigation is inert here, so the preview never leaves the screen.
                    override fun onNavigationIconClick() = Unit

                    // Retry has nothing to reload, because the state is fixed Data.
                    override fun onScreenErrorRetryClick() = Unit

                    // The empty-state action cannot appear, since the list holds two rows.
                    override fun onNoDataActionClick() = Unit
                    // Paging requests in either direction are ignored, so the list stays at the
                    // two sample rows.
                    override fun onPagingActionClick(direction: PagingDirection) = Unit
                    // Tapping a contact row, such as the one with id "2", triggers nothing.
                    override fun onContactClick(contact: ContactItemVs) = Unit

                    // The support action is a no-op as well.
                    override fun onContactSupportClick() = Unit
                },
            )
        }
    }
}
