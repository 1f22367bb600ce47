/*
 * Provides Glide request options for avatar images as a composable object. Each invocation builds
 * them through avatarRequestOptions from the context captured at construction.
 */
package com.evrilin.ui.automations.list.base.presentation

import android.content.Context
import androidx.compose.runtime.Composable
import com.bumptech.glide.request.RequestOptions
import com.evrilin.design.ex.avatarRequestOptions

@Suppress("FunctionName")
internal class AvatarIconOptionsLambda(
    private val context: Context,
) : @Composable () -> RequestOptions {

    @Composable
    override fun invoke(): RequestOptions =
        avatarRequestOptions(context)

}
