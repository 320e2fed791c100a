package termsservice

/** The Retrofit that the terms API goes through, as the SDK graph hands it to [TermsRepository]. */
internal class TermsRetrofitHolder
