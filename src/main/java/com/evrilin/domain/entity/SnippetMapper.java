/*
 * Converts a SnippetDto into a SnippetBo: it copies the id, title, content and frequency int, and
 * turns the type string into a Type.
 */
package com.evrilin.domain.entity;

import com.evrilin.data.api.dto.SnippetDto;

public abstract class SnippetMapper {

    public static final SnippetBo toSnippetBo(SnippetDto dto) {
        dto.getClass();
        long id = dto.getId();
        String title = dto.getTitle();
        String content = dto.getContent();

        SnippetBo.Type.Companion companion = SnippetBo.Type.Companion;
        String type = dto.getType();
        companion.getClass();
        type.getClass();
        // Matching is exact and case-sensitive: "shared" gives Shared and "private" gives Private,
        // while "Shared" or "public" become new Unknown objects holding that text. A null type has
        // already thrown at type.getClass().
        SnippetBo.Type unknown = type.equals("shared") ? SnippetBo.Type.Shared.INSTANCE : type.equals("private") ? SnippetBo.Type.Private.INSTANCE : new SnippetBo.Type.Unknown(type);

        return new SnippetBo(id, title, content, unknown, dto.getFrequency());
    }
}
