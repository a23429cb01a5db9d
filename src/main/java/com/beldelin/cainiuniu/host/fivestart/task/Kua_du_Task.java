/*
 * Keeps each bet string whose Util.getNumDivider value equals the integer key of an entry in the
 * given list; call does all the work and returns the result.
 */
package com.beldelin.cainiuniu.host.fivestart.task;

import app.model.PreferenceEntry;

import com.beldelin.cainiuniu.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class Kua_du_Task implements Callable<List<String>> {
    private List<PreferenceEntry> kuadu1;
    private List<String> bottom;
    private final List<String> total = new ArrayList<>();

    public Kua_du_Task(List<String> separate_bet_list,List<PreferenceEntry> kuadu1) {
        this.bottom = separate_bet_list;
        this.kuadu1 = kuadu1;
    }

    @Override
    public List<String> call() {
        // The result list is reused, so each call empties the list returned by the previous call.
        total.clear();
            // With a null entry list the result is empty; otherwise bottom must not be null.
            if (kuadu1 != null) {
                for (String elment : bottom) {
                    int x = Util.getNumDivider(elment);
                    for (PreferenceEntry e : kuadu1) {
                        // Each matching entry adds the element again, so keys 3 and 3 put a
                        // divider-3 element in twice; a non-numeric key throws
                        // NumberFormatException.
                        if (Integer.parseInt(e.key) == x) {
                            total.add(elment);
                        }
                    }
                }
            }
        return total;
    }
}
