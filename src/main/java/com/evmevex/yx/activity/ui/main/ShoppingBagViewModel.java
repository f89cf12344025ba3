/*
 * Empty ViewModel for the shopping bag screen, with no state or behaviour.
 */
package com.evmevex.yx.activity.ui.main;

import androidx.lifecycle.ViewModel;

public class ShoppingBagViewModel extends ViewModel {
}
