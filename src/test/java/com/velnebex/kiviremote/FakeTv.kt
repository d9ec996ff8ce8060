/*
 * Plays the TV's side of the app's connection over loopback. accept takes the app's single
 * connection, and receive and poll read its newline-terminated JSON objects. receiveAction and
 * receiveAspect skip lines until the wanted kind, and send writes the TV's replies as lines.
 * accept must run before any read or write, since socket and reader are set only there.
 */
package com.velnebex.kiviremote

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.BufferedReader
import java.io.Closeable
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket

/**
 * A local socket the tests listen on in place of the TV: reads the app's JSON lines and writes
 * the TV's.
 */
class FakeTv : Closeable {
    /**
     * Port 0 lets the system pick a free port, which the tests hand to the app through port. The
     * five-second timeout makes accept throw instead of hanging when the app never connects.
     */
    private val server = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).apply { soTimeout = 5000 }
    private var socket: Socket? = null
    private lateinit var reader: BufferedReader

    val port: Int get() = server.localPort

    fun accept() {
        // Closes any earlier connection so a second accept can replace it.
        socket?.close()
        socket = server.accept().apply { soTimeout = 5000 }
        reader = socket!!.getInputStream().bufferedReader()
    }

    /**
     * The next line the app sends, or null once it has closed the connection.
     */
    fun receive(): JsonObject? = reader.readLine()?.let { JsonParser().parse(it).asJsonObject }

    /**
     * The next line if one has arrived, else null at once.
     */
    fun poll(): JsonObject? = if (reader.ready()) receive() else null

    /**
     * Skips lines until one has this action.
     */
    fun receiveAction(action: String): JsonObject {
        while (true) {
            val message = receive() ?: throw AssertionError("connection closed before $action")
            if (message.get("action")?.asString == action) return message
        }
    }

    /**
     * Skips action lines until an aspect change, which has none.
     */
    fun receiveAspect(): JsonObject {
        while (true) {
            val message = receive() ?: throw AssertionError("connection closed before an aspect change")
            if (!message.has("action")) return message
        }
    }

    fun send(line: String) {
        socket!!.getOutputStream().apply {
            write((line + "\n").toByteArray())
            flush()
        }
    }

    fun hangUp() {
        socket?.close()
    }

    override fun close() {
        socket?.close()
        server.close()
    }
}
