package im.vector.app.features.home

import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shown in the home screen's container until the home content is ready: the app's logo over a
 * progress bar.
 */
@AndroidEntryPoint
class LoadingFragment : Hilt_LoadingFragment<FragmentLoadingBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentLoadingBinding.inflate(inflater, container)
}
