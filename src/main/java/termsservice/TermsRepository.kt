package termsservice

import com.squareup.moshi.Moshi

/** The terms of the servers, as the SDK graph makes it. */
internal class TermsRepository(
        private val moshi: Moshi,
        private val retrofitHolder: TermsRetrofitHolder
)
