/*
 * Exercises the Double_Culcalator_Entity DAO through the app's Room database. The test first
 * empties the table and inserts three rows out of time order. It then reads them back, looks two
 * up by id, finds one by multiple and net profit, deletes it, and checks what is left. Each DAO
 * call goes through offMain because the test runs on the main thread.
 */
package com.beldelin.cainiuniu.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.beldelin.cainiuniu.entity.Double_Culcalator_Entity;
import com.beldelin.cainiuniu.entity.impl.Double_Culcalator_Entity_Dao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolsDatabaseTest {

    /** Room refuses queries on the main thread, which is the test thread here. */
    private static <T> T offMain(Callable<T> call) throws Exception {
        // A new single-thread executor per call; get() blocks the test until the call ends and
        // rethrows its failure wrapped in an ExecutionException.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(call).get();
        } finally {
            // Shutting down in finally lets the worker thread end even when the call fails.
            executor.shutdown();
        }
    }

    /**
     * Only num, multiple, net profit and the time vary between rows; the other money fields are
     * fixed.
     */
    private static Double_Culcalator_Entity row(int num, String multiple, String net, long time) {
        Double_Culcalator_Entity e = new Double_Culcalator_Entity();
        e.setNum(num);
        e.setMultiple(multiple);
        e.setCurrent_input("20.00");
        e.setCumulative_investment("20.00");
        e.setGross_profit("39.00");
        e.setNet_profit(net);
        e.setAdd_time(new Date(time));
        return e;
    }

    @Test
    public void dao_insertsAndReadsRowsBackThroughTheAppDatabase() throws Exception {
        final Double_Culcalator_Entity_Dao dao =
                AppDatabase.getInstance(RuntimeEnvironment.getApplication()).double_Culcalator_Entity_Dao();
        List<Double_Culcalator_Entity> all = offMain(() -> {
            // Clearing first means the counts below see only the three rows inserted here.
            for (Double_Culcalator_Entity e : dao.getAll()) dao.delete(e);
            // The times are 2000, 1000 and 3000 ms, so ordering by add_time gives multiples "2",
            // "4", "8" and nums 1, 2, 3.
            dao.insertAll(row(2, "4", "18.00", 2000L), row(1, "2", "19.00", 1000L), row(3, "8", "16.00", 3000L));
            return dao.getAll();
        });
        // ordered by add_time, ids assigned by the table, the Date back through DateConverter
        assertEquals(3, all.size());
        // Index 0 is the row with time 1000 (multiple "2"), and index 2 the row with time 3000
        // (num 3, net "16.00").
        assertEquals("2", all.get(0).getMultiple());
        assertEquals(new Date(1000L), all.get(0).getAdd_time());
        assertEquals(3, all.get(2).getNum());
        assertEquals("16.00", all.get(2).getNet_profit());

        // The ids of the first and last rows are copied into an effectively final array so the
        // lambda can capture them.
        final int[] ids = {all.get(0).getId(), all.get(2).getId()};
        List<Double_Culcalator_Entity> byIds = offMain(() -> dao.loadAllByIds(ids));
        List<String> multiples = new ArrayList<>();
        for (Double_Culcalator_Entity e : byIds) multiples.add(e.getMultiple());
        assertEquals(2, byIds.size());
        // Only membership is checked, since the order of the id lookup is not asserted.
        assertEquals(true, multiples.contains("2") && multiples.contains("8"));

        // The lookup with multiple "4" and "18%" returns the row inserted with "4" and "18.00",
        // which has num 2.
        Double_Culcalator_Entity found = offMain(() -> dao.findByName("4", "18%"));
        assertEquals(2, found.getNum());
        assertEquals("20.00", found.getCurrent_input());

        // A final alias so the deleting lambda can capture the found row.
        final Double_Culcalator_Entity gone = found;
        Double_Culcalator_Entity after = offMain(() -> {
            dao.delete(gone);
            return dao.findByName("4", "18%");
        });
        // After the delete, the same lookup finds nothing, and two of the three rows remain.
        assertNull(after);
        assertEquals(2, (int) offMain(() -> dao.getAll().size()));
    }
}
