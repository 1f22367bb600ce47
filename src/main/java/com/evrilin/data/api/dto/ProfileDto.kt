package com.evrilin.data.api.dto

/** The user's own profile under its short name (the "profile" object of the selfProfile answer). */
typealias ProfileDto = ProfileWrapperDto.ProfileDto
