package app.di2

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.gallarel.android.sdk.api.session.room.model.message.ImageContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageNoticeContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageTextContent

/**
 * The one Moshi instance the SDK reads and writes JSON with. A message content is read as the type its
 * msgtype names; one of another msgtype is read as null.
 */
object JsonAdapters {
    @JvmField
    val moshi: Moshi = Moshi.Builder()
            .add(
                    PolymorphicJsonAdapterFactory.of(MessageContent::class.java, "msgtype")
                            .withSubtype(MessageTextContent::class.java, "m.text")
                            .withSubtype(MessageNoticeContent::class.java, "m.notice")
                            .withSubtype(ImageContent::class.java, "m.image")
                            .withDefaultValue(null)
            )
            .add(KotlinJsonAdapterFactory())
            .build()
}
