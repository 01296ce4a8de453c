/*
 * Empty view model; LoginActivity obtains it through viewModels() but keeps its state in its own
 * fields.
 */
package com.quadebex.ads.ui.uc

import androidx.lifecycle.ViewModel

class LoginViewModel : ViewModel() {
}
