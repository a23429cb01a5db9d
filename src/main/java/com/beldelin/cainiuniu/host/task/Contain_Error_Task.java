/*
 * Keeps each string from bottom whose number of data_map lists that lack it is one of the values
 * in orignz. It runs as a Callable so it can go to an executor. With a null data_map it returns an
 * empty list. The returned list is the total field itself, so the next call clears it.
 */
package com.beldelin.cainiuniu.host.task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class Contain_Error_Task implements Callable<List<String>> {

    private final List<String> total = new ArrayList<>();
    private List<String> bottom = new ArrayList<>();
    private List<List<String>> data_map;
    List<Integer> orignz;

    public Contain_Error_Task(List<String> bottom, List<List<String>> data_map, List<Integer> orignz) {
        this.bottom = bottom;
        this.data_map = data_map;
        this.orignz = orignz;
    }

    @Override
    public List<String> call() {
        total.clear();

        if (data_map != null) {
            int size = data_map.size();
            int count = 0;
            for (String s : bottom) {
                count = 0;
                for (List<String> strings : data_map) {
                    if (strings.contains(s)) {
                        count++;
                    }
                }
                // Example: data_map holds 4 lists and s appears in 3, so 4 - 3 = 1; s is kept only
                // if orignz contains 1.
                if (orignz.contains(size - count)) {
                    total.add(s);
                }
            }
        }

        return total;
    }
}
