/*
 * Defines three fixed string values as singleton objects, each passing its own text to StringParam
 * and reporting the same className.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class BlockTypeParam constructor(value: String) : StringParam(value) {
  object User_input : BlockTypeParam("user_input") {
    override val className: String = "BlockTypeParam"
  }

  object Limit_keywords : BlockTypeParam("limit_keywords") {
    override val className: String = "BlockTypeParam"
  }

  object Feed_comment : BlockTypeParam("feed_comment") {
    override val className: String = "BlockTypeParam"
  }
}
