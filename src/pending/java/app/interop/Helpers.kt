/*
 * Gathers unrelated adapters and helpers. The class implements a DRM provider callback, an
 * image-available listener, a component factory, a listener-set event and a Monarchy mapper, while
 * its companion holds helpers for string building, hashing, property references, composable calls,
 * logging and coroutine resumption. No method reads or writes shared state, so each can be called
 * alone in any order. Several rely on unchecked casts of their argument and throw
 * ClassCastException when handed another type.
 */
package app.interop


import io.realm.RealmModel
import analytics.AnalyticsListener
import android.content.Context
import android.media.UnsupportedSchemeException
import android.util.Log
import androidx.camera.core.impl.s_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.fragment.app.Fragment
import camera.ImageSource
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import components.ComponentContainer
import components.ComponentFactory
import entity.PushRulesEntity
import firebase.FirebaseApp
import heartbeat.HeartBeatConsumer
import io.realm.internal.OsList
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.PropertyReference1Impl
import layout.LayoutScope
import listener.ListenerSet
import com.zhuinden.monarchy.Monarchy
import platforminfo.UserAgentPublisher
import reflection.ReflectionFactory
import ui.UiElement
import java.util.Collections
import java.util.UUID

class Helpers() : com.google.android.exoplayer2.drm.g_2.c_2, ImageSource.OnImageAvailableListener,
    ComponentFactory<Any>, ListenerSet.Event<Any>, Monarchy.Mapper<Any, RealmModel> {

    constructor(index: Int, eventTime: AnalyticsListener.EventTime, flag: Boolean) : this()

    companion object {

        // The result of c is cast with as Int, so a null or non-Int result throws instead of
        // returning.
        fun getIntParameter(arguments: s_2): Int =
            arguments.c(s_2.o, 0) as Int

        fun addToListAndSum(
            value: Long?,
            accumulator: OsList,
            offset: Long,
            amount: Int,
            total: Int
        ): Int {
            // value may be null and is handed to Y unchanged; the list call does not affect the
            // return value.
            accumulator.Y(offset, value)
            // Example: amount 3 and total 4 give 7.
            return amount + total
        }

        // Example: hashCode 10, seed 2 and multiplier 3 give (10 + 2) * 3 = 36; Int arithmetic
        // wraps on overflow.
        fun hashAndMultiply(
            component: UiElement,
            seed: Int,
            multiplier: Int
        ): Int = (component.hashCode() + seed) * multiplier

        // Example: "a", 1, ":", 2 give "a1:2".
        fun concatWithInts(
            prefix: String,
            value: Int,
            separator: String,
            count: Int
        ): String =
            prefix + value + separator + count

        // The fragment enters the string through its toString.
        fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String =
            prefix + fragment + suffix

        // Example: "x", true, "y" give "xtruey".
        fun concatBoolean(prefix: String, value: Boolean, suffix: String): String =
            prefix + value + suffix

        fun appendAll(
            builder: StringBuilder,
            first: String,
            middle: String,
            lastA: String,
            lastB: String
        ): String {
            // Appends to the caller's builder, so the returned text also holds anything already in
            // it: a builder holding "a" plus "b", "c", "d", "e" yields "abcde".
            builder.append(first)
            builder.append(middle)
            builder.append(lastA)
            builder.append(lastB)
            return builder.toString()
        }

        // Returns a fresh builder rather than a String so the caller can keep appending.
        fun buildStringBuilder(
            start: String,
            number: Int,
            middle: String,
            count: Int,
            end: String
        ): StringBuilder =
            StringBuilder()
                .append(start)
                .append(number)
                .append(middle)
                .append(count)
                .append(end)

        // Copies first, so later changes to source do not show through, and the view throws
        // UnsupportedOperationException on any write.
        fun <K, V> unmodifiableCopy(source: HashMap<K, V>): Map<K, V> =
            Collections.unmodifiableMap(HashMap(source))

        // Builds a writable property reference from the class, name, signature and flags.
        fun createMutableProperty(
            type: Class<*>,
            name: String,
            signature: String,
            flags: Int,
            owner: ReflectionFactory
        ): MutablePropertyReference1Impl =
            MutablePropertyReference1Impl(type, name, signature, flags)

        // Same as createMutableProperty but yields a read-only property reference.
        fun createProperty(
            type: Class<*>,
            name: String,
            signature: String,
            flags: Int,
            owner: ReflectionFactory
        ): PropertyReference1Impl =
            PropertyReference1Impl(type, name, signature, flags)

        fun renderComposable(
            changed: Int,
            lambda: ComposableLambdaImpl,
            scope: LayoutScope,
            composer: ComposerImpl,
            firstValue: Int,
            secondValue: Int
        ) {
            // The lambda runs first with scope, composer and changed, then s is called on the
            // composer with firstValue and then secondValue, in that order.
            lambda.invoke(scope, composer, changed)
            composer.s(firstValue)
            composer.s(secondValue)
        }

        fun logWarningFormatted(
            builderCapacity: Int,
            fragment: String,
            number: Int,
            tag: String
        ) {
            // The message is fragment followed by number, so "count=" and 5 log "count=5";
            // builderCapacity only presizes the builder.
            Log.w(
                tag,
                StringBuilder(builderCapacity)
                    .append(fragment)
                    .append(number)
                    .toString()
            )
        }

        fun appendFragmentName(fragment: Fragment, builder: StringBuilder, suffix: String) {
            // Uses the simple class name, not toString, and writes into the caller's builder
            // instead of returning text.
            builder.append(fragment.javaClass.simpleName)
            builder.append(suffix)
        }

        fun resumeWithFailure(exception: Throwable, continuation: Continuation<Any?>) {
            // Resuming with a failure makes the suspended caller see exception thrown at its
            // suspension point.
            continuation.resumeWith(Result.failure(exception))
        }

        // Nested multiply-add in parameter order: with every argument 1 the steps give 2, 3, 4, 5
        // and then 5 * 1 = 5. A zero sampleFormat always yields 0, and Int overflow wraps.
        fun polynomialHash(
            width: Int,
            height: Int,
            tileSize: Int,
            samplesPerPixel: Int,
            bitsPerSample: Int,
            compression: Int,
            photometricInterpretation: Int,
            orientation: Int,
            planarConfiguration: Int,
            sampleFormat: Int
        ): Int =
            ((((width * height + tileSize)
                    * samplesPerPixel + bitsPerSample)
                    * compression + photometricInterpretation)
                    * orientation + planarConfiguration) * sampleFormat
    }

    // Falls back to a no-op DRM instance when the framework DRM can't be created.
    override fun a(uuid: UUID): com.google.android.exoplayer2.drm.g_2 {
        try {
            try {
                // Any failure here is turned into an UnsupportedDrmException with reason 1 for
                // UnsupportedSchemeException and 2 otherwise, which the outer catch then handles.
                return com.google.android.exoplayer2.drm.h_2(uuid)
            } catch (e: UnsupportedSchemeException) {
                throw UnsupportedDrmException(1, e)
            } catch (e: Exception) {
                throw UnsupportedDrmException(2, e)
            }
        } catch (e: UnsupportedDrmException) {
            // The outer catch only logs, so control falls through to the return below and the
            // reason code is not passed on.
            Log.e(
                "FrameworkMediaDrm",
                "Failed to instantiate a FrameworkMediaDrm for uuid: $uuid."
            )
        }
        return com.google.android.exoplayer2.drm.e_2()
    }

    override fun onImageAvailable(image: ImageSource) {
        try {
            // use closes the acquired image right after logging, so it is not held past this call.
            image.acquireLatestImage().use { acquired ->
                Log.d(
                    "ImageCapture",
                    "Discarding ImageProxy which was inadvertently acquired: $acquired"
                )
            }
        } catch (e: IllegalStateException) {
            // An IllegalStateException from acquiring is logged with its stack trace and not
            // rethrown.
            Log.e(
                "ImageCapture",
                "Failed to acquire latest image.",
                e
            )
        }
    }

    // Keeps only the ids that don't start with a dot.
    override fun map(model: RealmModel): Any =
        (model as PushRulesEntity).pushRules
            .map { it.ruleId }
            .filterNot { it.startsWith(".") }

    /**
     * Pulls the Context, the FirebaseApp persistence key, the set of HeartBeatConsumer and a
     * UserAgentPublisher provider from the container and passes them to a_2 in that order.
     */
    override fun create(container: ComponentContainer): Any =
        com.google.firebase.heartbeatinfo.a_2(
            container.get(Context::class.java),
            container.get(FirebaseApp::class.java).getPersistenceKey(),
            container.setOf(HeartBeatConsumer::class.java),
            container.getProvider(UserAgentPublisher::class.java)
        )

    /**
     * bridge is cast to AnalyticsListener, so any other type throws ClassCastException before
     * onEvent runs.
     */
    override fun invoke(bridge: Any) {
        (bridge as AnalyticsListener).onEvent()
    }
}
