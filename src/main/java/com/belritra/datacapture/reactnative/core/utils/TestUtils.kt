package com.belritra.datacapture.reactnative.core.utils

fun promise() = TestPromise()

/**
 * Waits till a certain condition becomes true
 *
 * @param conditionDescription Description of the condition to be shown in an exception
 * @param forMs How much to wait for, in ms
 * @param condition Condition to be checked periodically
 */
fun waitTill(
    conditionDescription: String,
    forMs: Long = 5000,
    condition: () -> Boolean,
) {
    // Inclusive range gives forMs/50 + 1 checks: 5000 ms makes 101 checks, and under 50 ms still
    // checks once.
    for (i in 0L..(forMs / 50)) {
        if (condition()) {
            return
        } else {
            Thread.sleep(50)
        }
    }
    throw AssertionError("Still false after ${forMs}ms: $conditionDescription")
}
