package com.fenlavel.sms.provider

import android.database.ContentObserver
import android.os.Handler

/** An observer of the phone's whole SMS/MMS store (content://mms-sms/), on [handler]'s thread when given. */
class AllMessagesObserver(handler: Handler?) : ContentObserver(handler)
