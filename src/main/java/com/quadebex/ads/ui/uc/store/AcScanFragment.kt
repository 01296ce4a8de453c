/*
 * Runs the scan screen. It starts a request through requestAsLiveData with generateAuthUrl and
 * plays a rotation and a ripple animation while the request is loading. The animations are stopped
 * no sooner than two seconds after loading began. On success the returned data is written into the
 * activity-scoped authResult, where other fragments using the same view model read it. On error,
 * defaultOnError receives the throwable.
 */
package com.quadebex.ads.ui.uc.store

import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.quadebex.ads.repo.entity.vo.AdsAuthVo
import com.quadebex.ads.ui.base.BaseFragment
import com.quadebex.ads.util.ui.defaultOnError
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.BackClickListener
import state.ScanErrorState
import state.ScanLoadingState
import state.ScanSuccessState
import org.mym.ymlib.widget.YmuiMultiRippleView
import app.ui.store.generateAuthUrl

class AcScanFragment : BaseFragment(R.layout.fragment_ac_scan) {

    private val viewModel: AuthCheckViewModel by viewModels({ requireActivity() })

    /**
     * Set when the loading state arrives. If no loading state was seen, it stays 0, the computed
     * delay is negative, and stopping happens at once.
     */
    var scanStartTime = 0L

    // Keeps the scanning animation running for at least two seconds before stopping it.
    private suspend fun awaitMinimumScanAndStop() {
        // For example, if loading began at t and the result arrives at t+500, the delay is
        // 2000-500=1500 ms. A result after t+2500 gives -500, so there is no wait.
        val delayMillis = 2000L - (System.currentTimeMillis() - scanStartTime)
        if (delayMillis > 0) delay(delayMillis)
        requireView().findViewById<ImageView>(R.id.ac_scan_img_rotation).clearAnimation()
        val ripple = requireView().findViewById<YmuiMultiRippleView>(R.id.ac_scan_ripple)
        // Cancelling the animator alone does not reset the ripple, so its progress is also set
        // back to 0.
        ripple.animator.cancel()
        ripple.progress = 0
    }

    override fun initPage(savedInstanceState: Bundle?) {
        requireView().findViewById<Toolbar>(R.id.ac_scan_toolbar).setNavigationOnClickListener(BackClickListener(this))

        val animationRotation: Animation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.anim_rotate_counter_clock_center)
        animationRotation.interpolator = LinearInterpolator()
        // The rotation and the ripple read the same integer resource, so both run for the same
        // duration.
        animationRotation.duration = resources.getInteger(R.integer.anim_length_scanning).toLong()

        requireView().findViewById<YmuiMultiRippleView>(R.id.ac_scan_ripple)
            .animator.setDuration(resources.getInteger(R.integer.anim_length_scanning).toLong())

        viewModel.requestAsLiveData { generateAuthUrl() }.observe(this) { state ->
            when (state) {
                is ScanLoadingState -> {
                    requireView().findViewById<ImageView>(R.id.ac_scan_img_rotation)
                        .startAnimation(animationRotation)
                    requireView().findViewById<YmuiMultiRippleView>(R.id.ac_scan_ripple)
                        .animator.start()
                    scanStartTime = System.currentTimeMillis()
                }
                is ScanErrorState -> {
                    // Launched in lifecycleScope so the wait does not block the observer.
                    // defaultOnError below runs right away, before the animations stop.
                    lifecycleScope.launch {
                        awaitMinimumScanAndStop()
                    }
                    defaultOnError(state.throwable)
                }
                is ScanSuccessState -> {
                    // authResult is written only after the minimum wait, so readers of it see the
                    // result once the animations have stopped.
                    lifecycleScope.launch {
                        awaitMinimumScanAndStop()
                        (viewModel.authResult as MutableLiveData<AdsAuthVo>).value = state.data
                    }
                }
            }
        }
    }
}
