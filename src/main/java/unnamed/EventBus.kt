package unnamed

object EventBus {

    /**
     * One process-wide instance, so every poster and observer shares this bus.
     */
    private val bus = ajz.a<Any>()

    fun post(event: Any) {
        bus.a(event)
    }

    fun <T> observe(eventType: Class<T>): auv<T> = bus.b(eventType)
}
