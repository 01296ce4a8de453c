package page

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import presenter.CurrencyInfo

/** Messages of one page, shown as toasts over its activity. */
class PagePresenter(private val activity: FragmentActivity) : CurrencyInfo {
    override fun showMessage(messageRes: Int) = showMessage(activity.getText(messageRes))

    override fun showMessage(message: CharSequence) = Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()

    override fun showToast(messageRes: Int) = showMessage(messageRes)
}
