package org.gallarel.android.sdk.internal.session.thirdparty

/** The server's third-party API: `thirdparty.ThirdPartyStore`, the name the SDK graph gives it. */
internal typealias ThirdPartyAPI = thirdparty.ThirdPartyStore
