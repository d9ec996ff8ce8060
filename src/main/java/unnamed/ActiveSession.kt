/*
 * One socket per session: write sends a line and flushes, callers read replies from reader, and
 * close shuts the socket, which also closes both streams.
 */
package unnamed

import java.io.BufferedReader
import java.io.Writer
import java.net.InetAddress
import java.net.Socket

/**
 * The open socket to the connected TV, speaking one JSON object per UTF-8 line.
 */
class ActiveSession(val model: NsdServiceModel, private val socket: Socket) {

    private val writer: Writer = socket.getOutputStream().bufferedWriter(Charsets.UTF_8)

    val reader: BufferedReader = socket.getInputStream().bufferedReader(Charsets.UTF_8)

    /**
     * This phone's address as the TV sees it.
     */
    val localAddress: InetAddress get() = socket.localAddress

    fun write(line: String) {
        writer.write(line)
        writer.write("\n")
        // Flushing per line sends each message at once instead of leaving it in the buffer.
        writer.flush()
    }

    fun close() = socket.close()
}
