/*
 * Glide helpers for loading images: a suspending bitmap load, a lambda-backed target factory, and
 * avatar loading into an ImageView or a custom target. A null URL skips the network request and
 * shows a fallback, while a non-null URL gets avatar options, a loading placeholder and a
 * cross-fade. The View and ImageView overloads forward to the Context versions using the view's
 * own context.
 */
package com.evrilin.ex

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.evrilin.design.ex.avatarRequestOptions
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Resumes with the bitmap on success or null on failure. The isActive checks stop a resume after
 * the coroutine was cancelled, and cancellation clears the Glide request for this target.
 */
suspend fun Context.loadBitmap(url: String, requestOptions: RequestOptions): Bitmap? {
    return suspendCancellableCoroutine { continuation ->
        val target = Glide.with(this)
            .asBitmap()
            .load(url)
            .apply(requestOptions)
            .into(
                object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        if (continuation.isActive) {
                            continuation.resume(resource)
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    }

                    // The target keeps no reference to the bitmap, so there is nothing to release
                    // when Glide clears it.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                }
            )
        continuation.invokeOnCancellation { Glide.with(this).clear(target) }
    }
}

/**
 * The target requests a fixed width and height and forwards only a successful result, so onReady
 * never runs when loading fails.
 */
fun <T : Any> customTarget(
    width: Int,
    height: Int,
    onReady: (T) -> Unit
): CustomTarget<T> {
    return object : CustomTarget<T>(width, height) {
        override fun onResourceReady(resource: T, transition: Transition<in T>?) {
            onReady(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }
}

fun Context.loadAvatar(
    url: String? = null,
    target: ImageView,
    placeholder: Int,
    emptyPlaceholder: Int
) {
    // With no URL, the emptyPlaceholder resource is loaded directly, without avatar options or a
    // cross-fade.
    if (url == null) {
        Glide.with(this)
            .load(emptyPlaceholder)
            .into(target)
        return
    }

    // The placeholder resource shows while the URL loads, then the avatar fades in.
    Glide.with(this)
        .load(url)
        .avatarRequestOptions(this)
        .placeholder(placeholder)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(target)
}

fun Context.loadAvatar(
    url: String? = null,
    target: Target<Drawable>,
    placeholderDrawable: Drawable?
) {
    // With no URL, the given drawable, which may itself be null, is loaded into the target.
    if (url == null) {
        Glide.with(this)
            .load(placeholderDrawable)
            .into(target)
        return
    }

    Glide.with(this)
        .load(url)
        .avatarRequestOptions(this)
        .placeholder(placeholderDrawable)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(target)
}

/**
 * emptyPlaceholder defaults to placeholder, so one resource can serve both the loading and the
 * no-URL cases.
 */
fun ImageView.loadAvatar(
    url: String? = null,
    placeholder: Int,
    emptyPlaceholder: Int = placeholder
) = context.loadAvatar(url, this, placeholder, emptyPlaceholder)

fun View.loadAvatar(
    url: String? = null,
    target: Target<Drawable>,
    placeholderDrawable: Drawable?
) = context.loadAvatar(url, target, placeholderDrawable)
