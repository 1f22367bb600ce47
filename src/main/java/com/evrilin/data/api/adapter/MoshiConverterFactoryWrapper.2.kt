package com.evrilin.data.api.adapter

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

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
