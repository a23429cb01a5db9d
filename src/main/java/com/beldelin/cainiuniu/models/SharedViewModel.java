package com.beldelin.cainiuniu.models;

import app.model.PreferenceEntry;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.o_2;

import java.util.List;
import java.util.Map;

public class SharedViewModel extends ViewModel {
    private final o_2 sharedData = new o_2();
    /**
     * The holder is final, so every call returns the same instance for observers to share.
     */
    public o_2 getSharedData() {
        return sharedData;
    }
    public void setSharedData(Map<String, List<PreferenceEntry>> data) {sharedData.a(data);}
}
