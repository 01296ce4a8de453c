package actions

import android.view.View
import androidx.fragment.app.Fragment
import app.report.campaign.showProfileBudgetDialog

/**
 * The SP campaign list's account-out-of-budget label: opens the account (profile) daily-budget
 * dialog, whose change reloads the list.
 */
class BackClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        showProfileBudgetDialog(fragment)
    }
}
