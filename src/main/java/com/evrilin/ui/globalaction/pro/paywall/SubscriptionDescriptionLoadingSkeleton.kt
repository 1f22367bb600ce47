/*
 * Draws one fixed column of skeleton-modified shapes for the subscription description's loading
 * state. It takes no parameters and reads no state, so every call renders the same layout. Only
 * the outer 16 dp padding and the screen width change the result. A private preview renders the
 * column once.
 */
package com.evrilin.ui.globalaction.pro.paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.ex.skeleton

@Composable
fun SubscriptionDescriptionLoadingSkeleton() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        // The two fixed-width bars, 264 dp and 208 dp, are centred by the column's
        // CenterHorizontally alignment.
        Box(
            Modifier
                .skeleton()
                .size(width = 264.dp, height = 36.dp),
        )
        Box(
            Modifier
                .skeleton()
                .size(width = 208.dp, height = 36.dp),
        )
        Box(
            Modifier
                .skeleton()
                .fillMaxWidth()
                .height(20.dp),
        )

        // Both weighted boxes split the width left after the 8 dp gap. On a 360 dp screen that
        // width is 360 - 32 padding = 328 dp, minus 8 = 320 dp, so each box is 160 dp.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .padding(vertical = 12.dp),
        ) {
            repeat(2) {
                Box(
                    Modifier
                        .skeleton()
                        .height(104.dp)
                        .weight(1f),
                )
            }
        }
        // Start alignment here keeps the three rows left-aligned, overriding the outer column's
        // centring.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            repeat(3) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .padding(bottom = 4.dp),
                ) {
                    Box(
                        Modifier
                            .skeleton()
                            .size(20.dp),
                    )
                    // A Row measures unweighted children in order, so fillMaxWidth takes only the
                    // width left after the 20 dp square and the 8 dp gap.
                    Box(
                        Modifier
                            .skeleton()
                            .height(20.dp)
                            .fillMaxWidth(),
                    )
                }
            }
        }
        // Padding comes before skeleton, so the skeleton modifier applies only inside the 4 dp
        // vertical margins.
        HorizontalDivider(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .skeleton(),
        )
        Box(
            Modifier
                .skeleton()
                .height(44.dp)
                .fillMaxWidth(),
        )
        // Adds 4 dp beneath the last box, after the column's own 8 dp spacing.
        Spacer(modifier = Modifier.size(4.dp))
    }
}

@Composable
@Preview(showBackground = true)
private fun SubscriptionDescriptionLoadingSkeletonPreview() {
    SubscriptionDescriptionLoadingSkeleton()
}
