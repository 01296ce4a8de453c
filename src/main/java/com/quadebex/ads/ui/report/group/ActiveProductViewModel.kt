/*
 * A view model with no members, through which the active-product screen issues its paged queries.
 */
package com.quadebex.ads.ui.report.group

import androidx.lifecycle.ViewModel

class ActiveProductViewModel : ViewModel() {
}
