package qe0

/** kotlinx-datetime's LocalDate under the short name the decompiled filter code uses. */
typealias p_2 = kotlinx.datetime.LocalDate
