/*
 * Shows a dialog for setting a custom condition on one expression type. initPage reads five
 * arguments into fields. It then writes the expression label into the title, the reference line
 * and the four comparison rows, and shows the percent labels only for percent expressions. Close
 * and confirm share ExpressionClickListener, told apart by the integer passed with the fragment.
 * Reference data is requested as LiveData and handed to ExpressionReferenceBinder.
 */
package com.quadebex.ads.ui.report.analyze

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.ads.ui.DateRange
import app.ads.ui.DateRangeLabel
import app.util.getAnalyzeTargetLabel
import app.util.getExpressionLabel
import app.util.isPercentType
import com.quadebex.ads.ui.base.BaseDialog
import com.quadebex.ads.util.ui.observeWithLoading
import com.quadebex.ads.util.ui.requestAsLiveData
import com.quadebex.amzad.cn.R
import ui.report.actions.ExpressionClickListener
import ui.report.actions.ExpressionReferenceBinder
import ui.report.actions.RequestReferenceCoroutine

class CustomExpressionFragment :
    BaseDialog(R.layout.fragment_custom_analyze_expression, R.style.Dialog_AdsApp_FullWidth) {

    @JvmField var targetType : Int = 0
    @JvmField var exprType: Int = 0
    @JvmField var groupId : Long = 0
    @JvmField var campaignType: Int = 0
    /**
     * Set only in initPage; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dateRange: DateRange

    override fun initPage(savedInstanceState: Bundle?) {
        // Bundle.getInt and getLong return 0 for a missing key, so these elvis checks throw only
        // when arguments itself is null; getParcelable returns null for a missing key, so a
        // missing dateRange also throws.
        targetType = arguments?.getInt("targetType") ?: throw IllegalArgumentException("Required value was null.")
        exprType = arguments?.getInt("exprType") ?: throw IllegalArgumentException("Required value was null.")
        groupId = arguments?.getLong("groupId") ?: throw IllegalArgumentException("Required value was null.")
        campaignType = arguments?.getInt("campaignType") ?: throw IllegalArgumentException("Required value was null.")
        dateRange = arguments?.getParcelable<DateRange>("dateRange") ?: throw IllegalArgumentException("Required value was null.")

        val exprLabel = getExpressionLabel(requireContext(), exprType)
        // view!! requires the fragment's view to exist when initPage runs, or a
        // NullPointerException is thrown.
        view!!.findViewById<TextView>(R.id.custom_expression_tv_title).text = getString(R.string.custom_analyze_expression_title, exprLabel)

        view!!.findViewById<TextView>(R.id.custom_expression_tv_ref_title).text = getString(
            R.string.custom_analyze_expression_ref_title,
            DateRangeLabel.formatRangeLabel(dateRange, requireContext()),
            getAnalyzeTargetLabel(requireContext(), targetType),
            exprLabel
        )

        // The ge, le, eq and between rows all show the same expression label.
        arrayOf(
            view!!.findViewById<TextView>(R.id.custom_expression_tv_type_ge),
            view!!.findViewById<TextView>(R.id.custom_expression_tv_type_le),
            view!!.findViewById<TextView>(R.id.custom_expression_tv_type_eq),
            view!!.findViewById<TextView>(R.id.custom_expression_tv_type_between)
        ).forEach {
            it.text = exprLabel
        }

        val isPercent = isPercentType(exprType)
        // Five unit labels sit beside the numeric inputs; GONE hides them and also frees their
        // space when the expression is not a percent type.
        arrayOf(
            view!!.findViewById<TextView>(R.id.custom_expression_tv_label_percent_le),
            view!!.findViewById<TextView>(R.id.custom_expression_tv_label_percent_ge),
            view!!.findViewById<TextView>(R.id.custom_expression_tv_label_percent_eq),
            view!!.findViewById<TextView>(R.id.custom_expression_tv_label_percent_low),
            view!!.findViewById<TextView>(R.id.custom_expression_tv_label_percent_high)
        ).forEach {
            it.visibility = if (isPercent) View.VISIBLE else View.GONE
        }

        view!!.findViewById<ImageView>(R.id.custom_expression_img_close).setOnClickListener(ExpressionClickListener(this, 0))
        view!!.findViewById<Button>(R.id.custom_expression_btn_confirm).setOnClickListener(ExpressionClickListener(this, 1))

        // The request gets the fragment and null, and the LiveData is observed with this fragment
        // as owner; each result goes to ExpressionReferenceBinder.
        requestAsLiveData(RequestReferenceCoroutine(this, null))
            .observeWithLoading(this, callback = ExpressionReferenceBinder(this))
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start; the safe calls skip this when there is no dialog or window,
        // otherwise the window is pinned to the bottom edge at full width with height fitting its
        // content.
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
