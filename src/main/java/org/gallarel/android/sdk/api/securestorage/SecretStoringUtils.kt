package org.gallarel.android.sdk.api.securestorage

/** Keeps secrets under a key of the device's key store, as the SDK graph hands it to `RealmKeysUtils`. */
class SecretStoringUtils
