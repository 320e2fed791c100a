package im.vector.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the program the way Android would, with Robolectric as the host: Robolectric creates the
 * Application named in the manifest, this launcher starts the manifest's launcher activity (and the
 * activity that one starts, if it routes on at once), prints which activity is shown with its view
 * tree, and saves a screenshot to target/start-screen.png.
 * Run with `mvn -q test -Dtest=StartProgram`; its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("application: ${app.javaClass.name}")
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(main, 0).firstOrNull()
            ?: error("the manifest declares no launcher activity")
        main.setClassName(app.packageName, launcher.activityInfo.name)
        var activity: Activity = launch(main)
        val next = shadowOf(activity).nextStartedActivity
        if (next?.component != null) {
            println("${activity.javaClass.name} started ${next.component!!.className}")
            activity = launch(next)
        }
        println("shown: ${activity.javaClass.name}")
        val root = activity.window.decorView
        printTree(root, "")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun printTree(view: View, indent: String) {
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        println("$indent${view.javaClass.name}${id?.let { " #$it" } ?: ""} ${view.width}x${view.height}" +
            if (view.visibility != View.VISIBLE) " (not visible)" else "")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent  ")
    }
}
