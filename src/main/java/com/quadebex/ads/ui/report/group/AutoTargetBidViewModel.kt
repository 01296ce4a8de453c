package com.quadebex.ads.ui.report.group

import androidx.lifecycle.ViewModel

/**
 * 自动投放调价
 */
internal class AutoTargetBidViewModel : ViewModel()
