/*
 * Empty ViewModel for the bidding page; holds no state or methods.
 */
package com.quadebex.ads.ui.report.campaign

import androidx.lifecycle.ViewModel

class CampaignBiddingViewModel : ViewModel() {
}
