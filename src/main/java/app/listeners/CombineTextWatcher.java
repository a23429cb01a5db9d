/*
 * Keeps three input fields of P2_Combine_P3_Activity in step with their count labels and the
 * shared settings object, with one watcher per field. Only afterTextChanged acts: it parses the
 * field's text with P2_Combine_P3_Activity.parseNumbers and lets TextRenderer.setCountText fill
 * the label from the parsed list. It then stores the raw text in the matching p2CombineP3Bottom
 * field and calls saveResults. It fires on every edit, so each keystroke costs one parse and one
 * save.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.beldelin.combine.P2_Combine_P3_Activity;

import java.util.ArrayList;

import app.main.AppMain;
import app.util.TextRenderer;

/**
 * 组合页文本变化监听器
 * 响应 TextWatcher 的 afterTextChanged 事件
 * 用于实时更新各个输入框的显示和数据保存
 * 支持 P2_Combine_P3_Activity 的三个输入框
 * 使用 mode 参数区分不同的输入框：
 *   mode=0: 第一个输入框 (firstInput) -> 更新 firstLabel 和 AppMain.p3p5_2Start_Settings.p2CombineP3Bottom1
 *   mode=1: 第二个输入框 (secondInput) -> 更新 secondLabel 和 AppMain.p3p5_2Start_Settings.p2CombineP3Bottom2
 *   其他:   第三个输入框 (thirdInput) -> 更新 thirdLabel 和 AppMain.p3p5_2Start_Settings.p2CombineP3Bottom3
 */
public final class CombineTextWatcher implements TextWatcher {
    public final int mode;
    public final P2_Combine_P3_Activity activity;

    public CombineTextWatcher(P2_Combine_P3_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * This switch does nothing in any mode, and the same holds for onTextChanged below, so both
     * callbacks are no-ops.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
                // 各个 mode 都没有特殊的 beforeTextChanged 处理
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
                // 各个 mode 都没有特殊的 onTextChanged 处理
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (this.mode) {
            case 0: {
                // 第一个输入框 - 更新 firstLabel 和 AppMain.p3p5_2Start_Settings.p2CombineP3Bottom1
                P2_Combine_P3_Activity act = this.activity;
                // The Editable argument is not used; the text is reread from firstInput, so this
                // branch reports that field whichever view the watcher is attached to.
                String inputText = act.firstInput.getText().toString();
                
                // For empty text the literal 0注 is written without parsing and an empty string is
                // stored. For example, deleting the last character resets the label and the stored
                // value together.
                if (inputText == null || inputText.length() == 0) {
                    // 如果输入为空，重置为 "0注"
                    act.firstLabel.setText("0注");
                    AppMain.p3p5_2Start_Settings.p2CombineP3Bottom1 = "";
                    AppMain.p3p5_2Start_Settings.saveResults();
                } else {
                    // 更新标签并保存到全局设置
                    ArrayList<String> parsed = P2_Combine_P3_Activity.parseNumbers(inputText);
                    // The raw text, not the parsed list, is stored next, so the saved value keeps
                    // the user's own separators and spacing.
                    TextRenderer.setCountText(parsed, "注", act.firstLabel);
                    AppMain.p3p5_2Start_Settings.p2CombineP3Bottom1 = inputText;
                    // saveResults is called in both branches right after the field is assigned, so
                    // every edit, empty or not, is followed by one save.
                    AppMain.p3p5_2Start_Settings.saveResults();
                }
                break;
            }

            case 1: {
                // 第二个输入框 - 更新 secondLabel 和 AppMain.p3p5_2Start_Settings.p2CombineP3Bottom2
                P2_Combine_P3_Activity act = this.activity;
                // Same steps as the first branch, applied to secondInput, secondLabel and
                // p2CombineP3Bottom2.
                String inputText = act.secondInput.getText().toString();
                
                if (inputText == null || inputText.length() == 0) {
                    // 如果输入为空，重置为 "0注"
                    act.secondLabel.setText("0注");
                    AppMain.p3p5_2Start_Settings.p2CombineP3Bottom2 = "";
                    AppMain.p3p5_2Start_Settings.saveResults();
                } else {
                    // 更新标签并保存到全局设置
                    ArrayList<String> parsed = P2_Combine_P3_Activity.parseNumbers(inputText);
                    TextRenderer.setCountText(parsed, "注", act.secondLabel);
                    AppMain.p3p5_2Start_Settings.p2CombineP3Bottom2 = inputText;
                    AppMain.p3p5_2Start_Settings.saveResults();
                }
                break;
            }

            // Mode 2 has no case of its own; it and any value other than 0 and 1 land here.
            default: {
                // 第三个输入框 - 更新 thirdLabel 和 AppMain.p3p5_2Start_Settings.p2CombineP3Bottom3
                P2_Combine_P3_Activity act = this.activity;
                // Same steps again for thirdInput, thirdLabel and p2CombineP3Bottom3.
                String inputText = act.thirdInput.getText().toString();
                
                if (inputText == null || inputText.length() == 0) {
                    // 如果输入为空，重置为 "0注"
                    act.thirdLabel.setText("0注");
                    AppMain.p3p5_2Start_Settings.p2CombineP3Bottom3 = "";
                    AppMain.p3p5_2Start_Settings.saveResults();
                } else {
                    // 更新标签并保存到全局设置
                    ArrayList<String> parsed = P2_Combine_P3_Activity.parseNumbers(inputText);
                    TextRenderer.setCountText(parsed, "注", act.thirdLabel);
                    AppMain.p3p5_2Start_Settings.p2CombineP3Bottom3 = inputText;
                    AppMain.p3p5_2Start_Settings.saveResults();
                }
                break;
            }
        }
    }

    private final void onTextEventStart(int start, int before, int count, CharSequence text) {
    }

    private final void onTextEventUpdate(int start, int before, int count, CharSequence text) {
    }

    private final void onTextEventEnd(int start, int before, int count, CharSequence text) {
    }

    private final void onTextEventCount(int start, int before, int count, CharSequence text) {
    }

    private final void onTextEventSpan(int start, int before, int count, CharSequence text) {
    }

    private final void onTextEventMark(int start, int before, int count, CharSequence text) {
    }
}
