/*
 * Extension helpers that let a fragment reach its view models, host activity, context resources,
 * views and surrounding fragment tree. Most helpers forward to `requireContext()` or
 * `requireActivity()`, so they throw `IllegalStateException` when called while the fragment is not
 * attached. The tree helpers search upward through `parentFragment` links or downward through
 * `childFragmentManager`. `ifAttached` can guard work that may run after the fragment has left its
 * host.
 */
package com.evrilin.android.ex

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evrilin.kotlin.ex.throwArgumentEx

inline fun <reified VM : ViewModel> Fragment.viewModel(
    factory: ViewModelProvider.Factory
): VM {
    // The provider is scoped to this fragment's own store, so repeated calls for the same class
    // return the same instance while that store lives.
    return ViewModelProvider(this, factory).get(VM::class.java)
}

inline fun <reified VM : ViewModel> Fragment.viewModel(
    factory: ViewModelProvider.Factory,
    key: String
): VM {
    // The key lets several instances of one ViewModel class live side by side in the fragment's
    // store.
    return ViewModelProvider(this, factory).get(key, VM::class.java)
}

inline fun <reified T> Fragment.openActivity(
    options: Bundle? = null,
    fill: Intent.() -> Unit = {},
) {
    // `fill` runs on the new Intent before it starts, so callers can add extras or flags to it.
    startActivity(Intent(context, T::class.java).apply(fill), options)
}

fun Fragment.finish() {
    requireActivity().finish()
}

fun <V : View> Fragment.inflate(
    @LayoutRes layoutResId: Int,
    root: ViewGroup? = null,
    attachToRoot: Boolean = false
): V = layoutInflater.inflate(layoutResId, root, attachToRoot) as V

inline fun <reified T : View> Fragment.find(@IdRes id: Int): T {
    return view?.findViewById<View>(id) as T
}

inline fun <reified T : View> Fragment.findOptional(@IdRes id: Int): T? {
    // The safe cast yields null when there is no view yet, when no view has the id, or when the
    // view is of another type.
    return view?.findViewById<View>(id) as? T
}

fun Fragment.drawable(@DrawableRes drawableResId: Int): Drawable =
    requireContext().drawable(drawableResId)!!

fun Fragment.drawableAttr(@AttrRes resId: Int): Drawable = requireContext().drawableAttr(resId)!!

fun Fragment.color(@ColorRes resId: Int): Int = requireContext().color(resId)

fun Fragment.colorAttr(@AttrRes resId: Int): Int = requireContext().colorAttr(resId)

fun Fragment.colorSL(@ColorRes resId: Int): ColorStateList {
    return requireContext().colorSL(resId)!!
}

fun Fragment.txt(@StringRes resId: Int): CharSequence = resources.getText(resId)

fun Fragment.str(@StringRes resId: Int, vararg formatArgs: Any): String =
    resources.getString(resId, *formatArgs)

fun Fragment.setSupportActionBar(toolbar: Toolbar): ActionBar? {
    // Returns null without throwing when the host is not an `AppCompatActivity` or the fragment
    // has no activity.
    val activity = activity as? AppCompatActivity ?: return null
    activity.setSupportActionBar(toolbar)
    return activity.supportActionBar
}

fun Fragment.hideIme() {
    requireActivity().hideIme()
}

fun Fragment.hideIme(view: View?) {
    requireActivity().hideIme(view)
}

fun Fragment.showIme(view: View) {
    requireActivity().showIme(view)
}

fun Fragment.dip2px(value: Int): Int = requireContext().dip2px(value)

fun Fragment.dimenPx(@DimenRes resId: Int): Int = resources.getDimensionPixelSize(resId)

// -------------------------------------------------------------------------------------------------

private fun findParentRec(predicate: (Fragment) -> Boolean, current: Fragment?): Fragment {
    return if (current == null) {
        // Reaching null means the walk passed the topmost fragment and no ancestor matched.
        throwArgumentEx("Parent fragment not found")
    } else {
        if (predicate(current)) current else findParentRec(predicate, current.parentFragment)
    }
}

fun Fragment.findParent(predicate: (Fragment) -> Boolean): Fragment {
    // The search starts at the parent, so this fragment itself is never tested; for a chain A > B
    // > C, C tests B and then A.
    return findParentRec(predicate, parentFragment)
}

fun Fragment.findChild(predicate: (Fragment) -> Boolean): Fragment? {
    // Depth-first pre-order: this fragment is tested first, then each child subtree in manager
    // order, and the first match wins.
    return if (predicate(this)) this
    else childFragmentManager.fragments.firstNotNullOfOrNull {
        it.findChild(predicate)
    }
}

fun Fragment.ifAttached(block: Fragment.() -> Unit) {
    // The block runs only while the fragment is added, not detached and not being removed;
    // otherwise the call does nothing.
    if (isAdded && !isDetached && !isRemoving) {
        block()
    }
}
