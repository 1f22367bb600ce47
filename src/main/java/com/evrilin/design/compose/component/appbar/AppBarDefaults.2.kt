package com.evrilin.design.compose.component.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.evrilin.design.R.drawable.ic_arrow_left
import com.evrilin.design.R.drawable.ic_more
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Every slot combination with the default arrangement, from no slots at all to only an end slot.
 */
@Composable
@Preview
fun ContentStartPreview() = EvriLinTheme {
    Column {
        // No title, start or end, so the bar renders with nothing inside.
        AppBar()

        AppBar(
            title = {
                Text("Title")
            }
        )

        AppBar(
            title = {
                Text("Title")
            },
            start = {
                IconButton(ic_arrow_left) { }
            }
        )

        AppBar(
            title = {
                Text("Title")
            },
            start = {
                IconButton(ic_arrow_left) { }
            },
            end = {
                IconButton(ic_more) {  }
            }
        )

        AppBar(
            title = {
                Text("Title")
            },
            end = {
                IconButton(ic_more) {  }
            }
        )

        AppBar(
            end = {
                IconButton(ic_more) {  }
            }
        )
    }
}
/**
 * The same combinations with the content centred through horizontalArrangement.
 */
@Composable
@Preview
fun ContentCenterPreview() = EvriLinTheme {
    Column {
        AppBar(
            title = {
                Text("Title")
            },
            horizontalArrangement = Arrangement.Center
        )

        AppBar(
            title = {
                Text("Title")
            },
            start = {
                IconButton(ic_arrow_left) { }
            },
            horizontalArrangement = Arrangement.Center
        )

        AppBar(
            title = {
                Text("Title")
            },
            end = {
                IconButton(ic_more) {  }
            },
            horizontalArrangement = Arrangement.Center
        )

        AppBar(
            title = {
                Text("Title")
            },
            start = {
                IconButton(ic_arrow_left) { }
            },
            end = {
                IconButton(ic_more) {  }
            },
            horizontalArrangement = Arrangement.Center
        )

        // Weight on the title lets it take the width the chip leaves free, which needs the title
        // to sit in a row scope.
        AppBar(
            title = {
                Text(
                    text = "Title",
                    modifier = Modifier.weight(1f)
                )
            },
            end = {
                Chip(title = "Chip", onClick = {})
            },
            safeDrawingWindowInsets = WindowInsets(0),
            listMutator = {
                it.add(2, end!!)
                it.removeAt(3)
            }
        )
    }
}
