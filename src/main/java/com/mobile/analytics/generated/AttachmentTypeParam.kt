/*
 * Limits attachment type values to four singleton objects, each passing a lowercase string to
 * StringParam.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

public sealed class AttachmentTypeParam(
    value: String
) : StringParam(value) {
    public object Audio : AttachmentTypeParam("audio") {
        /**
         * Every object reports the sealed parent's name, not its own, as className.
         */
        override val className: String = "AttachmentTypeParam"
    }

    public object File : AttachmentTypeParam("file") {
        override val className: String = "AttachmentTypeParam"
    }

    public object Location : AttachmentTypeParam("location") {
        override val className: String = "AttachmentTypeParam"
    }

    public object Photo : AttachmentTypeParam("photo") {
        override val className: String = "AttachmentTypeParam"
    }

}
