/*
 * Checks that the SDK's stores outlive one Matrix instance. A second Matrix, built from the
 * graph's context and configuration, reads what the program's instance wrote. The signed-in
 * session is read back through the auth store, and the home server history through the global
 * store.
 */
package org.gallarel.android.sdk.api

import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import im.vector.app.VectorApplication
import im.vector.app.test.ProgramSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SDK's stores across starts: the program's Matrix, then a next one built with the configuration the graph gives it. */
@RunWith(RobolectricTestRunner::class)
class MatrixStoresTest {
    private val graph = ApplicationProvider.getApplicationContext<VectorApplication>().generatedComponent() as AppComponent

    /**
     * Each call builds a separate Matrix over the same context and configuration, so whatever it
     * reads must come from the stores, not from the graph's objects.
     */
    private fun nextMatrix() = Matrix(graph.applicationContext2, graph.matrix.get().matrixConfiguration)

    @Test
    fun aSignedInSessionIsKeptOnceAndRestoredFromTheAuthStoreByTheNextMatrix() = ProgramSession().use { program ->
        assertSame(program.session, graph.authenticationService.getLastAuthenticatedSession())

        val restored = nextMatrix().authenticationService.getLastAuthenticatedSession()!!

        // The restored session is a new object; only its id and parameters must match.
        assertNotSame(program.session, restored)
        assertEquals(program.session.sessionId, restored.sessionId)
        assertEquals(program.session.sessionParams, restored.sessionParams)
    }

    @Test
    fun theServersSignedInToAreKeptOnceEachInTheGlobalStore() {
        val history = graph.matrix.get().homeServerHistoryService
        history.addHomeServerToHistory("https://a.example.org")
        history.addHomeServerToHistory("https://b.example.org")
        history.addHomeServerToHistory("https://a.example.org")

        // The repeated first server gives no second entry, and the list keeps the order in which
        // each server was first added.
        assertEquals(listOf("https://a.example.org", "https://b.example.org"), nextMatrix().homeServerHistoryService.getKnownServersUrls())
    }
}
