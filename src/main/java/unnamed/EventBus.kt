/*
 * Shared bus: post pushes any object into one subject, and observe returns only the events that
 * are instances of the given class.
 */
package unnamed

import io.reactivex.Observable

object EventBus {

    private val bus = MulticastSubject.create<Any>()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun <T> observe(eventType: Class<T>): Observable<T> = bus.ofType(eventType)
}
