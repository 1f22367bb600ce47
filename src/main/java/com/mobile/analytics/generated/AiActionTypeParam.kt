/*
 * A closed set of singleton StringParam values, one per AI action; the private constructor stops
 * any other string being created.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

abstract class AiActionTypeParam private constructor(value: String) : StringParam(value) {
  override val className: String = "AiActionTypeParam"

  object Shorter : AiActionTypeParam("shorter")

  object Writing : AiActionTypeParam("writing")

  object Longer : AiActionTypeParam("longer")

  object Spelling : AiActionTypeParam("spelling")
}
