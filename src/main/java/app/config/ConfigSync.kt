/*
 * Fetches the remote configuration on the config API's dispatcher and, if the fetch succeeded,
 * applies the per-country SMS and MMS pricing through the repository on the repository's
 * dispatcher. It then stores the free keyword limit under "keywords_free_limit". The pricing is
 * always applied before the limit is written.
 */
package app.config

import app.bridge2.TaggedWrapper
import app.inbox.UserStorage
import app.messaging.CountryPricing
import com.evrilin.data.api.dto.ConfigDto
import kotlinx.coroutines.withContext

class ConfigSync(
    private val repository: ListFragmentAction,
    private val configApi: TaggedWrapper,
    private val prefs: UserStorage,
) {

    suspend fun loadConfig() {
        val result = withContext(configApi.dispatcher) { configApi.getConfig() }

        // A failed fetch returns early, so neither the pricing nor the stored limit changes.
        if (!result.isSuccess) {
            return
        }

        val config = result.value

        val pricing = parsePricing(config)
        withContext(repository.dispatcher) { repository.applyPricing(pricing) }

        val keywordsFreeLimit = config.keywordsFreeLimit
        val store = prefs.store
        val holder = store.editors.get()
        run {
            // An editor already open on this thread takes the value; otherwise write it directly
            val editor = holder?.editor
            if (editor != null) {
                // This method never applies the borrowed editor; the value is persisted only when
                // that editor's holder commits it.
                editor.putInt("keywords_free_limit", keywordsFreeLimit)
                // Because run is inline, this return exits loadConfig itself, skipping the direct
                // write below.
                return
            }
            val newEditor = store.preferences.value.edit()
            newEditor.putInt("keywords_free_limit", keywordsFreeLimit)
            // apply stores the value in memory at once and writes to disk in the background.
            newEditor.apply()
        }
    }

    /**
     * Builds one CountryPricing per map entry, with the entry key as the country code; an empty
     * pricing map gives an empty list.
     */
    private fun parsePricing(config: ConfigDto) = config.smsDto.pricing
        .map { entry ->
            CountryPricing(
                countryCode = entry.key,
                smsIncoming = entry.value.inc.sms,
                smsOutgoing = entry.value.out.sms,
                mmsIncoming = entry.value.inc.mms,
                mmsOutgoing = entry.value.out.mms,
            )
        }

}
