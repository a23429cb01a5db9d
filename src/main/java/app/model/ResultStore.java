/*
 * Keeps a flat set of string results, plus one integer, in public fields and mirrors them to the
 * private SharedPreferences file named START2_SETTINGS. Callers set context, then call loadResults
 * to copy each stored value into its field and saveResults to write every field back in a single
 * commit. Both methods use the same key string for each field, so a value survives a restart only
 * while its read key and write key match exactly. The fields are plain shared state that any
 * caller can change, and loadResults keeps a field's current value whenever its key is absent from
 * the file.
 */
package app.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Declared final with no explicit constructor, so instances come from the implicit no-argument
 * constructor. Every String field starts null and goldChecked starts 0 until loadResults runs or a
 * caller assigns them.
 */
public final class ResultStore {

    /**
     * Must be set before either method runs. Both methods call getSharedPreferences on it first,
     * so a null context throws NullPointerException before any value is read or written.
     */
    public Context context;
    /**
     * Each start level keeps a pair of values, a result and a Cont value. They are stored under
     * lowercase keys such as start2result and start2resultcont for level 2, through start5result
     * and start5resultcont.
     */
    public String start2Result, start2ResultCont;
    public String start3Result, start3ResultCont;
    public String start4Result, start4ResultCont;
    public String start5Result, start5ResultCont;

    /**
     * The groups below share one pattern: numbered Bottom fields followed by a Result. The slot
     * count differs by pair: three here, six for P4 and ten for P5. Each numbered field has its
     * own key, so adding a slot means adding a field, a getString line and a putString line that
     * use the same key string.
     */
    public String p2CombineP3Bottom1;
    public String p2CombineP3Bottom2;
    public String p2CombineP3Bottom3;
    public String p2CombineP3Result;
    public String p2CombineP4Bottom1;
    public String p2CombineP4Bottom2;
    public String p2CombineP4Bottom3;
    public String p2CombineP4Bottom4;
    public String p2CombineP4Bottom5;
    public String p2CombineP4Bottom6;
    public String p2CombineP4Result;
    public String p2CombineP5Bottom1;
    public String p2CombineP5Bottom2;
    public String p2CombineP5Bottom3;
    public String p2CombineP5Bottom4;
    public String p2CombineP5Bottom5;
    public String p2CombineP5Bottom6;
    public String p2CombineP5Bottom7;
    public String p2CombineP5Bottom8;
    public String p2CombineP5Bottom9;
    public String p2CombineP5Bottom10;
    public String p2CombineP5Result;

    /**
     * These groups hold four and ten numbered slots. Their keys lowercase the second p, as in
     * p3Combinep4bottom1, even though the field names capitalise it.
     */
    public String p3CombineP4Bottom1;
    public String p3CombineP4Bottom2;
    public String p3CombineP4Bottom3;
    public String p3CombineP4Bottom4;
    public String p3CombineP4Result;
    public String p3CombineP5Bottom1;
    public String p3CombineP5Bottom2;
    public String p3CombineP5Bottom3;
    public String p3CombineP5Bottom4;
    public String p3CombineP5Bottom5;
    public String p3CombineP5Bottom6;
    public String p3CombineP5Bottom7;
    public String p3CombineP5Bottom8;
    public String p3CombineP5Bottom9;
    public String p3CombineP5Bottom10;
    public String p3CombineP5Result;

    /**
     * Five numbered slots and a Result, persisted under p4Combinep5bottom1 through
     * p4Combinep5bottom5 and p4Combinep5result.
     */
    public String p4CombineP5Bottom1;
    public String p4CombineP5Bottom2;
    public String p4CombineP5Bottom3;
    public String p4CombineP5Bottom4;
    public String p4CombineP5Bottom5;
    public String p4CombineP5Result;

    /**
     * Each intersection group has ten numbered slots and a Result. Their keys put an underscore
     * before the suffix, as in p2Intersectionp4_1 and p2Intersectionp4_result, unlike the Combine
     * keys, which have none.
     */
    public String p2IntersectionP4_1;
    public String p2IntersectionP4_2;
    public String p2IntersectionP4_3;
    public String p2IntersectionP4_4;
    public String p2IntersectionP4_5;
    public String p2IntersectionP4_6;
    public String p2IntersectionP4_7;
    public String p2IntersectionP4_8;
    public String p2IntersectionP4_9;
    public String p2IntersectionP4_10;
    public String p2IntersectionP4_Result;

    public String p3IntersectionP4_1;
    public String p3IntersectionP4_2;
    public String p3IntersectionP4_3;
    public String p3IntersectionP4_4;
    public String p3IntersectionP4_5;
    public String p3IntersectionP4_6;
    public String p3IntersectionP4_7;
    public String p3IntersectionP4_8;
    public String p3IntersectionP4_9;
    public String p3IntersectionP4_10;
    public String p3IntersectionP4_Result;

    public String p4IntersectionP4_1;
    public String p4IntersectionP4_2;
    public String p4IntersectionP4_3;
    public String p4IntersectionP4_4;
    public String p4IntersectionP4_5;
    public String p4IntersectionP4_6;
    public String p4IntersectionP4_7;
    public String p4IntersectionP4_8;
    public String p4IntersectionP4_9;
    public String p4IntersectionP4_10;
    public String p4IntersectionP4_Result;

    /**
     * Same ten-plus-Result layout, keyed p5Intersectionp5_1 through p5Intersectionp5_10 and
     * p5Intersectionp5_result.
     */
    public String p5IntersectionP5_1;
    public String p5IntersectionP5_2;
    public String p5IntersectionP5_3;
    public String p5IntersectionP5_4;
    public String p5IntersectionP5_5;
    public String p5IntersectionP5_6;
    public String p5IntersectionP5_7;
    public String p5IntersectionP5_8;
    public String p5IntersectionP5_9;
    public String p5IntersectionP5_10;
    public String p5IntersectionP5_Result;

    /**
     * Stored under the snake_case keys decomposed_combine_e1 and decomposed_combine_result, unlike
     * the mixed-case keys of the groups above.
     */
    public String  decomposedCombineE1;
    public String  decomposedCombineResult;

    /**
     * Persisted as a string under the key gold_bottom, next to goldChecked in both methods.
     */
    public String goldBottom;

    /**
     * The only non-string value. It is written with putInt and read with getInt under
     * gold_checked, so it stays 0 until a stored value is loaded or a caller assigns one.
     */
    public int goldChecked;

    /**
     * Reads every key from START2_SETTINGS into its field, passing the field's current value as
     * the default. A missing key therefore leaves the field as it was. For example, on a fresh
     * instance with no stored start2result, start2Result stays null. A key that is present
     * overwrites whatever a caller assigned before the call.
     */
    public final void loadResults() {
        // Activity inherits MODE_PRIVATE from Context, so the file is readable only by this app.
        // Opening the same name again within the process gives the same preferences instance, so
        // values committed by saveResults are seen here.
        SharedPreferences prefs = context.getSharedPreferences(
                "START2_SETTINGS", Activity.MODE_PRIVATE);
        start2Result = prefs.getString("start2result", start2Result);
        start2ResultCont = prefs.getString("start2resultcont", start2ResultCont);

        start3Result = prefs.getString("start3result", start3Result);
        start3ResultCont = prefs.getString("start3resultcont", start3ResultCont);

        start4Result = prefs.getString("start4result", start4Result);
        start4ResultCont = prefs.getString("start4resultcont", start4ResultCont);

        start5Result = prefs.getString("start5result", start5Result);
        start5ResultCont = prefs.getString("start5resultcont", start5ResultCont);

        goldBottom = prefs.getString("gold_bottom", goldBottom);
        // getInt must pair with putInt in saveResults. If gold_checked ever held another type,
        // SharedPreferences would throw ClassCastException instead of falling back to the default.
        goldChecked = prefs.getInt("gold_checked", goldChecked);

        // From here on the keys mix case, with a capital C in Combine and a lowercase p after it.
        // The key string, not the field name, decides what is found, so changing a key's case
        // orphans the value stored under the old spelling.
        p2CombineP3Bottom1 = prefs.getString("p2Combinep3bottom1", p2CombineP3Bottom1);
        p2CombineP3Bottom2 = prefs.getString("p2Combinep3bottom2", p2CombineP3Bottom2);
        p2CombineP3Bottom3 = prefs.getString("p2Combinep3bottom3", p2CombineP3Bottom3);
        p2CombineP3Result = prefs.getString("p2Combinep3result", p2CombineP3Result);

        p2CombineP4Bottom1 = prefs.getString("p2Combinep4bottom1", p2CombineP4Bottom1);
        p2CombineP4Bottom2 = prefs.getString("p2Combinep4bottom2", p2CombineP4Bottom2);
        p2CombineP4Bottom3 = prefs.getString("p2Combinep4bottom3", p2CombineP4Bottom3);
        p2CombineP4Bottom4 = prefs.getString("p2Combinep4bottom4", p2CombineP4Bottom4);
        p2CombineP4Bottom5 = prefs.getString("p2Combinep4bottom5", p2CombineP4Bottom5);
        p2CombineP4Bottom6 = prefs.getString("p2Combinep4bottom6", p2CombineP4Bottom6);
        p2CombineP4Result = prefs.getString("p2Combinep4result", p2CombineP4Result);

        p2CombineP5Bottom1 = prefs.getString("p2Combinep5bottom1", p2CombineP5Bottom1);
        p2CombineP5Bottom2 = prefs.getString("p2Combinep5bottom2", p2CombineP5Bottom2);
        p2CombineP5Bottom3 = prefs.getString("p2Combinep5bottom3", p2CombineP5Bottom3);
        p2CombineP5Bottom4 = prefs.getString("p2Combinep5bottom4", p2CombineP5Bottom4);
        p2CombineP5Bottom5 = prefs.getString("p2Combinep5bottom5", p2CombineP5Bottom5);
        p2CombineP5Bottom6 = prefs.getString("p2Combinep5bottom6", p2CombineP5Bottom6);
        p2CombineP5Bottom7 = prefs.getString("p2Combinep5bottom7", p2CombineP5Bottom7);
        p2CombineP5Bottom8 = prefs.getString("p2Combinep5bottom8", p2CombineP5Bottom8);
        p2CombineP5Bottom9 = prefs.getString("p2Combinep5bottom9", p2CombineP5Bottom9);
        p2CombineP5Bottom10 = prefs.getString("p2Combinep5bottom10", p2CombineP5Bottom10);
        p2CombineP5Result = prefs.getString("p2Combinep5result", p2CombineP5Result);

        p3CombineP4Bottom1 = prefs.getString("p3Combinep4bottom1", p3CombineP4Bottom1);
        p3CombineP4Bottom2 = prefs.getString("p3Combinep4bottom2", p3CombineP4Bottom2);
        p3CombineP4Bottom3 = prefs.getString("p3Combinep4bottom3", p3CombineP4Bottom3);
        p3CombineP4Bottom4 = prefs.getString("p3Combinep4bottom4", p3CombineP4Bottom4);
        p3CombineP4Result = prefs.getString("p3Combinep4result", p3CombineP4Result);

        p3CombineP5Bottom1 = prefs.getString("p3Combinep5bottom1", p3CombineP5Bottom1);
        p3CombineP5Bottom2 = prefs.getString("p3Combinep5bottom2", p3CombineP5Bottom2);
        p3CombineP5Bottom3 = prefs.getString("p3Combinep5bottom3", p3CombineP5Bottom3);
        p3CombineP5Bottom4 = prefs.getString("p3Combinep5bottom4", p3CombineP5Bottom4);
        p3CombineP5Bottom5 = prefs.getString("p3Combinep5bottom5", p3CombineP5Bottom5);
        p3CombineP5Bottom6 = prefs.getString("p3Combinep5bottom6", p3CombineP5Bottom6);
        p3CombineP5Bottom7 = prefs.getString("p3Combinep5bottom7", p3CombineP5Bottom7);
        p3CombineP5Bottom8 = prefs.getString("p3Combinep5bottom8", p3CombineP5Bottom8);
        p3CombineP5Bottom9 = prefs.getString("p3Combinep5bottom9", p3CombineP5Bottom9);
        p3CombineP5Bottom10 = prefs.getString("p3Combinep5bottom10", p3CombineP5Bottom10);
        p3CombineP5Result = prefs.getString("p3Combinep5result", p3CombineP5Result);

        p4CombineP5Bottom1 = prefs.getString("p4Combinep5bottom1", p4CombineP5Bottom1);
        p4CombineP5Bottom2 = prefs.getString("p4Combinep5bottom2", p4CombineP5Bottom2);
        p4CombineP5Bottom3 = prefs.getString("p4Combinep5bottom3", p4CombineP5Bottom3);
        p4CombineP5Bottom4 = prefs.getString("p4Combinep5bottom4", p4CombineP5Bottom4);
        p4CombineP5Bottom5 = prefs.getString("p4Combinep5bottom5", p4CombineP5Bottom5);
        p4CombineP5Result = prefs.getString("p4Combinep5result", p4CombineP5Result);

        // Each read must use the same string that its putString uses in saveResults. Otherwise the
        // field quietly keeps its current value and the stored entry is never read.
        p2IntersectionP4_1 = prefs.getString("p2Intersectionp4_1", p2IntersectionP4_1);
        p2IntersectionP4_2 = prefs.getString("p2Intersectionp4_2", p2IntersectionP4_2);
        p2IntersectionP4_3 = prefs.getString("p2Intersectionp4_3", p2IntersectionP4_3);
        p2IntersectionP4_4 = prefs.getString("p2Intersectionp4_4", p2IntersectionP4_4);
        p2IntersectionP4_5 = prefs.getString("p2Intersectionp4_5", p2IntersectionP4_5);
        p2IntersectionP4_6 = prefs.getString("p2Intersectionp4_6", p2IntersectionP4_6);
        p2IntersectionP4_7 = prefs.getString("p2Intersectionp4_7", p2IntersectionP4_7);
        p2IntersectionP4_8 = prefs.getString("p2Intersectionp4_8", p2IntersectionP4_8);
        p2IntersectionP4_9 = prefs.getString("p2Intersectionp4_9", p2IntersectionP4_9);
        p2IntersectionP4_10 = prefs.getString("p2Intersectionp4_10", p2IntersectionP4_10);
        p2IntersectionP4_Result = prefs.getString("p2Intersectionp4_result", p2IntersectionP4_Result);

        p3IntersectionP4_1 = prefs.getString("p3Intersectionp4_1", p3IntersectionP4_1);
        p3IntersectionP4_2 = prefs.getString("p3Intersectionp4_2", p3IntersectionP4_2);
        p3IntersectionP4_3 = prefs.getString("p3Intersectionp4_3", p3IntersectionP4_3);
        p3IntersectionP4_4 = prefs.getString("p3Intersectionp4_4", p3IntersectionP4_4);
        p3IntersectionP4_5 = prefs.getString("p3Intersectionp4_5", p3IntersectionP4_5);
        p3IntersectionP4_6 = prefs.getString("p3Intersectionp4_6", p3IntersectionP4_6);
        p3IntersectionP4_7 = prefs.getString("p3Intersectionp4_7", p3IntersectionP4_7);
        p3IntersectionP4_8 = prefs.getString("p3Intersectionp4_8", p3IntersectionP4_8);
        p3IntersectionP4_9 = prefs.getString("p3Intersectionp4_9", p3IntersectionP4_9);
        p3IntersectionP4_10 = prefs.getString("p3Intersectionp4_10", p3IntersectionP4_10);
        p3IntersectionP4_Result = prefs.getString("p3Intersectionp4_result", p3IntersectionP4_Result);

        p4IntersectionP4_1 = prefs.getString("p4Intersectionp4_1", p4IntersectionP4_1);
        p4IntersectionP4_2 = prefs.getString("p4Intersectionp4_2", p4IntersectionP4_2);
        p4IntersectionP4_3 = prefs.getString("p4Intersectionp4_3", p4IntersectionP4_3);
        p4IntersectionP4_4 = prefs.getString("p4Intersectionp4_4", p4IntersectionP4_4);
        p4IntersectionP4_5 = prefs.getString("p4Intersectionp4_5", p4IntersectionP4_5);
        p4IntersectionP4_6 = prefs.getString("p4Intersectionp4_6", p4IntersectionP4_6);
        p4IntersectionP4_7 = prefs.getString("p4Intersectionp4_7", p4IntersectionP4_7);
        p4IntersectionP4_8 = prefs.getString("p4Intersectionp4_8", p4IntersectionP4_8);
        p4IntersectionP4_9 = prefs.getString("p4Intersectionp4_9", p4IntersectionP4_9);
        p4IntersectionP4_10 = prefs.getString("p4Intersectionp4_10", p4IntersectionP4_10);
        p4IntersectionP4_Result = prefs.getString("p4Intersectionp4_result", p4IntersectionP4_Result);

        p5IntersectionP5_1 = prefs.getString("p5Intersectionp5_1", p5IntersectionP5_1);
        p5IntersectionP5_2 = prefs.getString("p5Intersectionp5_2", p5IntersectionP5_2);
        p5IntersectionP5_3 = prefs.getString("p5Intersectionp5_3", p5IntersectionP5_3);
        p5IntersectionP5_4 = prefs.getString("p5Intersectionp5_4", p5IntersectionP5_4);
        p5IntersectionP5_5 = prefs.getString("p5Intersectionp5_5", p5IntersectionP5_5);
        p5IntersectionP5_6 = prefs.getString("p5Intersectionp5_6", p5IntersectionP5_6);
        p5IntersectionP5_7 = prefs.getString("p5Intersectionp5_7", p5IntersectionP5_7);
        p5IntersectionP5_8 = prefs.getString("p5Intersectionp5_8", p5IntersectionP5_8);
        p5IntersectionP5_9 = prefs.getString("p5Intersectionp5_9", p5IntersectionP5_9);
        p5IntersectionP5_10 = prefs.getString("p5Intersectionp5_10", p5IntersectionP5_10);
        p5IntersectionP5_Result = prefs.getString("p5Intersectionp5_result", p5IntersectionP5_Result);

        // No read depends on another, because each key maps to exactly one field, so the order of
        // these lines has no effect on the result.
        decomposedCombineE1 = prefs.getString("decomposed_combine_e1", decomposedCombineE1);
        decomposedCombineResult = prefs.getString("decomposed_combine_result", decomposedCombineResult);

    }

    /**
     * Stages a write for every field and stores them together with commit. The keys match
     * loadResults one for one, so saving and then loading on a new instance restores every field.
     * On a fresh instance, call loadResults first, because saving while fields are still null
     * would remove their stored entries.
     */
    public final void saveResults() {
        // edit() returns an editor whose changes stay staged until commit at the end. None of the
        // puts below reach the file on their own.
        SharedPreferences.Editor prefs = context.getSharedPreferences(
                "START2_SETTINGS", Activity.MODE_PRIVATE).edit();
        // Under the SharedPreferences editor contract, putString with a null value removes the
        // key. For example, if start2Result is null, start2result is deleted, and a later load on
        // a fresh instance leaves start2Result null.
        prefs.putString("start2result", start2Result);
        prefs.putString("start2resultcont", start2ResultCont);

        prefs.putString("start3result", start3Result);
        prefs.putString("start3resultcont", start3ResultCont);

        prefs.putString("start4result", start4Result);
        prefs.putString("start4resultcont", start4ResultCont);

        prefs.putString("start5result", start5Result);
        prefs.putString("start5resultcont", start5ResultCont);

        prefs.putString("gold_bottom", goldBottom);
        // goldChecked must stay an int write. Switching it to putString would make getInt in
        // loadResults throw on the next read.
        prefs.putInt("gold_checked", goldChecked);

        prefs.putString("start5result", start5Result);
        prefs.putString("start5resultcont", start5ResultCont);

        // Each group writes its numbered fields in order and then its Result. Order within one
        // editor does not matter, because all staged changes are applied together at commit.
        prefs.putString("p2Combinep3bottom1", p2CombineP3Bottom1);
        prefs.putString("p2Combinep3bottom2", p2CombineP3Bottom2);
        prefs.putString("p2Combinep3bottom3", p2CombineP3Bottom3);
        prefs.putString("p2Combinep3result", p2CombineP3Result);

        prefs.putString("p2Combinep4bottom1", p2CombineP4Bottom1);
        prefs.putString("p2Combinep4bottom2", p2CombineP4Bottom2);
        prefs.putString("p2Combinep4bottom3", p2CombineP4Bottom3);
        prefs.putString("p2Combinep4bottom4", p2CombineP4Bottom4);
        prefs.putString("p2Combinep4bottom5", p2CombineP4Bottom5);
        prefs.putString("p2Combinep4bottom6", p2CombineP4Bottom6);
        prefs.putString("p2Combinep4result", p2CombineP4Result);

        prefs.putString("p2Combinep5bottom1", p2CombineP5Bottom1);
        prefs.putString("p2Combinep5bottom2", p2CombineP5Bottom2);
        prefs.putString("p2Combinep5bottom3", p2CombineP5Bottom3);
        prefs.putString("p2Combinep5bottom4", p2CombineP5Bottom4);
        prefs.putString("p2Combinep5bottom5", p2CombineP5Bottom5);
        prefs.putString("p2Combinep5bottom6", p2CombineP5Bottom6);
        prefs.putString("p2Combinep5bottom7", p2CombineP5Bottom7);
        prefs.putString("p2Combinep5bottom8", p2CombineP5Bottom8);
        prefs.putString("p2Combinep5bottom9", p2CombineP5Bottom9);
        prefs.putString("p2Combinep5bottom10", p2CombineP5Bottom10);
        prefs.putString("p2Combinep5result", p2CombineP5Result);

        prefs.putString("p3Combinep4bottom1", p3CombineP4Bottom1);
        prefs.putString("p3Combinep4bottom2", p3CombineP4Bottom2);
        prefs.putString("p3Combinep4bottom3", p3CombineP4Bottom3);
        prefs.putString("p3Combinep4bottom4", p3CombineP4Bottom4);
        prefs.putString("p3Combinep4result", p3CombineP4Result);

        prefs.putString("p3Combinep5bottom1", p3CombineP5Bottom1);
        prefs.putString("p3Combinep5bottom2", p3CombineP5Bottom2);
        prefs.putString("p3Combinep5bottom3", p3CombineP5Bottom3);
        prefs.putString("p3Combinep5bottom4", p3CombineP5Bottom4);
        prefs.putString("p3Combinep5bottom5", p3CombineP5Bottom5);
        prefs.putString("p3Combinep5bottom6", p3CombineP5Bottom6);
        prefs.putString("p3Combinep5bottom7", p3CombineP5Bottom7);
        prefs.putString("p3Combinep5bottom8", p3CombineP5Bottom8);
        prefs.putString("p3Combinep5bottom9", p3CombineP5Bottom9);
        prefs.putString("p3Combinep5bottom10", p3CombineP5Bottom10);
        prefs.putString("p3Combinep5result", p3CombineP5Result);

        // Five slots here, matching the five p4Combinep5 reads in loadResults.
        prefs.putString("p4Combinep5bottom1", p4CombineP5Bottom1);
        prefs.putString("p4Combinep5bottom2", p4CombineP5Bottom2);
        prefs.putString("p4Combinep5bottom3", p4CombineP5Bottom3);
        prefs.putString("p4Combinep5bottom4", p4CombineP5Bottom4);
        prefs.putString("p4Combinep5bottom5", p4CombineP5Bottom5);
        prefs.putString("p4Combinep5result", p4CombineP5Result);

        // These intersection keys mirror the reads in loadResults exactly. Keep both lists in step
        // when adding or renaming a slot.
        prefs.putString("p2Intersectionp4_1", p2IntersectionP4_1);
        prefs.putString("p2Intersectionp4_2", p2IntersectionP4_2);
        prefs.putString("p2Intersectionp4_3", p2IntersectionP4_3);
        prefs.putString("p2Intersectionp4_4", p2IntersectionP4_4);
        prefs.putString("p2Intersectionp4_5", p2IntersectionP4_5);
        prefs.putString("p2Intersectionp4_6", p2IntersectionP4_6);
        prefs.putString("p2Intersectionp4_7", p2IntersectionP4_7);
        prefs.putString("p2Intersectionp4_8", p2IntersectionP4_8);
        prefs.putString("p2Intersectionp4_9", p2IntersectionP4_9);
        prefs.putString("p2Intersectionp4_10", p2IntersectionP4_10);
        prefs.putString("p2Intersectionp4_result", p2IntersectionP4_Result);

        prefs.putString("p3Intersectionp4_1", p3IntersectionP4_1);
        prefs.putString("p3Intersectionp4_2", p3IntersectionP4_2);
        prefs.putString("p3Intersectionp4_3", p3IntersectionP4_3);
        prefs.putString("p3Intersectionp4_4", p3IntersectionP4_4);
        prefs.putString("p3Intersectionp4_5", p3IntersectionP4_5);
        prefs.putString("p3Intersectionp4_6", p3IntersectionP4_6);
        prefs.putString("p3Intersectionp4_7", p3IntersectionP4_7);
        prefs.putString("p3Intersectionp4_8", p3IntersectionP4_8);
        prefs.putString("p3Intersectionp4_9", p3IntersectionP4_9);
        prefs.putString("p3Intersectionp4_10", p3IntersectionP4_10);
        prefs.putString("p3Intersectionp4_result", p3IntersectionP4_Result);

        prefs.putString("p4Intersectionp4_1", p4IntersectionP4_1);
        prefs.putString("p4Intersectionp4_2", p4IntersectionP4_2);
        prefs.putString("p4Intersectionp4_3", p4IntersectionP4_3);
        prefs.putString("p4Intersectionp4_4", p4IntersectionP4_4);
        prefs.putString("p4Intersectionp4_5", p4IntersectionP4_5);
        prefs.putString("p4Intersectionp4_6", p4IntersectionP4_6);
        prefs.putString("p4Intersectionp4_7", p4IntersectionP4_7);
        prefs.putString("p4Intersectionp4_8", p4IntersectionP4_8);
        prefs.putString("p4Intersectionp4_9", p4IntersectionP4_9);
        prefs.putString("p4Intersectionp4_10", p4IntersectionP4_10);
        prefs.putString("p4Intersectionp4_result", p4IntersectionP4_Result);

        prefs.putString("p5Intersectionp5_1", p5IntersectionP5_1);
        prefs.putString("p5Intersectionp5_2", p5IntersectionP5_2);
        prefs.putString("p5Intersectionp5_3", p5IntersectionP5_3);
        prefs.putString("p5Intersectionp5_4", p5IntersectionP5_4);
        prefs.putString("p5Intersectionp5_5", p5IntersectionP5_5);
        prefs.putString("p5Intersectionp5_6", p5IntersectionP5_6);
        prefs.putString("p5Intersectionp5_7", p5IntersectionP5_7);
        prefs.putString("p5Intersectionp5_8", p5IntersectionP5_8);
        prefs.putString("p5Intersectionp5_9", p5IntersectionP5_9);
        prefs.putString("p5Intersectionp5_10", p5IntersectionP5_10);
        prefs.putString("p5Intersectionp5_result", p5IntersectionP5_Result);

        // The last two string writes use the snake_case keys that loadResults reads back into the
        // decomposed fields.
        prefs.putString("decomposed_combine_e1", decomposedCombineE1);
        prefs.putString("decomposed_combine_result", decomposedCombineResult);

        // commit writes synchronously on the calling thread and returns a boolean telling whether
        // the write reached storage; that result is not used here. Because commit blocks until the
        // file is written, saveResults spends disk time on whichever thread calls it.
        prefs.commit();

    }

}
