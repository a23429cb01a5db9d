/*
 * Serializable holder for six lists of PreferenceEntry, in two groups of three: the danma lists
 * and the center-code lists. Each getter returns the stored list reference and each setter
 * replaces it, so callers share the same list object rather than a copy. Serializing an instance
 * also writes every list, so the lists and their entries must be serializable for that to succeed.
 */
package com.beldelin.cainiuniu.models;

import app.model.PreferenceEntry;

import java.io.Serializable;
import java.util.List;

public class DanMa   implements Serializable {
    /**
     * All six lists stay null until their setters run, so readers must handle null.
     */
    private List<PreferenceEntry> element_List_danma1;
    private List<PreferenceEntry> element_List_danma2;
    private List<PreferenceEntry> element_List_danma3;

    public List<PreferenceEntry> getElement_List_center1() {return element_List_center1;}
    public List<PreferenceEntry> getElement_List_center2() {return element_List_center2;}
    public List<PreferenceEntry> getElement_List_center3() {return element_List_center3;}
    public List<PreferenceEntry> getElement_List_danma1() {return element_List_danma1;}
    public List<PreferenceEntry> getElement_List_danma2() {return element_List_danma2;}
    public List<PreferenceEntry> getElement_List_danma3() {return element_List_danma3;}

    public void setElement_List_center1(List<PreferenceEntry> element_List_center1) {this.element_List_center1 = element_List_center1;}
    public void setElement_List_center2(List<PreferenceEntry> element_List_center2) {this.element_List_center2 = element_List_center2;}
    public void setElement_List_center3(List<PreferenceEntry> element_List_center3) {this.element_List_center3 = element_List_center3;}
    public void setElement_List_danma1(List<PreferenceEntry> element_List_danma1) {this.element_List_danma1 = element_List_danma1;}
    public void setElement_List_danma2(List<PreferenceEntry> element_List_danma2) {this.element_List_danma2 = element_List_danma2;}
    public void setElement_List_danma3(List<PreferenceEntry> element_List_danma3) {this.element_List_danma3 = element_List_danma3;}
    /**
     * These center-code fields are declared after the accessors, but that placement has no effect
     * on behavior.
     */
    private List<PreferenceEntry> element_List_center1;//中码1
    private List<PreferenceEntry> element_List_center2;//中码2
    private List<PreferenceEntry> element_List_center3;//中码3

}
