/*
 * ViewModel holding one LiveData whose value maps String keys to PreferenceEntry lists, so
 * observers of the same ViewModel instance receive each map that is set.
 */
package com.beldelin.cainiuniu.models;

import app.model.PreferenceEntry;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Map;

public class SharedViewModel extends ViewModel {
    private final MutableLiveData<Map<String, List<PreferenceEntry>>> sharedData = new MutableLiveData<>();
    public MutableLiveData<Map<String, List<PreferenceEntry>>> getSharedData() {
        return sharedData;
    }
    /**
     * setValue must run on the main thread; it delivers the map to active observers at once.
     */
    public void setSharedData(Map<String, List<PreferenceEntry>> data) {sharedData.setValue(data);}
}
