/*
 * Lists the phone's photos and videos through the ContentResolver, grouping rows into folders by
 * bucket, and hands each listing to the ContentTask callback from a single loader thread. The
 * media screens store the folder lists with setPhotos and setVideos. selectItem picks one of those
 * lists and a position in it, and next and previous move through it. show starts one embedded
 * NanoHTTPD server on first use, points it at the current item under a fresh path and sends that
 * URL to the TV through the Session.
 */
package unnamed

import android.content.ContentUris
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.provider.MediaStore
import com.velnebex.kiviremote.presentation.home.gallery.GalleryFragment
import com.velnebex.kiviremote.services.CleanupService
import com.velnebex.kiviremote.services.NotificationService
import fi.iki.elonen.NanoHTTPD
import java.net.URLConnection
import java.util.concurrent.Executors

/**
 * The media side: lists the phone's photos and videos from MediaStore for the media screens, and
 * shows the chosen one on the connected TV, which fetches it from this phone over HTTP.
 */
class UpnpManager(private val session: Session,
                  private val networkManager: NetworkManager,
                  preferences: SharedPreferences) {

    /**
     * Listings run one at a time, in the order openItem queued them.
     */
    private val loader = Executors.newSingleThreadExecutor()
    private val device = Device()
    private var contentCallback: ContentTask? = null
    /**
     * Written by the UI calls and read on the loader thread.
     */
    @Volatile
    private var loading = true
    private var title: CharSequence = ""
    private var category = ""
    private var photos: ArrayList<Directory>? = null
    private var videos: ArrayList<Directory>? = null
    private var items: List<Directory> = emptyList()
    private var position = 0
    private var mediaType = GalleryFragment.MediaType.IMAGE
    private var server: MediaServer? = null

    inner class Device {
        private val content = Content()

        fun getContent() = content

        fun disconnect() {
            session.disconnect()
        }
    }

    inner class Content {
        fun load() {
            startLoading()
        }
    }

    fun getDevice() = device

    /**
     * The callback receives the categories at once, and later each listing openItem loads.
     */
    fun setContentCallback(callback: ContentTask) {
        contentCallback = callback
        // Delivered at once on the calling thread; ids 1 and 2 are the ones openItem lists, while
        // 3 lists nothing.
        deliver(arrayListOf(category(PHOTO, "1"), category(VIDEO, "2"), category(AUDIO, "3")))
    }

    /**
     * Lists the folders of the category with this id on a worker thread; the filter names the
     * category.
     */
    fun openItem(id: String, filter: String?) {
        filter?.let { category = it }
        loader.execute {
            val folders = when (id) {
                "1" -> folders(PHOTO, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, DirectoryThumbnails.photos())
                "2" -> folders(VIDEO, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, DirectoryThumbnails.videos())
                else -> ArrayList()
            }
            // Runs on the loader thread, so the callback is called there too.
            if (loading) deliver(folders)
        }
    }

    /**
     * Listings that finish after this are dropped, until startLoading or load.
     */
    fun stopLoading() {
        loading = false
    }

    fun startLoading() {
        loading = true
    }

    private fun deliver(content: ArrayList<Directory>) {
        contentCallback?.apply {
            setContent(content)
            call()
        }
    }

    /**
     * The id goes into the MediaItem, and the constant serves as both title and type tag.
     */
    private fun category(type: String, id: String) = Directory(type, type, MediaItem(id, type))

    private fun folders(type: String, uri: Uri, thumbnails: MutableMap<String, String>): ArrayList<Directory> {
        val projection = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Video.VideoColumns.DURATION)
        // Keyed by bucket id in first-seen order, so folders come out in cursor order.
        val buckets = LinkedHashMap<String, Pair<String, ArrayList<Directory>>>()
        // Photo queries ask only for the first four columns, and duration is read for videos only.
        // A null cursor leaves the map empty.
        session.context.contentResolver.query(uri, if (type == VIDEO) projection else projection.copyOf(4), null, null, null)?.use {
            while (it.moveToNext()) {
                val url = ContentUris.withAppendedId(uri, it.getLong(0)).toString()
                val name = it.getString(1)
                val duration = if (type == VIDEO) it.getLong(4) else null
                // Example: rows 11 and 12 in bucket 100 and row 13 in bucket 200 give two folders,
                // the first with two items.
                buckets.getOrPut(it.getString(2)) { Pair(it.getString(3), ArrayList()) }.second +=
                        Directory(name, type, MediaItem(url, name, url, url), duration = duration)
            }
        }
        // Emptied first, so a folder gone from the store leaves no stale thumbnail.
        thumbnails.clear()
        return buckets.mapTo(ArrayList()) { (id, bucket) ->
            val (name, items) = bucket
            // Each bucket holds at least one item, since getOrPut only makes a bucket for a row it
            // then adds.
            thumbnails[name] = items.first().mediaObject.imageUrl!!
            Directory(name, type, Folder(id, name, items), items.size)
        }
    }

    fun getTitle() = title

    fun setTitle(title: CharSequence) {
        this.title = title
    }

    fun getCategory() = category

    fun setCategory(category: String) {
        this.category = category
    }

    fun getPhotos() = photos

    fun setPhotos(photos: ArrayList<Directory>) {
        this.photos = photos
    }

    fun getVideos() = videos

    fun setVideos(videos: ArrayList<Directory>) {
        this.videos = videos
    }

    /**
     * Keeps the chosen item, its position and the list it came from, and with show shows it on the
     * TV.
     */
    fun selectItem(mediaItem: MediaItem, position: Int, mediaType: GalleryFragment.MediaType,
                   imageSet: Set<ImageInfo>?, videoSet: Set<VideoInfo>?, show: Boolean) {
        // A list that was never set reads as empty, so current() is null and show does nothing.
        items = (if (mediaType == GalleryFragment.MediaType.VIDEO) videos else photos).orEmpty()
        this.position = position
        this.mediaType = mediaType
        if (show) show()
    }

    fun current(): Directory? = items.getOrNull(position)

    fun position() = position

    fun count() = items.size

    fun mediaType() = mediaType

    /**
     * Shows the neighbour of the current item, if there is one.
     */
    fun next() = moveTo(position + 1)

    fun previous() = moveTo(position - 1)

    private fun moveTo(position: Int): Boolean {
        // Example: with three items at position 2, next asks for 3, returns false and leaves the
        // position as it was.
        if (position !in items.indices) return false
        this.position = position
        show()
        return true
    }

    fun pause() {
        session.send(mapOf("action" to "pause"))
    }

    /**
     * Asks the TV to stop showing the current item; the notification goes with it.
     */
    fun stop() {
        session.send(mapOf("action" to "stop"))
        session.context.stopService(Intent(session.context, NotificationService::class.java))
    }

    // The TV fetches the item from this phone: only the item shown is served, under a new path.
    private fun show() {
        // Returns without sending anything when there is no current item or no local address.
        val item = current()?.mediaObject ?: return
        val address = networkManager.localAddress() ?: return
        val server = server ?: MediaServer().also {
            it.start()
            server = it
        }
        // A new path for each show makes the URL of an earlier item answer 404.
        server.path = "/media/${System.nanoTime()}"
        server.uri = Uri.parse(item.url)
        server.name = item.title()
        session.send(mapOf("action" to "play", "url" to "http://${address.hostAddress}:${server.listeningPort}${server.path}",
                "mediaType" to mediaType.name))
        session.context.startService(Intent(session.context, NotificationService::class.java))
        session.context.startService(Intent(session.context, CleanupService::class.java))
    }

    /**
     * Port 0 lets the system pick a free port, read back as listeningPort once the server has
     * started.
     */
    private inner class MediaServer : NanoHTTPD(0) {
        /**
         * Volatile because show writes these on the caller's thread while serve reads them on the
         * server's threads.
         */
        @Volatile
        var path: String? = null
        @Volatile
        var uri: Uri? = null
        @Volatile
        var name = ""

        override fun serve(request: IHTTPSession): Response {
            // Read once, so the check and the stream use the same uri.
            val uri = uri
            if (request.uri != path || uri == null) return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "")
            val resolver = session.context.contentResolver
            // Falls back from the resolver's type to one guessed from the item name, then to a
            // generic binary type.
            val type = resolver.getType(uri) ?: URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"
            return newChunkedResponse(Response.Status.OK, type, resolver.openInputStream(uri))
        }
    }

    /**
     * The category names, also used as the type tag that folders compares against to choose the
     * video columns.
     */
    companion object {
        const val PHOTO = "\u0424\u043e\u0442\u043e"
        const val VIDEO = "\u0412\u0438\u0434\u0435\u043e"
        const val AUDIO = "\u0410\u0443\u0434\u0438\u043e"
    }
}
