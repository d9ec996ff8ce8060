/*
 * Runs a callback once after a delay, on the Looper of the thread that calls postDelayed.
 */
package unnamed

import android.os.Handler

class DelayedRunner {

    companion object {

        fun postDelayed(delay: Long, process: () -> Unit) {
            Handler().postDelayed({
                process.invoke()
            }, delay)
        }

    }

}
