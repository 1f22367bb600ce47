/*
 * Converts an Instagram connection DTO into the domain object by wrapping the account id as a page
 * id and copying the username and avatar from the nested Instagram part.
 */
package com.evrilin.ui.signin.connect.instagram.data;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.signin.connect.instagram.domain.InstagramConnectionBo;

public abstract class InstagramConnectionMapper {

    public static final InstagramConnectionBo toBo(InstagramConnectionDto dto) {
        return new InstagramConnectionBo(
                new Page.Id(dto.getAccountId()),
                dto.getInstagram().getUsername(),
                dto.getInstagram().getAvatar()
        );
    }
}
