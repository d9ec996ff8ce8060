/*
 * Wraps a function as a lifecycle Observer and forwards each changed value, null included.
 */
package com.velnebex.kiviremote.presentation.home.directories

import android.arch.lifecycle.Observer

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        function(o)
    }
}
