package com.date4j

/** date4j's date-time class, which the code imports under this package. */
typealias DateTime = hirondelle.date4j.DateTime
