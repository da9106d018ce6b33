package com.belritra.datacapture.reactnative.core.utils

import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableMap

/**
 * Promise for tests of native methods: records how it was settled instead of calling back into JS.
 */
class TestPromise : PromiseImpl(null, null) {
    @Volatile var isResolved = false
    var value: Any? = null
    @Volatile var isRejected = false
    var code: String? = null
    var message: String? = null

    override fun resolve(value: Any?) {
        this.value = value
        isResolved = true
    }

    // Every other reject form ends here.
    override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) {
        this.code = code
        this.message = message ?: throwable?.message
        isRejected = true
    }
}
