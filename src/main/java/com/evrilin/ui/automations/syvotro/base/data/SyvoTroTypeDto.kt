/*
 * Maps campaign-type strings to enum values for Moshi, through the @Json names, and for Gson,
 * through a hand-written TypeAdapter. Both routes use the string constants in the companion.
 * asString and fromString convert in each direction, and fromString turns any string it does not
 * recognize into Unknown.
 */
package com.evrilin.ui.automations.syvotro.base.data

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.evrilin.moshi.ex.unknown.DefaultOnUnknown
import com.squareup.moshi.Json

enum class SyvoTroTypeDto {

    @Json(name = IG_CGT)
    IgCgt,

    @Json(name = IG_CGT_OPTIONAL_OM)
    IgCgtOptionalOm,

    @Json(name = IG_CGT_NEXT_POST)
    IgCgtNextPost,

    @DefaultOnUnknown
    @Json(name = IG_CGT_UNKNOWN)
    Unknown;

    companion object {
        const val IG_CGT = "easy_generator"
        const val IG_CGT_OPTIONAL_OM = "easy_builder_cgt"
        const val IG_CGT_NEXT_POST = "easy_builder_cgt_next_post"
        const val IG_CGT_UNKNOWN = "unknown"

        /**
         * Leaves out "unknown", so checking membership separates the three recognized types from
         * the fallback.
         */
        val SUPPORTED_TYPES = setOf(
            IG_CGT,
            IG_CGT_OPTIONAL_OM,
            IG_CGT_NEXT_POST
        )

        fun SyvoTroTypeDto.asString(): String = when (this) {
            IgCgt -> IG_CGT
            IgCgtOptionalOm -> IG_CGT_OPTIONAL_OM
            IgCgtNextPost -> IG_CGT_NEXT_POST
            Unknown -> IG_CGT_UNKNOWN
        }

        /**
         * Matching is exact and case-sensitive, so "Easy_generator" yields Unknown.
         */
        fun fromString(type: String) = when (type) {
            IG_CGT -> IgCgt
            IG_CGT_OPTIONAL_OM -> IgCgtOptionalOm
            IG_CGT_NEXT_POST -> IgCgtNextPost
            else -> Unknown
        }
    }

    object GsonAdapter : TypeAdapter<SyvoTroTypeDto>() {

        override fun write(writer: JsonWriter, syvoTroTypeDto: SyvoTroTypeDto) {
            // with(SyvoTroTypeDto) brings the companion's asString extension into scope so it can
            // be called on the value.
            writer.value(with(SyvoTroTypeDto) { syvoTroTypeDto.asString() })
        }

        override fun read(reader: JsonReader): SyvoTroTypeDto {
            return SyvoTroTypeDto.fromString(reader.nextString())
        }
    }
}
