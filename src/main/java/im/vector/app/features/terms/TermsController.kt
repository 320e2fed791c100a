package im.vector.app.features.terms

import app.errors.ErrorDescriber
import javax.inject.Inject

/**
 * Lists the terms to review, each as a [TermItem].
 */
class TermsController @Inject constructor(
        private val errorFormatter: ErrorDescriber
)
