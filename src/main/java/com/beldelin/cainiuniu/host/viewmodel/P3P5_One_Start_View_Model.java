/*
 * Holds one private, raw-typed MutableLiveData field inside a ViewModel, with no methods of its
 * own.
 */
package com.beldelin.cainiuniu.host.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class P3P5_One_Start_View_Model  extends ViewModel {
    private final MutableLiveData userProfileLiveData = new MutableLiveData();
}
