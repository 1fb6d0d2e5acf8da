/*
 * Launches coroutines with ExceptionHandler.handler attached by default, so uncaught failures feed
 * its error flow; request also moves the block onto Dispatchers.IO, while launchWithHandler keeps
 * the scope's dispatcher.
 */
package com.alvobex.dsk_smart_business.data.remote.utils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.request(
    handler: CoroutineExceptionHandler = ExceptionHandler.handler,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return launch(Dispatchers.IO + handler, block = block)
}

fun CoroutineScope.launchWithHandler(
    handler: CoroutineExceptionHandler = ExceptionHandler.handler,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return launch(handler, block = block)
}
