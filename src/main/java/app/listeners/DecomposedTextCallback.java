/*
 * Each call keeps one label of Decomposed_Combine_P5_Activity, one field of the shared settings
 * object and saveResults in step, with the mode fixed per instance choosing which label and field.
 * setText stores the raw input and builds the label from a parsed list through
 * TextRenderer.setCountText. clearText stores an empty string and writes the literal 0:注.
 */
package app.listeners;

import com.beldelin.combine.Decomposed_Combine_P5_Activity;

import java.util.ArrayList;

import app.main.AppMain;
import app.util.TextRenderer;
import callbacks.TextClearCallback;

/**
 * 拆组合页文本回调接口实现
 * 支持 Decomposed_Combine_P5_Activity 的多个 TextView 的文本清空和设置回调
 * 通过 mode 参数区分操作的目标是哪个TextView：
 *   mode=0: noteSecondView
 *   其他:   noteView（结果显示区域）
 */
public final class DecomposedTextCallback implements TextClearCallback {
    public final int mode;
    public final Decomposed_Combine_P5_Activity activity;

    public DecomposedTextCallback(Decomposed_Combine_P5_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void clearText() {
        switch (this.mode) {
            case 0: {
                // 清空 - 重置 noteSecondView 和 AppMain.p3p5_2Start_Settings.decomposedCombineE1
                activity.noteSecondView.setText("0:注");
                AppMain.p3p5_2Start_Settings.decomposedCombineE1 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            }

            default: {
                // 结果清空 - 重置 AppMain.p3p5_2Start_Settings.decomposedCombineResult 和 noteView
                AppMain.p3p5_2Start_Settings.decomposedCombineResult = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                activity.noteView.setText("0:注");
                break;
            }
        }
    }

    @Override
    public void setText(String input) {
        Decomposed_Combine_P5_Activity act = this.activity;
        switch (this.mode) {
            case 0: {
                // 输入 - 解析编码并显示
                if (!input.isEmpty()) {
                    // This branch parses with the activity's own parseCodes, while the other
                    // branch splits the text itself further down.
                    ArrayList<String> digits = act.parseCodes(input);
                    TextRenderer.setCountText(digits, "注", act.noteSecondView);
                } else {
                    act.noteSecondView.setText("0:注");
                }
                // The field is assigned for empty input too, so clearing the text through setText
                // stores an empty string just as clearText does.
                AppMain.p3p5_2Start_Settings.decomposedCombineE1 = input;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            }

            default: {
                // 结果输入 - 更新 AppMain.p3p5_2Start_Settings.decomposedCombineResult 并解析显示
                AppMain.p3p5_2Start_Settings.decomposedCombineResult = input;
                AppMain.p3p5_2Start_Settings.saveResults();
                
                ArrayList<String> codes = new ArrayList<>();
                if (!input.isEmpty()) {
                    // 支持 逗号分隔 和 空格分隔
                    if (input.contains(",")) {
                        // String.split drops trailing empty pieces, so "12,34," yields two
                        // entries, but a leading separator keeps an empty first entry.
                        String[] parts = input.split(",");
                        for (String part : parts) {
                            codes.add(part);
                        }
                    } else if (input.contains(" ")) {
                        String[] parts = input.split(" ");
                        for (String part : parts) {
                            codes.add(part);
                        }
                    } else {
                        codes.add(input);
                    }
                }
                // For empty input the list stays empty and is still handed to TextRenderer with
                // the :注 suffix.
                TextRenderer.setCountText(codes, ":注", act.noteView);
                break;
            }
        }
    }
}
