/*
 * Holds no state; GroupListActivity uses it only as the receiver of requestAsLiveData.
 */
package com.quadebex.ads.ui.report.group

import androidx.lifecycle.ViewModel

class GroupListViewModel : ViewModel()
