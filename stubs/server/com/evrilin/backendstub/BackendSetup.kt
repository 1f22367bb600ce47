// Stands in for the backend's existing data at start: fills a BackendStore from a setup file
// (format in stubs/server/README.md) through the same store operations the requests use.
package com.evrilin.backendstub

class BackendSetup(private val store: BackendStore) {

    fun load(root: Map<*, *>) {
        list(root["accounts"]).forEach { a ->
            val identity = "${a["provider"] ?: "facebook"}:${req(a, "id")}"
            val account = store.accountFor(identity, a["name"]?.toString(), a["email"]?.toString())
            a["token"]?.let { store.providerTokens[it.toString()] = identity }
            account.tikTokEnabled = a["tiktok_enabled"] == true
            list(a["pages"]).forEach { account.providerPages[req(it, "id")] = it["name"]?.toString() ?: "Page" }
            (a["connected"] as? List<*>).orEmpty().forEach { store.connectPage(account, it.toString()) }
        }
        list(root["pages"]).forEach { p ->
            val page = store.pages[req(p, "id")] ?: error("setup: page ${p["id"]} is not connected by any account")
            p["pro_status"]?.let { page.proStatus = it.toString() }
            (p["tags"] as? List<*>).orEmpty().forEach { store.addTag(page.id, it.toString()) }
            list(p["fields"]).forEach { store.addCuf(page.id, req(it, "caption"), it["type"]?.toString() ?: "text", it["description"]?.toString()) }
            (p["sequences"] as? List<*>).orEmpty().forEach { store.addSequence(page.id, it.toString()) }
            list(p["contacts"]).forEach { c ->
                val channel = c["channel"]?.toString() ?: "facebook"
                val s = store.addSubscriber(page.id, c["id"]?.let(::idString), req(c, "name"), channel)
                s.phone = c["phone"]?.toString()
                s.email = c["email"]?.toString()
                (c["messages"] as? List<*>).orEmpty().forEach { text ->
                    val type = if (channel == "facebook") "msgin" else "msgin_$channel"
                    store.addMessage(page.id, s.id, type, channel, mapOf("type" to "text", "text" to text.toString()), text.toString())
                }
            }
        }
    }

    private fun list(value: Any?): List<Map<*, *>> = (value as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
    private fun req(map: Map<*, *>, key: String): String = map[key]?.let(::idString) ?: error("setup: \"$key\" is required in $map")
    private fun idString(v: Any): String = if (v is Double && v % 1.0 == 0.0) v.toLong().toString() else v.toString()
}
