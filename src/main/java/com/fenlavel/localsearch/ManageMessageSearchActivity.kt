/*
 * Hosts ManageMessageSearchFragment in the coordinator container and supplies the screen title.
 */
package com.fenlavel.localsearch

import im.vector.app.core.extensions.addFragment
import app.ui.binding.CoordinatorFragmentBinding
import app.ui2.InjectableActivity
import com.fenlavel.chat.R

class ManageMessageSearchActivity : InjectableActivity() {
  companion object {
    const val DEFAULT_FLAGS: Int = 0
  }

  override fun initUiAndData() {
    super.initUiAndData()

    // Adding only when no fragment exists avoids a duplicate after the fragment manager restores
    // state on recreation.
    if (supportFragmentManager.fragments.isEmpty()) {
      addFragment(
        (views as CoordinatorFragmentBinding).fragmentContainer,
        ManageMessageSearchFragment::class.java
      )
    }
  }

  override val titleRes: Int
    get() = R.string.message_search
}
