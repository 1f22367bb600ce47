/*
 * Two-value long parameter: N0 carries 0 and N1 carries 1, both named ExistParam.
 */
package com.mobile.analytics.event

sealed class ExistParam(value: Long): LongParam(value) {
    object N0: ExistParam(0) {
        override val className = "ExistParam"

    }
    object N1: ExistParam(1) {
        override val className = "ExistParam"

    }
}
