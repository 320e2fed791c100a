package terms

/** The identity and integration servers' terms API, as the SDK graph's Retrofit makes it. */
internal interface TermsApi
