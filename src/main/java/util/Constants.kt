package util

/** The analytics constants, kept once in common.Constants. */
typealias Constants = common.Constants
