/*
 * Wraps Retrofit's Moshi converter factory so that an exception thrown while encoding a request
 * body or decoding a response body is reported to HealthMetricsTracker and then rethrown
 * unchanged. Each report is tagged with the endpoint path read from the service method's HTTP
 * annotation. Request and response converters are obtained from the wrapped factory and held
 * inside private wrapper classes, while string conversion is delegated directly. The path is
 * pulled out of the annotation's toString text with a regex.
 */
package com.evrilin.data.api.adapter

import com.evrilin.analytics.health.HealthEvent
import com.evrilin.analytics.health.HealthMetricsTracker
import com.evrilin.analytics.health.trackGeneralParsingError
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Type
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

class MoshiConverterFactoryWrapper(
    private val originalFactory: MoshiConverterFactory,
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        // For response converters Retrofit passes the service method's annotations, which is where
        // the GET/POST/PUT/DELETE/PATCH annotation carrying the path is found.
        return MoshiConverterResponseWrapper(
            annotations,
            originalFactory.responseBodyConverter(type, annotations, retrofit)
        )
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // methodAnnotations is passed rather than parameterAnnotations, because the HTTP verb
        // annotation with the path sits on the method, not on the body parameter.
        return MoshiConverterRequestWrapper(
            methodAnnotations,
            originalFactory.requestBodyConverter(
                type,
                parameterAnnotations,
                methodAnnotations,
                retrofit
            )
        )
    }

    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        // String conversion is passed straight through with no error tracking.
        return originalFactory.stringConverter(type, annotations, retrofit)
    }

    private class MoshiConverterRequestWrapper<T>(
        private val annotations: Array<out Annotation>,
        private val origin: Converter<T, RequestBody>?,
    ) : Converter<T, RequestBody> {

        override fun convert(value: T): RequestBody? {
            // origin is nullable; when the wrapped factory supplied no converter, this returns
            // null instead of throwing.
            return try {
                origin?.convert(value)
            } catch (e: Exception) {
                HealthMetricsTracker.trackGeneralParsingError(
                    HealthEvent.ParsingException.ParsingType.REQUEST,
                    annotations.findRequestPathFromAnnotations(),
                    false,
                    e
                )
                // Rethrowing means the Retrofit call still fails exactly as it would without the
                // wrapper; the tracking is only a side effect.
                throw e
            }
        }
    }

    private class MoshiConverterResponseWrapper<T>(
        private val annotations: Array<out Annotation>,
        private val origin: Converter<ResponseBody, T>?,
    ) : Converter<ResponseBody, T> {

        override fun convert(value: ResponseBody): T? {
            return try {
                origin?.convert(value)
            } catch (e: Exception) {
                HealthMetricsTracker.trackGeneralParsingError(
                    HealthEvent.ParsingException.ParsingType.RESPONSE,
                    annotations.findRequestPathFromAnnotations(),
                    false,
                    e
                )
                throw e
            }
        }
    }
}

internal fun findRequestPathFromAnnotations(annotations: Array<Annotation>): String? {
    // Find the appropriate annotation
    val methodAnnotation = annotations.find {
        it.annotationClass == GET::class ||
                it.annotationClass == POST::class ||
                it.annotationClass == PUT::class ||
                it.annotationClass == DELETE::class ||
                it.annotationClass == PATCH::class
    }

    // If no annotation found, return null
    methodAnnotation ?: return null

    // Regular expression to extract the value
    val regex = """\(value=(.*)\)""".toRegex()

    // Apply the regex to the annotation string
    val matchResult = regex.find(methodAnnotation.toString())

    // Return the value if found, otherwise return null
    return matchResult?.groups?.get(1)?.value
}

/** The receiver form the wrappers above call. */
@JvmName("findRequestPathFromAnnotationsOf")
internal fun Array<out Annotation>.findRequestPathFromAnnotations(): String? = findRequestPathFromAnnotations(arrayOf(*this))
