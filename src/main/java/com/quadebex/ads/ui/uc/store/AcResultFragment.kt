/*
 * Renders the result screen for the IP and device checks from the auth result held in the
 * activity-scoped view model. Each flag independently chooses a failure or pass icon, a risk or
 * pass label with its colour, an explanation text, and whether a tips view is visible. Which
 * buttons are revealed then depends on whether either flag is set. All three buttons get a
 * ResultButtonListener, with codes 0, 1 and 2.
 */
package com.quadebex.ads.ui.uc.store

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.quadebex.ads.ui.base.BaseFragment
import com.quadebex.amzad.cn.R
import app.ui.store.ResultButtonListener
import views.ColorResolver

class AcResultFragment :
    BaseFragment(R.layout.fragment_ac_result) {

    private val viewModel: AuthCheckViewModel by viewModels({ requireActivity() })

    override fun initPage(savedInstanceState: Bundle?) {
        // Throws if the view model holds no result, so this screen must only be reached after a
        // scan has stored one.
        val state = requireNotNull(viewModel.authResult.value)

        // Both branches set the same four views, so nothing here relies on the layout's defaults
        // for them. The IP tips view is visible only when the IP flag is set.
        if (state.isIpUsed) {
            requireView().findViewById<ImageView>(R.id.ac_result_img_ip).setImageResource(R.drawable.ic_check_failure)
            requireView().findViewById<TextView>(R.id.ac_result_tv_ip).apply {
                setText(R.string.auth_check_result_risk)
                ColorResolver.setTextColorRes(this, R.color.orange_warning)
            }
            requireView().findViewById<TextView>(R.id.ac_result_ip_explain).setText(R.string.auth_check_ip_risk)
            requireView().findViewById<TextView>(R.id.ac_result_ip_tips).visibility = View.VISIBLE
        } else { // ip is passed
            requireView().findViewById<ImageView>(R.id.ac_result_img_ip).setImageResource(R.drawable.ic_check_pass)
            requireView().findViewById<TextView>(R.id.ac_result_tv_ip).apply {
                setText(R.string.auth_check_result_pass)
                ColorResolver.setTextColorRes(this, R.color.green_info)
            }
            requireView().findViewById<TextView>(R.id.ac_result_ip_explain).setText(R.string.auth_check_ip_pass)
            requireView().findViewById<TextView>(R.id.ac_result_ip_tips).visibility = View.GONE
        }

        // Mirrors the IP block for the device flag. The two blocks are independent, so one row can
        // pass while the other shows risk.
        if (state.isDeviceUsed) {
            requireView().findViewById<ImageView>(R.id.ac_result_img_device).setImageResource(R.drawable.ic_check_failure)
            requireView().findViewById<TextView>(R.id.ac_result_tv_device).apply {
                setText(R.string.auth_check_result_risk)
                ColorResolver.setTextColorRes(this, R.color.orange_warning)
            }
            requireView().findViewById<TextView>(R.id.ac_result_device_explain).setText(R.string.auth_check_device_risk)
            requireView().findViewById<TextView>(R.id.ac_result_device_tips).visibility = View.VISIBLE
        } else { // device is passed
            requireView().findViewById<ImageView>(R.id.ac_result_img_device).setImageResource(R.drawable.ic_check_pass)
            requireView().findViewById<TextView>(R.id.ac_result_tv_device).apply {
                setText(R.string.auth_check_result_pass)
                ColorResolver.setTextColorRes(this, R.color.green_info)
            }
            requireView().findViewById<TextView>(R.id.ac_result_device_explain).setText(R.string.auth_check_device_pass)
            requireView().findViewById<TextView>(R.id.ac_result_device_tips).visibility = View.GONE
        }

        // With neither flag set, only the plain next button is revealed. With either flag set (for
        // example IP used, device not), the back button and the next-with-risk button are revealed
        // instead. Other buttons keep the visibility given in the layout.
        val btnNext: Button = if (!state.isIpUsed && !state.isDeviceUsed) {
            requireView().findViewById<Button>(R.id.ac_result_btn_next)
        } else {
            requireView().findViewById<Button>(R.id.ac_result_btn_back).apply { visibility = View.VISIBLE }
            requireView().findViewById<Button>(R.id.ac_result_btn_next_with_risk)
        }

        btnNext.apply {
            visibility = View.VISIBLE
        }

        // Listeners are attached to all three buttons whatever their visibility. The code passed
        // to each one is what tells the buttons apart.
        requireView().findViewById<Button>(R.id.ac_result_btn_back).apply {
            setOnClickListener(ResultButtonListener(this@AcResultFragment, 0))
        }
        requireView().findViewById<Button>(R.id.ac_result_btn_next).apply {
            setOnClickListener(ResultButtonListener(this@AcResultFragment, 1))
        }
        requireView().findViewById<Button>(R.id.ac_result_btn_next_with_risk).apply {
            setOnClickListener(ResultButtonListener(this@AcResultFragment, 2))
        }
    }
}
