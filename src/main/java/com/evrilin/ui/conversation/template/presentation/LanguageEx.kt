/*
 * Converts a language code string into display text. Codes that match a key in a lazily built map
 * become a string-resource text. Any other code falls back to literal characters, made by
 * replacing underscores with spaces and capitalising the first character. The map is built on the
 * first lookup and reused after that.
 */
package com.evrilin.ui.conversation.template.presentation

import com.evrilin.R
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.compose.v2.value.toTextValueResource
import java.util.Locale

/**
 * Keys are matched exactly and case-sensitively. For example, "pt" has no entry even though
 * "pt_BR" and "pt_PT" do, so "pt" takes the fallback path.
 */
private val languageMap: Map<String, Int> by lazy {
    mapOf(
        "af" to R.string.lang_af,
        "sq" to R.string.lang_sq,
        "ar" to R.string.lang_ar,
        "az" to R.string.lang_az,
        "bn" to R.string.lang_bn,
        "bg" to R.string.lang_bg,
        "ca" to R.string.lang_ca,
        "zh_CN" to R.string.lang_zh_CN,
        "zh_HK" to R.string.lang_zh_HK,
        "zh_TW" to R.string.lang_zh_TW,
        "hr" to R.string.lang_hr,
        "cs" to R.string.lang_cs,
        "da" to R.string.lang_da,
        "nl" to R.string.lang_nl,
        "en" to R.string.lang_en,
        "en_GB" to R.string.lang_en_GB,
        "en_US" to R.string.lang_en_US,
        "et" to R.string.lang_et,
        "fil" to R.string.lang_fil,
        "fi" to R.string.lang_fi,
        "fr" to R.string.lang_fr,
        "de" to R.string.lang_de,
        "el" to R.string.lang_el,
        "gu" to R.string.lang_gu,
        "gu" to R.string.lang_gu,
        "he" to R.string.lang_he,
        "hi" to R.string.lang_hi,
        "hu" to R.string.lang_hu,
        "id" to R.string.lang_id,
        "ga" to R.string.lang_ga,
        "it" to R.string.lang_it,
        "ja" to R.string.lang_ja,
        "kn" to R.string.lang_kn,
        "kk" to R.string.lang_kk,
        "ko" to R.string.lang_ko,
        "lo" to R.string.lang_lo,
        "lv" to R.string.lang_lv,
        "lt" to R.string.lang_lt,
        "mk" to R.string.lang_mk,
        "ms" to R.string.lang_ms,
        "ml" to R.string.lang_ml,
        "mr" to R.string.lang_mr,
        "nb" to R.string.lang_nb,
        "fa" to R.string.lang_fa,
        "pl" to R.string.lang_pl,
        "pt_BR" to R.string.lang_pt_BR,
        "pt_PT" to R.string.lang_pt_PT,
        "pa" to R.string.lang_pa,
        "ro" to R.string.lang_ro,
        "ru" to R.string.lang_ru,
        "sr" to R.string.lang_sr,
        "sk" to R.string.lang_sk,
        "sl" to R.string.lang_sl,
        "es" to R.string.lang_es,
        "es_AR" to R.string.lang_es_AR,
        "es_ES" to R.string.lang_es_ES,
        "es_MX" to R.string.lang_es_MX,
        "sw" to R.string.lang_sw,
        "sv" to R.string.lang_sv,
        "ta" to R.string.lang_ta,
        "te" to R.string.lang_te,
        "th" to R.string.lang_th,
        "tr" to R.string.lang_tr,
        "uk" to R.string.lang_uk,
        "ur" to R.string.lang_ur,
        "uz" to R.string.lang_uz,
        "vi" to R.string.lang_vi,
        "zu" to R.string.lang_zu,
    )
}

fun String.toFriendlyLanguageName(): TextValue2 {
    // get returns null for any code absent from the map, including an empty string.
    val language = languageMap.get(this)
    val languageResource = language?.toTextValueResource()

    // Only unmapped codes reach the else branch, so mapped codes always get the localised
    // resource.
    return if (languageResource != null)
        languageResource
    else
        this.toFriendlyLanguageCode().toTextValueChars()
}

/**
 * Example: "en_AU" becomes "en AU" and then "En AU". An empty string stays empty because
 * replaceFirstChar has no character to change. Locale.ROOT keeps uppercasing independent of the
 * device locale, so a Turkish locale does not turn "i" into a dotted capital.
 */
fun String.toFriendlyLanguageCode(): String =
    this.replace("_", " ").replaceFirstChar {
        it.uppercase(Locale.ROOT)
    }
