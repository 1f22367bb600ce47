/*
 * Maps a ViewParent to its own parent, or null at the top; GET_PARENT is one shared instance.
 */
package app.menu

import android.view.ViewParent

internal class ViewParentFunction : Function1<ViewParent, ViewParent?> {

    override fun invoke(viewParent: ViewParent): ViewParent? {
        return viewParent.parent
    }

    companion object {
        val GET_PARENT = ViewParentFunction()
    }
}
