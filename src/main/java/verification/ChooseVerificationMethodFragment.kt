package verification

import com.fenlavel.verification.InjectableChooseMethodFragment

/**
 * The choose-method step under the injector of its own: the app's graph fills it as it fills
 * [im.vector.app.features.crypto.verification.choose.VerificationChooseMethodFragment].
 */
class ChooseVerificationMethodFragment : InjectableChooseMethodFragment()
