package com.quadebex.ads.ui.report

import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.ui.DateRange
import app.log.Logger

/**
 * Toggles a single date-range fragment. show adds one if absent, otherwise it dismisses the
 * current one.
 */
class ChooseDateRangeViewModel : ViewModel() {

    @JvmField
    val selection = MutableLiveData<DateRange>()

    // The chosen range under the names the screens read it by.
    @JvmField
    val dateRange: MutableLiveData<DateRange> = selection
    @JvmField
    val range: MutableLiveData<DateRange> = selection
    @JvmField
    val dateRangeLiveData: MutableLiveData<DateRange> = selection
    private var fragment : ChooseDateRangeFragment? = null
    private lateinit var holdFm: FragmentManager

    fun show(fragmentManager: FragmentManager, @IdRes container: Int, useParentFragmentManager : Boolean) {
        Logger.verbose("toggling ")
        if (fragment == null) {
            val newFragment = ChooseDateRangeFragment().apply {
                arguments = bundleOf("useParentFm" to useParentFragmentManager)
            }
            fragmentManager.commit {
                add(container, newFragment)
                // The back stack entry is what dismiss pops.
                addToBackStack("cdr")
            }
            fragment = newFragment
            holdFm = fragmentManager
        } else {
            dismiss()
        }
    }

    /** The overlay came back with its recreated screen, so dismiss pops that screen's manager. */
    fun restore(restored: ChooseDateRangeFragment) {
        fragment = restored
        holdFm = restored.parentFragmentManager
    }

    fun dismiss() {
        fragment?.let {
            // holdFm is only read while fragment is non-null, and show and restore set both together.
            holdFm.popBackStack()
        }
        fragment = null
    }

    fun showPicker(fragmentManager: FragmentManager, @IdRes container: Int, useParentFragmentManager: Boolean) =
        show(fragmentManager, container, useParentFragmentManager)

    fun showDialog(fragmentManager: FragmentManager, @IdRes container: Int, useParentFragmentManager: Boolean) =
        show(fragmentManager, container, useParentFragmentManager)

    /** A range was chosen: the overlay closes. */
    fun refresh() = dismiss()

    fun updateData() = dismiss()

    /** A tap on the dim layer closes the overlay. */
    fun reset() = dismiss()
}
