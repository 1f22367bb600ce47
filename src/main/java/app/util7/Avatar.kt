/*
 * Static forwarders with no state of their own: each member passes its arguments unchanged to one
 * library call, and several share a body, so hideKeyboard(fragment) and hideIme(fragment), and
 * icon and getDrawable, give the same result.
 */
package app.util7

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.evrilin.android.ex.drawable
import com.evrilin.android.ex.hideIme
import com.evrilin.android.ex.showIme
import com.evrilin.android.ex.str
import com.evrilin.android.ex.txt

/**
 * Fragment helpers of com.evrilin.android.ex (keyboard, drawables, texts) and the AIDL parcel read,
 * under the names the decompiled callers use.
 */
object Avatar {

    /** A parcelable written with a presence flag (Parcel.readTypedObject): null when absent. */
    @JvmStatic
    fun <T> readTypedObject(parcel: Parcel, creator: Parcelable.Creator<T>): T? = parcel.readTypedObject(creator)

    @JvmStatic
    fun showKeyboard(fragment: Fragment, view: View) = fragment.showIme(view)

    /**
     * The only keyboard helper whose view may be null; the null is handed on as is.
     */
    @JvmStatic
    fun hideKeyboard(fragment: Fragment, view: View?) = fragment.hideIme(view)

    @JvmStatic
    fun hideKeyboard(fragment: Fragment) = fragment.hideIme()

    @JvmStatic
    fun hideIme(fragment: Fragment) = fragment.hideIme()

    @JvmStatic
    fun icon(fragment: Fragment, @DrawableRes resId: Int): Drawable = fragment.drawable(resId)

    @JvmStatic
    fun getDrawable(fragment: Fragment, @DrawableRes resId: Int): Drawable = fragment.drawable(resId)

    @JvmStatic
    fun getText(fragment: Fragment, @StringRes resId: Int): CharSequence = fragment.txt(resId)

    /**
     * The spread operator passes each format argument on separately; without it str would get a
     * single argument, the array itself.
     */
    @JvmStatic
    fun getFormattedString(fragment: Fragment, @StringRes resId: Int, vararg formatArgs: Any): String =
        fragment.str(resId, *formatArgs)
}
