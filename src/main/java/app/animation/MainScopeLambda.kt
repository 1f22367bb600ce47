/*
 * Awaits pointer events on the Main pass in an endless loop, ignoring each one.
 */
package app.animation

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

class MainScopeLambda {
    suspend operator fun AwaitPointerEventScope.invoke(){
        while (true){
            awaitPointerEvent(PointerEventPass.Main)
        }
    }
}
