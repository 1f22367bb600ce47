/*
 * Restricts a share toggle to two singleton string params, "private" and "shared", and both report
 * the className ShareToggleParam.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class ShareToggleParam(value: String) : StringParam(value) {

  object Private : ShareToggleParam("private") {

    override val className: String = "ShareToggleParam"
  }

  object Shared : ShareToggleParam("shared") {

    override val className: String = "ShareToggleParam"
  }

}
