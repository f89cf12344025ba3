/*
 * Holds no state and adds nothing to ViewModel beyond an empty no-argument constructor.
 */
package com.evmevex.yx.viewmodel;

import androidx.lifecycle.ViewModel;

public class SettingViewModel extends ViewModel {

    public SettingViewModel() {

    }


}
