/*
 * Fixed string parameter with two singleton choices, "regular" and "easy_builder"; both report the
 * sealed parent's name as className, not their own.
 */
package com.mobile.analytics.event

public sealed class AutomationBuilderTypeParam(value: String) : StringParam(value) {
    public object Regular : AutomationBuilderTypeParam("regular") {
        override val className: String = "AutomationBuilderTypeParam"
    }

    public object Easy_builder : AutomationBuilderTypeParam("easy_builder") {
        override val className: String = "AutomationBuilderTypeParam"
    }
}
