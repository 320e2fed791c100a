package org.gallarel.android.sdk.internal.session.contentscanner.db

import app.model.FlagRecord
import app.model.MessageRecord
import io.realm.annotations.RealmModule

/**
 * The entities of a session's content scanner store (io.realm.ContentScannerRealmModuleMediator serves it): the
 * scanner's info and the scan results, stored as ContentScannerInfoEntity and ContentScanResultEntity.
 */
@RealmModule(library = true, classes = [FlagRecord::class, MessageRecord::class])
internal class ContentScannerRealmModule
