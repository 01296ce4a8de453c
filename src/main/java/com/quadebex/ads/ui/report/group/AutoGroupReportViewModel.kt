/*
 * An empty ViewModel; the activity uses it only as the requestAsLiveData receiver.
 */
package com.quadebex.ads.ui.report.group

import androidx.lifecycle.ViewModel

class AutoGroupReportViewModel : ViewModel() {

}
