/*
 * Keeps the ten group count labels and the result label of P2_Intersection_P4_Activity in step
 * with the shared settings object, with one instance per area chosen by mode. setText parses text
 * with parseTwoDigitList, lets TextRenderer.setCountText fill the label, then stores the raw text
 * in the matching p2IntersectionP4 field and calls saveResults. clearText writes a zero label and
 * stores an empty string. getDate ignores mode and routes a picked value by the activity's
 * pickMode.
 */
package app.listeners;

import android.widget.TextView;

import com.beldelin.combine.P2_Intersection_P4_Activity;

import java.util.ArrayList;

import app.main.AppMain;
import app.util.TextRenderer;
import callbacks.TextClearCallback;

/**
 * 交集页文本回调接口实现
 * 支持 P2_Intersection_P4_Activity 的多个 TextView 的文本清空和设置回调
 * 通过 mode 参数区分操作的目标是哪个TextView：
 *   mode=0:  groupEightCountLabel
 *   mode=1:  groupNineCountLabel
 *   mode=2:  groupTenCountLabel
 *   mode=3:  交集结果
 *   mode=5:  groupOneCountLabel
 *   mode=6:  groupTwoCountLabel
 *   mode=7:  groupThreeCountLabel
 *   mode=8:  groupFourCountLabel
 *   mode=9:  groupFiveCountLabel
 *   mode=10: groupSixCountLabel
 *   其他:    groupSevenCountLabel
 */
public final class IntersectionTextCallback implements TextClearCallback, ChoicePropertyListener {
    /**
     * Fixed for the life of the instance, so the same object acts on one label and one settings
     * field for both clearText and setText.
     */
    public final int mode;
    /**
     * Labels and inputs are read through this reference at call time, and the callback holds no
     * view of its own.
     */
    public final P2_Intersection_P4_Activity activity;

    public IntersectionTextCallback(P2_Intersection_P4_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * clearText does not read any input field; it only resets the label and the stored field that
     * mode selects.
     */
    @Override
    public void clearText() {
        // Each branch blanks one saved field and saves at once, so P2IntersectionP4RefreshTask
        // reloads that group as empty.
        switch (this.mode) {
            // Mode 0 is group eight. The label is set first, then the field is blanked and saved.
            case 0: {
                // 清空 - 重置 groupEightCountLabel 和 AppMain.p3p5_2Start_Settings.p2IntersectionP4_8
                activity.groupEightCountLabel.setText("0注");
                AppMain.p3p5_2Start_Settings.p2IntersectionP4_8 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            }

            // Mode 1 is group nine, the next group after mode 0, and follows the same order.
            case 1: {
                // 清空 - 重置 groupNineCountLabel 和 AppMain.p3p5_2Start_Settings.p2IntersectionP4_9
                activity.groupNineCountLabel.setText("0注");
                AppMain.p3p5_2Start_Settings.p2IntersectionP4_9 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            }

            // Mode 2 is group ten, the last of the three groups that come before the result's
            // mode.
            case 2: {
                // 清空 - 重置 groupTenCountLabel 和 AppMain.p3p5_2Start_Settings.p2IntersectionP4_10
                activity.groupTenCountLabel.setText("0注");
                AppMain.p3p5_2Start_Settings.p2IntersectionP4_10 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            }

            // The result branch saves before setting the label, the reverse of the group branches.
            // It uses the 交集结果: prefix that setText hands to TextRenderer for mode 3.
            case 3: {
                // 交集结果清空 - 重置全局Settings和结果显示
                AppMain.p3p5_2Start_Settings.p2IntersectionP4_Result = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                activity.resultCountLabel.setText("交集结果:0注");
                break;
            }

            // Modes 5 to 10 map to groups one to six in order, with the group number equal to mode
            // minus 4; for example, mode 8 is group four.
            case 5: {
                // 清空 - 重置 groupOneCountLabel 和 AppMain.p3p5_2Start_Settings.p2IntersectionP4_1
                activity.groupOneCountLabel.setText("0注");
                AppMain.p3p5_2Start_Settings.p2IntersectionP4_1 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            }

            // Mode 6 is group two, because 6 minus 4 is 2.
            case 6: {
                // 清空 - 重置 groupTwoCountLabel 和 AppMain.p3p5_2Start_Settings.p2IntersectionP4_2
                activity.groupTwoCountLabel.setText("0注");
                AppMain.p3p5_2Start_Settings.p2IntersectionP4_2 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            }

            // Mode 7 is group three, because 7 minus 4 is 3.
            case 7: {
                // 清空 - 重置 groupThreeCountLabel 和 AppMain.p3p5_2Start_Settings.p2IntersectionP4_3
                activity.groupThreeCountLabel.setText("0注");
                AppMain.p3p5_2Start_Settings.p2IntersectionP4_3 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            }

            // Mode 8 is group four, because 8 minus 4 is 4.
            case 8: {
                // 清空 - 重置 groupFourCountLabel 和 AppMain.p3p5_2Start_Settings.p2IntersectionP4_4
                activity.groupFourCountLabel.setText("0注");
                AppMain.p3p5_2Start_Settings.p2IntersectionP4_4 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            }

            // Mode 9 is group five, because 9 minus 4 is 5.
            case 9: {
                // 清空 - 重置 groupFiveCountLabel 和 AppMain.p3p5_2Start_Settings.p2IntersectionP4_5
                activity.groupFiveCountLabel.setText("0注");
                AppMain.p3p5_2Start_Settings.p2IntersectionP4_5 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            }

            // Mode 10 is group six, the highest mode with a case of its own.
            case 10: {
                // 清空 - 重置 groupSixCountLabel 和 AppMain.p3p5_2Start_Settings.p2IntersectionP4_6
                activity.groupSixCountLabel.setText("0注");
                AppMain.p3p5_2Start_Settings.p2IntersectionP4_6 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            }

            // Mode 4 has no case here, so it lands in this branch and blanks group seven, as does
            // any value outside 0 to 10.
            default: {
                // 清空 - 重置 groupSevenCountLabel 和 AppMain.p3p5_2Start_Settings.p2IntersectionP4_7
                activity.groupSevenCountLabel.setText("0注");
                AppMain.p3p5_2Start_Settings.p2IntersectionP4_7 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            }
        }
    }

    @Override
    public void getDate(String data, int index) {
        // The picked string goes to minCountInput only while pickMode is 1, and any other value,
        // including 0, sends it to maxCountInput. Neither the index argument nor this.mode is
        // used, so every instance routes a pick the same way.
        if (activity.pickMode == 1) {
            // 选择模式 1 - 写入 minCountInput
            activity.minCountInput.setText(data);
        } else {
            // 其他模式 - 写入 maxCountInput
            activity.maxCountInput.setText(data);
        }
    }

    @Override
    public void setText(String input) {
        // Every branch except mode 3 has the same shape: it parses non-empty input into the
        // group's label or writes 0注, then stores the raw input and saves. Only the target label
        // and field differ between them.
        switch (this.mode) {
            case 0: {
                // 输入 - 更新 groupEightCountLabel 和 AppMain.p3p5_2Start_Settings.p2IntersectionP4_8
                P2_Intersection_P4_Activity act = this.activity;
                // Empty input skips parsing and writes the literal 0注; for example, deleting all
                // text from group eight shows 0注 and stores an empty string.
                if (input.length() != 0) {
                    ArrayList<String> parsed = P2_Intersection_P4_Activity.parseTwoDigitList(input);
                    TextRenderer.setCountText(parsed, "注", act.groupEightCountLabel);
                } else {
                    act.groupEightCountLabel.setText("0注");
                }
                // The raw input, not the parsed list, is stored, so empty input stores an empty
                // string, the same value clearText leaves.
                AppMain.p3p5_2Start_Settings.p2IntersectionP4_8 = input;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            }

            case 1: {
                // 输入 - 更新 groupNineCountLabel 和 AppMain.p3p5_2Start_Settings.p2IntersectionP4_9
                P2_Intersection_P4_Activity act = this.activity;
                // Same steps as mode 0, for group nine and p2IntersectionP4_9.
                if (input.length() != 0) {
                    ArrayList<String> parsed = P2_Intersection_P4_Activity.parseTwoDigitList(input);
                    TextRenderer.setCountText(parsed, "注", act.groupNineCountLabel);
                } else {
                    act.groupNineCountLabel.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p2IntersectionP4_9 = input;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            }

            case 2: {
                // 输入 - 更新 groupTenCountLabel 和 AppMain.p3p5_2Start_Settings.p2IntersectionP4_10
                P2_Intersection_P4_Activity act = this.activity;
                // Same steps, for group ten and p2IntersectionP4_10.
                if (input.length() != 0) {
                    ArrayList<String> parsed = P2_Intersection_P4_Activity.parseTwoDigitList(input);
                    TextRenderer.setCountText(parsed, "注", act.groupTenCountLabel);
                } else {
                    act.groupTenCountLabel.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p2IntersectionP4_10 = input;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            }

            case 3: {
                // 交集结果输入 - 更新全局Settings和结果显示
                AppMain.p3p5_2Start_Settings.p2IntersectionP4_Result = input;
                AppMain.p3p5_2Start_Settings.saveResults();
                P2_Intersection_P4_Activity act = this.activity;
                ArrayList<String> parsed = P2_Intersection_P4_Activity.parseTwoDigitList(input);
                TextView tv = act.resultCountLabel;
                TextRenderer.setCountText(parsed, new StringBuilder("交集结果:"), "注", tv);
                break;
            }

            case 5: {
                // 输入 - 更新 groupOneCountLabel 和 AppMain.p3p5_2Start_Settings.p2IntersectionP4_1
                P2_Intersection_P4_Activity act = this.activity;
                // Group one follows the same steps as mode 0, against groupOneCountLabel and
                // p2IntersectionP4_1.
                if (input.length() != 0) {
                    ArrayList<String> parsed = P2_Intersection_P4_Activity.parseTwoDigitList(input);
                    TextRenderer.setCountText(parsed, "注", act.groupOneCountLabel);
                } else {
                    act.groupOneCountLabel.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p2IntersectionP4_1 = input;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            }

            case 6: {
                // 输入 - 更新 groupTwoCountLabel 和 AppMain.p3p5_2Start_Settings.p2IntersectionP4_2
                P2_Intersection_P4_Activity act = this.activity;
                // Same steps for group two and p2IntersectionP4_2.
                if (input.length() != 0) {
                    ArrayList<String> parsed = P2_Intersection_P4_Activity.parseTwoDigitList(input);
                    TextRenderer.setCountText(parsed, "注", act.groupTwoCountLabel);
                } else {
                    act.groupTwoCountLabel.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p2IntersectionP4_2 = input;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            }

            case 7: {
                // 输入 - 更新 groupThreeCountLabel 和 AppMain.p3p5_2Start_Settings.p2IntersectionP4_3
                P2_Intersection_P4_Activity act = this.activity;
                // Same steps for group three and p2IntersectionP4_3.
                if (input.length() != 0) {
                    ArrayList<String> parsed = P2_Intersection_P4_Activity.parseTwoDigitList(input);
                    TextRenderer.setCountText(parsed, "注", act.groupThreeCountLabel);
                } else {
                    act.groupThreeCountLabel.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p2IntersectionP4_3 = input;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            }

            case 8: {
                // 输入 - 更新 groupFourCountLabel 和 AppMain.p3p5_2Start_Settings.p2IntersectionP4_4
                P2_Intersection_P4_Activity act = this.activity;
                // Same steps for group four and p2IntersectionP4_4.
                if (input.length() != 0) {
                    ArrayList<String> parsed = P2_Intersection_P4_Activity.parseTwoDigitList(input);
                    TextRenderer.setCountText(parsed, "注", act.groupFourCountLabel);
                } else {
                    act.groupFourCountLabel.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p2IntersectionP4_4 = input;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            }

            case 9: {
                // 输入 - 更新 groupFiveCountLabel 和 AppMain.p3p5_2Start_Settings.p2IntersectionP4_5
                P2_Intersection_P4_Activity act = this.activity;
                // Same steps for group five and p2IntersectionP4_5.
                if (input.length() != 0) {
                    ArrayList<String> parsed = P2_Intersection_P4_Activity.parseTwoDigitList(input);
                    TextRenderer.setCountText(parsed, "注", act.groupFiveCountLabel);
                } else {
                    act.groupFiveCountLabel.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p2IntersectionP4_5 = input;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            }

            case 10: {
                // 输入 - 更新 groupSixCountLabel 和 AppMain.p3p5_2Start_Settings.p2IntersectionP4_6
                P2_Intersection_P4_Activity act = this.activity;
                // Same steps for group six and p2IntersectionP4_6.
                if (input.length() != 0) {
                    ArrayList<String> parsed = P2_Intersection_P4_Activity.parseTwoDigitList(input);
                    TextRenderer.setCountText(parsed, "注", act.groupSixCountLabel);
                } else {
                    act.groupSixCountLabel.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p2IntersectionP4_6 = input;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            }

            // Reached by mode 4 and any other unlisted value, all of which update groupSevenCountLabel and
            // p2IntersectionP4_7.
            default: {
                // 输入 - 更新 groupSevenCountLabel 和 AppMain.p3p5_2Start_Settings.p2IntersectionP4_7
                P2_Intersection_P4_Activity act = this.activity;
                // Same steps as the other group branches, against groupSevenCountLabel and
                // p2IntersectionP4_7.
                if (input.length() != 0) {
                    ArrayList<String> parsed = P2_Intersection_P4_Activity.parseTwoDigitList(input);
                    TextRenderer.setCountText(parsed, "注", act.groupSevenCountLabel);
                } else {
                    act.groupSevenCountLabel.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p2IntersectionP4_7 = input;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            }
        }
    }
}
