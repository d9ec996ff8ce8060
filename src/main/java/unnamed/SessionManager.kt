/*
 * Owns the TV socket through ActiveSessionHolder and runs every connect, close and write on one
 * worker thread, so they happen in call order. Connecting also starts a reader thread for each
 * socket. That thread parses each line the TV sends, turns it into an event in toEvent and posts
 * it through the main Handler. Outgoing bus events pass through toMessage, and those it maps are
 * sent. The three aspect replies are cached, so each one yields a GotAspectEvent with all three
 * and refreshes TvSettingsState.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Base64
import android.view.KeyEvent
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.velnebex.kiviremote.common.gson.ListAdapter
import com.velnebex.kiviremote.net.model.AspectAvailable
import com.velnebex.kiviremote.net.model.AspectMessage
import com.velnebex.kiviremote.net.model.InitialMessage
import com.velnebex.kiviremote.presentation.home.touchpad.TouchpadButtonClickEvent
import com.velnebex.kiviremote.presentation.home.tvsettings.TvSettingsState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.Executors
import timber.log.Timber

/**
 * Keeps the one connection to a TV. Outgoing events on EventBus become JSON lines written on a
 * worker thread; each line the TV sends becomes an event posted on the main thread.
 */
class SessionManager(override val context: Context) : Session {

    /**
     * Lists of every List subtype are written through ListAdapter; ConnectionTest expects an empty
     * settings list to be missing from the written JSON.
     */
    private val gson: Gson = GsonBuilder().registerTypeHierarchyAdapter(List::class.java, ListAdapter()).create()
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Delegated to the default shared preferences under current_connection, which ConnectionTest
     * reads back after a connect.
     */
    private var currentConnection by preferences.stringPreference("unidentified", "current_connection")
    /**
     * One thread only: a send queued after connect runs after the socket is open, and writes never
     * interleave.
     */
    private val io = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())

    /**
     * Set on the reader thread by toEvent and cleared on the worker thread by connect.
     */
    private var aspect: AspectMessage? = null
    private var available: AspectAvailable? = null
    private var initial: InitialMessage? = null

    override val isConnected: Boolean get() = ActiveSessionHolder.active != null

    init {
        owner?.dispose()
        // The Any subscription sees every event, including those read from the TV; toMessage
        // returns null for those, so they are not echoed back.
        owner = CompositeDisposable(
                EventBus.observe(ConnectEvent::class.java).subscribe({ connect(it.model) }, Timber::e),
                EventBus.observe(Any::class.java).subscribe({ event -> toMessage(event)?.let { send(it) } }, Timber::e))
    }

    override fun connect(model: NsdServiceModel) {
        io.execute {
            // Any earlier socket is closed first; close clears the holder before closing, so the
            // old reader does not report a loss.
            close()
            try {
                val socket = Socket()
                // Fails with an IOException, including a timeout after CONNECT_TIMEOUT
                // milliseconds, which the catch below turns into a false snackbar state.
                socket.connect(InetSocketAddress(model.host, model.port), CONNECT_TIMEOUT)
                val session = ActiveSession(model, socket)
                // Marked active before the reader starts, so the identity check at the end of read
                // matches this session.
                ActiveSessionHolder.active = session
                Thread({ read(session) }, "tv-reader").start()
                // Nothing the previous TV reported holds for this one.
                aspect = null
                available = null
                initial = null
                TvSettingsState.aspectMsg = null
                TvSettingsState.ports = null
                currentConnection = model.name
                // Lets a later start or network change connect again; in this class only
                // disconnect clears it.
                AppPreferences.setNeedReconnect(true)
                // Written after the cached replies are cleared, so the answers land in a clean
                // state.
                write(session, mapOf("action" to RemoteAction.REQUEST_INITIAL))
                write(session, mapOf("action" to RemoteAction.REQUEST_ASPECT))
                main.post { EventBus.post(ChangeSnackbarStateEvent(true)) }
            } catch (e: IOException) {
                Timber.e(e, "Cannot connect to %s", model.name)
                main.post { EventBus.post(ChangeSnackbarStateEvent(false)) }
            }
        }
    }

    override fun disconnect() {
        // Cleared at once on the calling thread, before the worker closes the socket.
        AppPreferences.setNeedReconnect(false)
        io.execute { close() }
    }

    override fun send(message: Any) {
        io.execute { ActiveSessionHolder.active?.let { write(it, message) } }
    }

    private fun close() {
        val session = ActiveSessionHolder.active ?: return
        // Cleared before closing: the reader thread, woken by the closed socket, then finds
        // another session or none and stays quiet.
        ActiveSessionHolder.active = null
        session.close()
    }

    private fun write(session: ActiveSession, message: Any) {
        try {
            session.write(gson.toJson(message))
        } catch (e: IOException) {
            Timber.e(e, "Cannot write to %s", session.model.name)
        }
    }

    private fun read(session: ActiveSession) {
        try {
            while (true) {
                // null means the TV closed its end; a socket closed by close shows up as the
                // IOException below instead.
                val line = session.reader.readLine() ?: break
                // Lines without a known type give null and post nothing.
                toEvent(JsonParser().parse(line).asJsonObject)?.let { main.post { EventBus.post(it) } }
            }
        } catch (e: IOException) {
            Timber.d("Connection to %s closed: %s", session.model.name, e.message)
        }
        // A session still marked active was lost rather than closed on purpose.
        if (ActiveSessionHolder.active === session) {
            ActiveSessionHolder.active = null
            session.close()
            main.post { EventBus.post(ChangeSnackbarStateEvent(false)) }
        }
    }

    /**
     * Example: SendKeyEvent(KEYCODE_DPAD_UP) becomes {"action":"keyevent","keyCode":19}, as
     * ConnectionTest checks. NewAspectEvent sends its message object as it is, and unmapped events
     * give null.
     */
    private fun toMessage(event: Any): Any? = when (event) {
        is SendKeyEvent -> mapOf("action" to RemoteAction.keyevent, "keyCode" to event.keyEvent)
        is SendTextEvent -> mapOf("action" to RemoteAction.text, "text" to event.text)
        is SendEnterEvent -> mapOf("action" to RemoteAction.keyevent, "keyCode" to KeyEvent.KEYCODE_ENTER)
        is SendActionEvent -> mapOf("action" to event.action)
        is SendCursorCoordinatesEvent -> mapOf("action" to RemoteAction.motion, "x" to event.x, "y" to event.y)
        is SendScrollEvent -> mapOf("action" to event.action, "y" to event.y)
        is TouchpadButtonClickEvent -> mapOf("action" to event.action, "x" to event.x, "y" to event.y)
        is NewAspectEvent -> event.message
        is RequestAspectEvent -> mapOf("action" to RemoteAction.REQUEST_ASPECT)
        is RequestTvDeviceScannerStatusEvent -> mapOf("action" to RemoteAction.PING)
        is NewNameEvent -> mapOf("action" to RemoteAction.NAME_CHANGE, "name" to event.name)
        is LaunchAppEvent -> mapOf("action" to RemoteAction.LAUNCH_APP, "packageName" to event.packageName)
        else -> null
    }

    /**
     * A missing type gives null; the initial, aspect and available replies each replace one cached
     * part and then share aspectEvent.
     */
    private fun toEvent(json: JsonObject): Any? = when (json.get("type")?.asString) {
        "initial" -> {
            initial = gson.fromJson(json, InitialMessage::class.java)
            aspectEvent()
        }
        "aspect" -> {
            aspect = gson.fromJson(json, AspectMessage::class.java)
            aspectEvent()
        }
        "available" -> {
            available = gson.fromJson(json, AspectAvailable::class.java)
            aspectEvent()
        }
        "scanner" -> CountHolder(json.get("count").asInt)
        "keyboard" -> if (json.get("show").asBoolean) ShowKeyboardEvent() else HideKeyboardEvent()
        "apps" -> AppsEvent(json.getAsJsonArray("apps").map {
            val app = it.asJsonObject
            AppInfo().apply {
                appName = app.get("name").asString
                packageName = app.get("packageName").asString
                // The icon is optional; when present it is Base64 text decoded to raw bytes.
                icon = app.get("icon")?.asString?.let { icon -> Base64.decode(icon, Base64.DEFAULT) }
            }
        })
        "position" -> PlaybackPositionEvent(json.get("elapsed").asLong, json.get("duration").asLong)
        else -> null
    }

    /**
     * Uses whatever parts have arrived so far, so any of the three may be null in the event.
     */
    private fun aspectEvent(): GotAspectEvent {
        val event = GotAspectEvent(aspect, available, initial)
        TvSettingsState.aspectMsg = aspect
        TvSettingsState.ports = event.getDrivers()
        return event
    }

    companion object {
        private const val CONNECT_TIMEOUT = 5000

        // EventBus is process-wide: the newest SessionManager (one per application instance) takes
        // the bus over from any earlier one in the same process.
        private var owner: Disposable? = null
    }
}
