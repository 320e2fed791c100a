package util

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Tags the crash reports that follow with [tag] (its key and value), as the reported exceptions' context. */
fun addTag(tag: Pair<String, String>) = FirebaseCrashlytics.getInstance().setCustomKey(tag.first, tag.second)
