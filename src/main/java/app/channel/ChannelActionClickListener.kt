/*
 * Routes a click by the fixed id: 0 calls onClick, and any id besides 0 and 1 calls onAction, each
 * with the holder's payload.
 */
package app.channel

import android.view.View

internal class ChannelActionClickListener(
    private val holder: ChannelHolder,
    private val id: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            0 -> holder.listeners.onClick(holder.payload)
            // This target has no handler to dispatch to.
            1 -> Unit
            else -> holder.listeners.onAction(holder.payload)
        }
    }
}
