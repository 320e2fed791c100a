// Stand-in for the SMS bridge program, which is not in the tree: the app starts it as a process of its own with its
// config file, and writes it commands as lines of JSON. This one runs no program: its process answers each command
// with a line of JSON carrying the command's id (a "response"), and runs until it is destroyed.
package com.fenlavel.sms

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import org.json.JSONObject

object BridgeProgram {
    private val END = ByteArray(0)

    /** Starts the bridge with the config file at [configPath]. */
    fun start(configPath: String): Process = object : Process() {
        private val ended = CountDownLatch(1)
        /** The lines the bridge writes; an empty one ends its output. */
        private val replies = LinkedBlockingQueue<ByteArray>()

        private val output = object : InputStream() {
            private var current = ByteArray(0)
            private var position = 0

            override fun read(): Int {
                while (position == current.size) {
                    if (current === END) return -1
                    current = replies.take().takeIf { it.isNotEmpty() } ?: END
                    position = 0
                }
                return current[position++].toInt() and 0xff
            }
        }

        /** The bridge's input: each line is a command, answered on its output. */
        private val input = object : OutputStream() {
            private val line = ByteArrayOutputStream()

            override fun write(b: Int) {
                if (b != '\n'.code) return line.write(b)
                val id = runCatching { JSONObject(line.toString()).getInt("id") }.getOrNull()
                line.reset()
                if (id != null && ended.count > 0) {
                    replies.put((JSONObject().put("command", "response").put("id", id).toString() + "\n").toByteArray())
                }
            }
        }

        override fun getOutputStream(): OutputStream = input

        override fun getInputStream(): InputStream = output

        override fun getErrorStream(): InputStream = InputStream.nullInputStream()

        override fun waitFor(): Int {
            ended.await()
            return 0
        }

        override fun exitValue(): Int = if (ended.count == 0L) 0 else throw IllegalThreadStateException("running")

        override fun destroy() {
            ended.countDown()
            replies.put(ByteArray(0))
        }
    }
}
