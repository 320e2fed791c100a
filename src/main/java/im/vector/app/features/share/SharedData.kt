package im.vector.app.features.share

import android.os.Parcelable

/** Content another app shared into this one, carried to the conversation it is sent to. */
interface SharedData : Parcelable
