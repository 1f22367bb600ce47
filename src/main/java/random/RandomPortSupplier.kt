package random

import kotlin.random.Random

object RandomPortSupplier : () -> Int {

    // Random value in the range [65536, Int.MAX_VALUE]
    override fun invoke(): Int {
        val rnd = Random.Default
        // The bound equals Int.MAX_VALUE - 65535, so the sum never overflows.
        return 65536 + rnd.nextInt(2147418112)
    }

}
