// Stand-in for the SMS bridge program, which is not in the tree: the app starts it as a process of its own with its
// config file, and writes it commands as lines of JSON. This one runs no program: its process takes the commands and
// answers none, and runs until it is destroyed.
package com.fenlavel.sms

import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.CountDownLatch

object BridgeProgram {
    /** Starts the bridge with the config file at [configPath]. */
    fun start(configPath: String): Process = object : Process() {
        private val ended = CountDownLatch(1)

        override fun getOutputStream(): OutputStream = OutputStream.nullOutputStream()

        override fun getInputStream(): InputStream = InputStream.nullInputStream()

        override fun getErrorStream(): InputStream = InputStream.nullInputStream()

        override fun waitFor(): Int {
            ended.await()
            return 0
        }

        override fun exitValue(): Int = if (ended.count == 0L) 0 else throw IllegalThreadStateException("running")

        override fun destroy() = ended.countDown()
    }
}
