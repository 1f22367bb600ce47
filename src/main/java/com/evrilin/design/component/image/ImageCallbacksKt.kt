/*
 * Names the callback type that receives the ImageVs of a clicked image.
 */
package com.evrilin.design.component.image

typealias ImageCallbacks = (ImageVs) -> Unit
