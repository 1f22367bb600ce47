/*
 * Exposes the production API endpoint singleton as a non-null field.
 */
package config;

import androidx.annotation.NonNull;

import com.evrilin.data.api.endpoint.ApiEndpoint;

public final class EndpointConfig {

    @NonNull
    public final ApiEndpoint.Production endpoint = ApiEndpoint.Production.INSTANCE;
}
