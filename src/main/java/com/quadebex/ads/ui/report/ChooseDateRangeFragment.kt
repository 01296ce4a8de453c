/*
 * Lets the user choose a report date range, either by tapping a preset for the last n days or by
 * picking start and end dates from a year-month-day picker. The range lives in a
 * ChooseDateRangeViewModel shared with the parent fragment or the activity, depending on the
 * useParentFm argument. Click handling is passed to ClickDispatcher and DateRangeClickListener,
 * which receive the fragment itself and so can reach its public date helpers. Dates are built as
 * calendars in the default profile's time zone, and the picker is limited to the last 60 days.
 */
package com.quadebex.ads.ui.report

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ads.ui.DateRange
import app.ads.ui.DateRangeLabel
import app.ads.ui.requireDefaultProfile
import app.click.ClickDispatcher
import app.click.DurationUnits
import com.google.android.flexbox.FlexboxLayout
import com.quadebex.ads.ui.base.BaseFragment
import com.quadebex.amzad.cn.R
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.TimePickerView
import reportui.DateRangeClickListener
import ui.home.listeners.DispatchingListener
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.text.SimpleDateFormat
import java.util.Locale

class ChooseDateRangeFragment : BaseFragment(R.layout.fragment_choose_date_range) {

    /**
     * Dates picked on this screen; while null, selectedDates falls back to the range's custom
     * dates or today.
     */
    @JvmField var startDate: Calendar? = null
    @JvmField var endDate: Calendar? = null
    lateinit var viewModel: ChooseDateRangeViewModel

    override fun initPage(savedInstanceState: Bundle?) {
        // A missing argument counts as false, so the activity-scoped model is used.
        val useParentFm = arguments?.getBoolean("useParentFm") ?: false
        viewModel = if (useParentFm) {
            // Reading value resolves the lazy delegate at once, so the model is bound before
            // anything below reads it.
            viewModels<ChooseDateRangeViewModel>(ownerProducer = { requireParentFragment() }).value
        } else {
            activityViewModels<ChooseDateRangeViewModel>().value
        }
        // After recreation the model still holds the old instance; restore gives it this fragment
        // and its manager so dismiss pops the right back stack.
        if (savedInstanceState != null) viewModel.restore(this)

        // Cleared first so the presets are not added twice if the page is set up again on the same
        // view.
        view!!.findViewById<FlexboxLayout>(R.id.cdr_flex_last).removeAllViews()
        // presets for the last n days
        DateRangeLabel.DAY_PRESETS.forEach {
            val flexLast = view!!.findViewById<FlexboxLayout>(R.id.cdr_flex_last)
            (layoutInflater.inflate(R.layout.item_date_range_last, flexLast, false) as TextView).apply {
                // Each preset n becomes a range of n days, labelled for display and handed to
                // ClickDispatcher for taps.
                val dateRange = DateRange(it, DurationUnits.format(it, 'd'))
                this.text = DateRangeLabel.formatRangeLabel(dateRange, requireContext())
                setOnClickListener(ClickDispatcher(this@ChooseDateRangeFragment, dateRange))
                flexLast.addView(this)
            }
        }

        // select the current selected range
        viewModel.selection.value?.let {
            // A null durationType marks a custom range, whose start and end text is shown as
            // stored.
            if (it.durationType == null) {
                view!!.findViewById<TextView>(R.id.cdr_tv_start_date).text = it.startDate
                view!!.findViewById<TextView>(R.id.cdr_tv_end_date).text = it.endDate
            } else {
                // A value not among the presets gives -1, for which getChildAt returns null, so no
                // chip is selected.
                DateRangeLabel.DAY_PRESETS.indexOf(it.lastDays).let { index ->
                    view!!.findViewById<FlexboxLayout>(R.id.cdr_flex_last).getChildAt(index)?.isSelected = true
                }
            }
        }
        // No early return when no range is chosen yet: the pickers, confirm, dim layer and Back
        // below must work on the first open as well.


        // the second argument selects which view the listener handles
        view!!.findViewById<TextView>(R.id.cdr_tv_start_date).setOnClickListener(
            DateRangeClickListener(this@ChooseDateRangeFragment, 0)
        )
        view!!.findViewById<TextView>(R.id.cdr_tv_end_date).setOnClickListener(
            DateRangeClickListener(this@ChooseDateRangeFragment, 1)
        )
        view!!.findViewById<Button>(R.id.cdr_btn_confirm).setOnClickListener(
            DateRangeClickListener(this@ChooseDateRangeFragment, 2)
        )
        view!!.findViewById<View>(R.id.cdr_v_floating_layer).setOnClickListener(
            DateRangeClickListener(this@ChooseDateRangeFragment, 3)
        )
        // Back is taken over while this fragment's lifecycle is active and closes the overlay
        // through the model.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.dismiss()
        }
    }

    fun showDatePicker(@StringRes titleResId: Int,
                       initialDate: Calendar,
                       onDateSet: (Date, View) -> Unit) {

        val (minDate, maxDate) = getDefaultRange()
        val context = requireContext()
        val listener = DispatchingListener(onDateSet)
        val builder = PickerOptions(2)
        builder.apply {
            this.context = context
            this.timeSelectListener = listener
            textContentTitle = getString(titleResId)
            this.date = initialDate
            // Only the year, month and day columns are shown.
            type = booleanArrayOf(true, true, true, false, false, false)
            isCenterLabel = true
            textContentConfirm = getString(R.string.app_action_confirm)
            textContentCancel = getString(R.string.app_action_cancel)
            this.startDate = minDate
            this.endDate = maxDate
        }
        TimePickerView(builder).show()
    }

    fun getDefaultRange() : Pair<Calendar, Calendar> {
        // Subtracting 59 days from today gives a 60-day window counting both ends; the start keeps
        // the current time of day.
        return (createCalendar().apply { add(Calendar.DAY_OF_MONTH, -59) } to
                createCalendar())
    }

    fun createCalendar() : Calendar {
        // The profile is read on every call, so each calendar reflects its current time zone.
        return Calendar.getInstance(TimeZone.getTimeZone(requireDefaultProfile().timeZone))
    }


    private fun toCalendar(date : Date) : Calendar {
        return createCalendar().apply {
            // clear drops the time fields, leaving midnight; Date's getters read the day in the
            // JVM default zone, with the year offset from 1900 and the month zero-based as in
            // Calendar.
            clear()
            set(date.year + 1900, date.month, date.date)
        }
    }


    /**
     * The dates the start and end pickers open on: the picked ones, else the range's custom dates,
     * else today.
     */
    val selectedDates: Pair<Calendar, Calendar>
        get() {
            // Each end falls back on its own; for example, with only endDate picked and no range
            // chosen, the start picker opens on today.
            val range = viewModel.selection.value
            return (startDate ?: parseDate(range?.startDate) ?: createCalendar()) to
                    (endDate ?: parseDate(range?.endDate) ?: createCalendar())
        }

    private fun parseDate(text: String?): Calendar? {
        text ?: return null
        // parse throws ParseException, not caught here, when the text does not begin with a
        // yyyy-MM-dd date.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return toCalendar(format.parse(text) ?: return null)
    }

    /** Where a missing date is reported on confirm. */
    val inputInfo = InputInfo()

    /**
     * The message is shown through the presenter instead of being attached to a field.
     */
    inner class InputInfo {
        fun setError(@StringRes messageRes: Int) {
            getPresenter().showMessage(messageRes)
        }
    }

    /**
     * Exposes the private conversion as a static call for outside callers.
     */
    companion object {
        /** The picked date as a day in the profile's time zone, for the pick listeners. */
        @JvmStatic
        fun toCalendar(fragment: ChooseDateRangeFragment, date: Date): Calendar = fragment.toCalendar(date)
    }
}
