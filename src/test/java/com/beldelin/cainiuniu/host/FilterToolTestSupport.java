package com.beldelin.cainiuniu.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListPopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ListPicker;

import com.beldelin.cainiuniu.R;
import com.beldelin.parent.base.BaseActivity;
import com.beldelin.parent.view.Kun_WebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the tests of the 2- to 5-digit filter tools share: starting a tool, its three tabs (base codes,
 * conditions, result), the condition panels, the range pickers, the result and the settings list.
 */
public abstract class FilterToolTestSupport<A extends BaseActivity> {

    /** The panels the conditions tab shows with no saved settings, and the ones it hides then. */
    protected static final int[] DEFAULT_PANELS = {R.id.danma_dv, R.id.KuaDu_dv, R.id.he_wei_dv, R.id.special_sign, R.id.position};
    protected static final int[] OTHER_PANELS = {R.id.code_distance_dv, R.id.code_total_dv, R.id.code_total_group, R.id.shape_View,
            R.id.re_test, R.id.code_total_value_dv, R.id.shape_Count, R.id.dan_group};

    protected final List<ActivityController<?>> started = new ArrayList<>();
    protected A activity;

    private final Class<A> tool;
    private final String baseTag;
    private final String conditionsTag;
    private final String resultTag;
    private final long openMs;
    private final long confirmMs;
    private final Runnable freshCodeMap;

    /**
     * The tool's screen, the tags of its three tabs, how long opening and confirming are given to settle,
     * and what puts a fresh map in place of the tool's static SettingsStore code map.
     */
    protected FilterToolTestSupport(Class<A> tool, String baseTag, String conditionsTag, String resultTag,
                                    long openMs, long confirmMs, Runnable freshCodeMap) {
        this.tool = tool;
        this.baseTag = baseTag;
        this.conditionsTag = conditionsTag;
        this.resultTag = resultTag;
        this.openMs = openMs;
        this.confirmMs = confirmMs;
        this.freshCodeMap = freshCodeMap;
    }

    @Before
    public void resetSharedMap() {
        // The tool's code map is static and outlives one test's application.
        freshCodeMap.run();
    }

    @After
    public void destroyScreens() {
        // Destroying unregisters each screen from the process-wide event bus.
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Creates and shows the screen; it is destroyed after the test. */
    protected <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c;
    }

    /** Starts the screen as its menu does (code 10001 under key) and lets it settle for ms. */
    protected <T extends Activity> ActivityController<T> start(Class<T> cls, String key, long ms) {
        ActivityController<T> c = launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, 10001));
        idle(ms);
        return c;
    }

    protected A open() {
        activity = start(tool, "msg_Code", openMs).get();
        return activity;
    }

    /** Clicks the title bar's settings button and returns the intent it starts for a result. */
    protected Intent openSettings() {
        activity.iv_Btn_right.performClick();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    // ---------- the three tabs ----------

    private View tab(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    protected View base() {
        return tab(baseTag);
    }

    protected View conditions() {
        return tab(conditionsTag);
    }

    protected View result() {
        return tab(resultTag);
    }

    protected void typeBase(String text) {
        ((TextView) base().findViewById(R.id.bottom1_Et)).setText(text);
    }

    /** Puts the codes on the clipboard and presses the base tab's paste button. */
    protected void pasteBase(String codes) {
        clipboard().setPrimaryClip(ClipData.newPlainText("codes", codes));
        base().findViewById(R.id.pase_Tv).performClick();
    }

    protected ClipboardManager clipboard() {
        return (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    protected String copied() {
        return clipboard().getPrimaryClip().getItemAt(0).getText().toString();
    }

    // ---------- the condition panels ----------

    protected View panel(int id) {
        return conditions().findViewById(id);
    }

    /** The box at index in the row container rowId of the panel. */
    protected CheckBox box(int panelId, int rowId, int index) {
        return (CheckBox) ((ViewGroup) panel(panelId).findViewById(rowId)).getChildAt(index);
    }

    /** Ticks the boxes at the given indexes in the row container rowId of the panel. */
    protected void tick(int panelId, int rowId, int... indexes) {
        for (int i : indexes) {
            box(panelId, rowId, i).setChecked(true);
        }
    }

    protected void check(int panelId, int boxId) {
        ((CheckBox) panel(panelId).findViewById(boxId)).setChecked(true);
    }

    /** Puts the panel in keep (保留) mode. */
    protected void keep(int panelId) {
        ((RadioButton) panel(panelId).findViewById(R.id.mainTabs_radio_home)).setChecked(true);
    }

    /** Puts the panel in kill (隐码) mode. */
    protected void kill(int panelId) {
        ((RadioButton) panel(panelId).findViewById(R.id.mainTabs_radio_square)).setChecked(true);
    }

    protected void confirm() {
        panel(R.id.confirm_button).performClick();
        idle(confirmMs);
    }

    protected void reset() {
        panel(R.id.reset_button).performClick();
    }

    protected void resultRun(int panelId, int rowId, int... indexes) {
        tick(panelId, rowId, indexes);
        confirm();
    }

    /** Opens the picker of a range field and returns it. */
    protected ListPopupWindow pick(int fieldId) {
        panel(fieldId).performClick();
        ListPicker picker = ReflectionHelpers.getField(activity.getSupportFragmentManager()
                .findFragmentByTag(conditionsTag), "popChoiceProperty");
        return picker.popup;
    }

    protected static List<String> choices(ListPopupWindow popup) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < popup.getListView().getAdapter().getCount(); i++) {
            items.add((String) popup.getListView().getAdapter().getItem(i));
        }
        return items;
    }

    /** The map keys other than the 胆码 defaults that every confirm carries. */
    protected static List<String> filterKeys(Map<String, ?> codeMap) {
        List<String> keys = new ArrayList<>(codeMap.keySet());
        keys.removeAll(List.of("listCenter1", "listCenter2", "listCenter3"));
        return keys;
    }

    // ---------- the result tab ----------

    protected String shown() {
        return ((Kun_WebView) result().findViewById(R.id.result_Et)).getContentText();
    }

    protected String count() {
        return ((TextView) result().findViewById(R.id.count_Tv)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // ---------- the settings list ----------

    /** Measures and lays out the list at 1080 x height so its rows exist. */
    protected static void layout(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    /** The view with that id in the settings row at position. */
    protected static <V extends View> V rowView(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    protected static CheckBox rowBox(RecyclerView list, int position) {
        return rowView(list, position, R.id.checked);
    }
}
