/*
 * Turns a chart item DTO into a ChartItem, converting title and subtitle to text values and
 * wrapping a non-null image string as a URL image; a null image stays null.
 */
package app.charts;

import com.evrilin.data.api.dto.ChartItemDto;
import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.TextViewBinder;

public abstract class ChartItemMapper {

    public static final ChartItem fromDto(final ChartItemDto dto) {
        String image;
        return new ChartItem(TextViewBinder.charsFromText(dto.getTitle()), TextViewBinder.charsFromText(dto.getSubtitle()),
                (image = dto.getImage()) != null ? new ImageValue.Url(image) : null, dto.getValue());
    }
}
