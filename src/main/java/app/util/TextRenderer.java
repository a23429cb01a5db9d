package app.util;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.model.PreferenceEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Small static helpers shared by the filter views and tool screens: labels, entries of the
 * selection lists, count texts and fragment transactions.
 */
public class TextRenderer {

    /** Tags the box with its index (read back as Integer) and labels it prefix + number. */
    public static void bindCheckBox(int tag, CheckBox cb, int number, String prefix) {
        cb.setTag(tag);
        cb.setText(prefix + number);
    }

    /** Sets the box's listener and tags it with its index. */
    public static void bindCheckBox(CheckBox cb, CompoundButton.OnCheckedChangeListener listener, int index) {
        cb.setOnCheckedChangeListener(listener);
        cb.setTag(index);
    }

    public static String concat(String prefix, int n) {
        return prefix + n;
    }

    /** Adds a PreferenceEntry(key, enabled) to the list. */
    public static void addEntry(String key, boolean enabled, List list) {
        list.add(new PreferenceEntry(key, enabled));
    }

    /**
     * Adds the group entry (key, items) to target and starts the next group's list with a and b;
     * the caller adds the rest of that list.
     */
    public static ArrayList<String> buildGroup(String key, List<String> items, List<PreferenceEntry> target, String a, String b) {
        target.add(new PreferenceEntry(key, items));
        ArrayList<String> next = new ArrayList<>();
        next.add(a);
        next.add(b);
        return next;
    }

    public static void addItems(List list, String a, String b, String c) {
        list.add(a);
        list.add(b);
        list.add(c);
    }

    /** The number the character stands for, e.g. '7' gives 7. */
    public static int charToInt(char c, String s) {
        return Integer.parseInt(c + s);
    }

    public static boolean contains(String prefix, List list, int n) {
        return list.contains(prefix + n);
    }

    /** Shows sb (which may hold a prefix) followed by the list size and the unit, e.g. "交集结果:12注". */
    public static void setCountText(List list, StringBuilder sb, String unit, TextView tv) {
        sb.append(list.size());
        sb.append(unit);
        tv.setText(sb.toString());
    }

    /** Shows the list size followed by the unit, e.g. "12注". */
    public static void setCountText(List list, String unit, TextView tv) {
        tv.setText(list.size() + unit);
    }

    /** Appends d4 and d5 to the builder, adds the code to out and returns index + step. */
    public static int appendAndAdd(StringBuilder sb, int d4, int d5, List out, int index, int step) {
        sb.append(d4);
        sb.append(d5);
        out.add(sb.toString());
        return index + step;
    }

    public static String buildMessage(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /** Starts a transaction on the first manager; the second is the same manager at every call site. */
    public static FragmentTransaction beginTransaction(FragmentManager fm, FragmentManager fm2) {
        return fm.beginTransaction();
    }
}
