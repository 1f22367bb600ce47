package com.evrilin.ui.signin.connect.base.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.evrilin.R
import compose.LifecycleDisposeStrategy
import app.connect.howto.HowToConnectSmsArgs

/**
 * A static how-to screen whose content comes entirely from resources.
 */
class HowToConnectSmsFragment : Fragment() {

    private val args by navArgs<HowToConnectSmsArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposal follows the view lifecycle owner, so the composition ends with the
            // fragment's view rather than with the fragment.
            setViewCompositionStrategy(LifecycleDisposeStrategy(viewLifecycleOwner))
            setContent {
                Item(
                    image = painterResource(R.drawable.im_how_to_connect_sms),
                    title = stringResource(R.string.sign_in_how_to_connect_sms_title),
                    description = AnnotatedString(stringResource(R.string.sign_in_how_to_connect_sms_description)),
                    buttonText = stringResource(R.string.sign_in_how_to_connect_sms_btn_continue),
                )
            }
        }
    }
}
