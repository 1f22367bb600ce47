package app.inbox

/**
 * The type under which the dev-settings endpoint store (ApiEndpointStore) is handed out; the store
 * itself holds the endpoint, custom URL, bearer token and front version as state flows.
 */
interface ApiEndpointProvider
