package searchdata

import app.search2.SearchTask

/** The local search, as the SDK graph hands it to the session's `SearchRepository` (`LocalSearchTask`). */
interface SearchDataSource : SearchTask
