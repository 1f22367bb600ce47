/*
 * Acts as a four-argument function in which kind picks one of three behaviours and decides how
 * items and content are reinterpreted. Kind 0 and the fallback kind each take a scope, an index, a
 * composer and a mask. They fold state bits into the mask, then either render the item at that
 * index inside a keyed group or call the composer's Q. Kind 1 instead takes four integers as
 * rectangle edges, stores them in an AutofillState and asks the platform AutofillManager to
 * autofill that area. Every branch returns Unit.
 */
package home.items

import androidx.compose.runtime.Composer
import app.callbacks.s_2
import app.chat.compose.MultiLambda
import app.fieldselect.Field2
import app.fieldselect.FieldChip
import app.util.TrackedArrayList
import compose.autofill.AutofillState
import androidx.compose.foundation.lazy.a_2
import androidx.compose.ui.node.LayoutNode
import android.view.autofill.AutofillManager

class ComposeLambda(
    private val kind : Int,
    private val items : Any?,
    private val content : Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        // Arguments are cast per kind, so a kind paired with the wrong argument types fails with
        // ClassCastException.
        when (kind){
            0->{
                val scope = p1 as a_2
                val index = (p2 as Number).toInt()
                val composer : s_2 = p3 as s_2
                val mask = (p4 as Number).toInt()
                var  mask1 = mask
                // Bits 2 and 4 (mask 6) describe the scope; when neither is set, the result of the
                // composer's g(scope) picks 4 or 2.
                if (mask1 and 6 == 0) {
                    mask1 = mask1 or if (composer.g(scope)) 4 else 2
                }

                // Likewise, bits 16 and 32 (mask 48) describe the index, and the result of
                // e(index) picks which one is set.
                if (mask1 and 48 == 0) {
                    mask1 = mask1 or if (composer.e(index)) 32 else 16
                }
                // Worked example: mask 128 with g and e both false gives 128|2|16 = 146, and 146
                // and 147 is 146, so N receives false as its second argument. Mask 0 with g true
                // and e false gives 4|16 = 20, and 20 and 147 is 16, so N receives true.
                if (composer.N(mask1 and 1, mask1 and 147 != 146)) {
                    // The index comes from the caller, so it must lie within the bounds of items
                    // or get throws.
                    val message = (items as TrackedArrayList<*>).get(index)
                    composer.W(996360803) // group key

                    // The item is passed together with a value built from scope and scope.c(0.9f),
                    // the composer and a zero mask.
                    val lambda2 = content as i1.b_2
                    lambda2.invoke(
                        message, a_2.a(scope, scope.c(0.9f)),
                        composer,
                        0
                    )
                    // Paired with the W call above; both happen only on this branch.
                    composer.q(false)
                } else {
                    composer.Q()
                }

                return Unit
            }
            1->{
                val left = (p1 as Number).toInt()
                val top = (p2 as Number).toInt()
                val right = (p3 as Number).toInt()
                val bottom = (p4 as Number).toInt()
                val autofillStateInstance : AutofillState = items as AutofillState

                // Writes the edges into the state's own bounds object, which is read back below as
                // pc, so the autofill request carries these four values.
                autofillStateInstance.bounds.set(
                    left, top, right,
                    bottom
                )
                val af = autofillStateInstance.autofill
                val managerAutofill = af.delegate
                val patchInput = autofillStateInstance.view
                // The LayoutNode's b fills the virtual id position of requestAutofill, next to the
                // state's view and bounds.
                val doc = (content as LayoutNode).b
                val pc = autofillStateInstance.bounds

                (managerAutofill as AutofillManager).requestAutofill(
                    patchInput,
                    doc,
                    pc
                )


                return Unit
            }
          else ->{
              val scope = p1 as a_2
              val index = (p2 as Number).toInt()
              val composer : s_2 = p3 as s_2
              val mask = (p4 as Number).toInt()
              val block = content as Function1<*, *>

              var  mask1 = mask
              if (mask1 and 6 == 0) {
                  mask1 = mask1 or if (composer.g(scope)) 4 else 2
              }

              if (mask1 and 48 == 0) {
                  mask1 = mask1 or if (composer.e(index)) 32 else 16
              }
              if (composer.N(mask1 and 1, mask1 and 147 != 146)) {
                  // Unlike kind 0, the item is cast to Field2, so a list entry of any other type
                  // throws here.
                  val field2: Field2 = (items as TrackedArrayList<*>).get(index) as Field2
                  composer.W(-1266241863) // group key
                  // Uses the non-short-circuit or, so g is called for both block and field2 on
                  // every pass.
                  val changed_ = composer.g(block) or composer.g(field2)
                  var res = composer.K()
                  // A new MultiLambda is built and passed to h0 when either value changed or K()
                  // returned Composer.Empty. Otherwise the res returned by K() is used.
                  if (changed_ || res === Composer.Empty) {
                      res = MultiLambda(26, block, field2)
                      composer.h0(res)
                  }

                  // FieldChip receives the stored or newly built MultiLambda as its Function0
                  // argument, with a zero mask.
                  FieldChip(field2, res as Function0<Unit>, composer, 0)
                  composer.q(false)
              } else {
                  composer.Q()
              }


              return Unit
          }
        }
    }
}
