/*
 * Models a filter value item as either a plain string or a FilterValueItemDto.
 */
package com.evrilin.ui.filter.data.dto

sealed interface FilterValueItemUnionDto {

    data class Primitive(val value: String) : FilterValueItemUnionDto
    data class Object(val value: FilterValueItemDto) : FilterValueItemUnionDto
}
