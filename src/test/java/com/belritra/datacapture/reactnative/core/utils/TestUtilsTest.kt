/*
 * Checks the test helpers: a promise resolved on another thread becomes visible through waitTill,
 * and waitTill fails with its label and time limit once its condition stays false.
 */
package com.belritra.datacapture.reactnative.core.utils

import org.junit.Assert.*
import org.junit.Test

class TestUtilsTest {
    @Test
    fun promiseIsSettled() {
        val p = promise()
        Thread { p.resolve(42) }.start()
        waitTill("done") { p.isResolved }
        assertEquals(42, p.value)
        val r = promise()
        // No message is passed, so the recorded message is the exception's, boom.
        r.reject("E", Exception("boom"))
        assertEquals(listOf(true, "E", "boom"), listOf(r.isRejected, r.code, r.message))
    }

    @Test
    fun waitTillGivesUp() {
        var checks = 0
        val e = assertThrows(AssertionError::class.java) { waitTill("never", 120) { checks++; false } }
        assertEquals("Still false after 120ms: never", e.message)
        assertEquals(3, checks)
    }
}
