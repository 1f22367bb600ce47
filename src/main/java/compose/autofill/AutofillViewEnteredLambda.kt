/*
 * Turns a four-int bounds callback into a Rect and reports to the AutofillManager that the owner's
 * view was entered at the fixed virtualId.
 */
package compose.autofill

import android.graphics.Rect
import android.view.autofill.AutofillManager
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class AutofillViewEnteredLambda(
    val owner: AutofillState,
    val virtualId: Int,
) : Lambda<Unit>(4), Function4<Int, Int, Int, Int, Unit> {

    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        val delegateHolder = owner.delegateHolder
        val view = owner.view
        val rect = Rect(left, top, right, bottom)
        val autofillManager = delegateHolder.delegate as AutofillManager
        autofillManager.notifyViewEntered(view, virtualId, rect)
    }
}
