package com.evrilin.phoneformat

/** The phone format database under the name the design code uses (getInstance, isPhoneNumberValid). */
typealias PhoneFormat = phoneformat.PhoneFormatDatabase
