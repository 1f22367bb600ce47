/*
 * Fragment predicate that returns true only when the given fragment is a ConversationTopFragment,
 * and false otherwise.
 */
package com.evrilin.ui.livechat2.presentation

import androidx.fragment.app.Fragment
import com.evrilin.ui.conversation.base.presentation.ConversationTopFragment

internal object TemplateSelectionFilter : kotlin.jvm.functions.Function1<Fragment, kotlin.Boolean> {
  public override operator fun invoke(it: Fragment): kotlin.Boolean = it is ConversationTopFragment
}
