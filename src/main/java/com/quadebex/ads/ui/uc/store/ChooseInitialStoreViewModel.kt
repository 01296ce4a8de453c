/*
 * View model for the initial store screen; it holds no state.
 */
package com.quadebex.ads.ui.uc.store

import androidx.lifecycle.ViewModel

class ChooseInitialStoreViewModel : ViewModel() {

}
