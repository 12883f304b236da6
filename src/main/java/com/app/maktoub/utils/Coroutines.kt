/*
 * Runs suspending work on the IO dispatcher in a new scope that nothing keeps or cancels; callers
 * do not wait for it.
 */
package com.app.maktoub.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object Coroutines {
    fun main(work: suspend () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch { work() }
    }
}
