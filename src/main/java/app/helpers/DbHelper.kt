package app.helpers

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/** The R8-merged helper holder the navigation actions call for fragment results. */
object DbHelper {
    /** Hands [result] to the listener registered for [requestKey] (androidx.fragment setFragmentResult). */
    @JvmStatic
    fun setResult(result: Bundle, fragment: Fragment, requestKey: String) {
        fragment.setFragmentResult(requestKey, result)
    }
}
