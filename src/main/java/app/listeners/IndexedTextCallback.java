/*
 * Handles text and date callbacks for the two-plus-five combine screen, keeping each input group's
 * count label and its persisted setting in step. The mode chosen at construction selects which
 * group a given instance owns: modes 0 to 4 map to groups 6 to 10, mode 5 to the overall result,
 * modes 7 to 10 to groups 1 to 4, and every other value to group 5. Both clearText and setText
 * write the shared AppMain.p3p5_2Start_Settings object and call saveResults straight away, so what
 * is stored always matches what the label shows. getDate ignores the mode and writes to the start
 * or end field, depending on the activity's pickerMode.
 */
package app.listeners;

import app.main.AppMain;
import app.util.TextRenderer;
import callbacks.TextClearCallback;
import com.beldelin.combine.P2_Combine_P5_Activity;

public final class IndexedTextCallback implements TextClearCallback, ChoicePropertyListener {

    /**
     * The activity that owns the count labels and the start and end fields this callback updates.
     */
    public final P2_Combine_P5_Activity activity;

    /**
     * Selects the target group for clearText and setText; getDate does not read it.
     */
    public final int mode;

    public IndexedTextCallback(P2_Combine_P5_Activity activity, int mode) {

        this.mode = mode;

        this.activity = activity;

    }



    @Override

    public void clearText() {

        // Clearing resets the label to "0注" and stores an empty string for the group rather than
        // null, so later length checks on the stored value stay valid.
        switch (mode) {

            case 0:

                activity.group6CountView.setText("0注");

                AppMain.p3p5_2Start_Settings.p2CombineP5Bottom6 = "";

                AppMain.p3p5_2Start_Settings.saveResults();

                break;

            case 1:

                activity.group7CountView.setText("0注");

                AppMain.p3p5_2Start_Settings.p2CombineP5Bottom7 = "";

                AppMain.p3p5_2Start_Settings.saveResults();

                break;

            case 2:

                activity.group8CountView.setText("0注");

                AppMain.p3p5_2Start_Settings.p2CombineP5Bottom8 = "";

                AppMain.p3p5_2Start_Settings.saveResults();

                break;

            case 3:

                activity.group9CountView.setText("0注");

                AppMain.p3p5_2Start_Settings.p2CombineP5Bottom9 = "";

                AppMain.p3p5_2Start_Settings.saveResults();

                break;

            case 4:

                activity.group10CountView.setText("0注");

                AppMain.p3p5_2Start_Settings.p2CombineP5Bottom10 = "";

                AppMain.p3p5_2Start_Settings.saveResults();

                break;

            case 5:

                activity.remarkTextView.setText("0注");

                AppMain.p3p5_2Start_Settings.p2CombineP5Result = "";

                AppMain.p3p5_2Start_Settings.saveResults();

                break;

            // Mode 6 has no case of its own, so it reaches default along with any value above 10
            // or below 0, and those instances clear group 5.
            case 7:

                activity.group1CountView.setText("0注");

                AppMain.p3p5_2Start_Settings.p2CombineP5Bottom1 = "";

                AppMain.p3p5_2Start_Settings.saveResults();

                break;

            case 8:

                activity.group2CountView.setText("0注");

                AppMain.p3p5_2Start_Settings.p2CombineP5Bottom2 = "";

                AppMain.p3p5_2Start_Settings.saveResults();

                break;

            case 9:

                activity.group3CountView.setText("0注");

                AppMain.p3p5_2Start_Settings.p2CombineP5Bottom3 = "";

                AppMain.p3p5_2Start_Settings.saveResults();

                break;

            case 10:

                activity.group4CountView.setText("0注");

                AppMain.p3p5_2Start_Settings.p2CombineP5Bottom4 = "";

                AppMain.p3p5_2Start_Settings.saveResults();

                break;

            // Default clears group 5, the one group whose mode is not an explicit case.
            default:

                activity.group5CountView.setText("0注");

                AppMain.p3p5_2Start_Settings.p2CombineP5Bottom5 = "";

                AppMain.p3p5_2Start_Settings.saveResults();

                break;

        }

    }



    @Override

    public void getDate(String s, final int type) {

        // pickerMode is set to 1 just before the start picker is shown, so a value of 1 sends the
        // picked value to the start field; any other value sends it to the end field. The type
        // argument is not used.
        if (activity.pickerMode == 1) {

            activity.startCountText.setText(s);

        } else {

            activity.endCountText.setText(s);

        }

    }



    @Override

    public void setText(String s) {

        // For each group, a non-empty string is counted with extractTwoDigitCodes and shown with a
        // "注" suffix, and the raw string is stored. An empty string shows "0注" and stores "".
        switch (mode) {

            case 0:

                // The empty case is handled directly, so an empty input shows "0注" without calling
                // the extractor.
                if (s.length() != 0) {

                    TextRenderer.setCountText(

                            P2_Combine_P5_Activity.extractTwoDigitCodes(s), "注",

                            activity.group6CountView);

                    AppMain.p3p5_2Start_Settings.p2CombineP5Bottom6 = s;

                    AppMain.p3p5_2Start_Settings.saveResults();

                } else {

                    activity.group6CountView.setText("0注");

                    AppMain.p3p5_2Start_Settings.p2CombineP5Bottom6 = "";

                    AppMain.p3p5_2Start_Settings.saveResults();

                }

                break;

            case 1:

                if (s.length() != 0) {

                    TextRenderer.setCountText(

                            P2_Combine_P5_Activity.extractTwoDigitCodes(s), "注",

                            activity.group7CountView);

                    AppMain.p3p5_2Start_Settings.p2CombineP5Bottom7 = s;

                    AppMain.p3p5_2Start_Settings.saveResults();

                } else {

                    activity.group7CountView.setText("0注");

                    AppMain.p3p5_2Start_Settings.p2CombineP5Bottom7 = "";

                    AppMain.p3p5_2Start_Settings.saveResults();

                }

                break;

            case 2:

                if (s.length() != 0) {

                    TextRenderer.setCountText(

                            P2_Combine_P5_Activity.extractTwoDigitCodes(s), "注",

                            activity.group8CountView);

                    AppMain.p3p5_2Start_Settings.p2CombineP5Bottom8 = s;

                    AppMain.p3p5_2Start_Settings.saveResults();

                } else {

                    activity.group8CountView.setText("0注");

                    AppMain.p3p5_2Start_Settings.p2CombineP5Bottom8 = "";

                    AppMain.p3p5_2Start_Settings.saveResults();

                }

                break;

            case 3:

                if (s.length() != 0) {

                    TextRenderer.setCountText(

                            P2_Combine_P5_Activity.extractTwoDigitCodes(s), "注",

                            activity.group9CountView);

                    AppMain.p3p5_2Start_Settings.p2CombineP5Bottom9 = s;

                    AppMain.p3p5_2Start_Settings.saveResults();

                } else {

                    activity.group9CountView.setText("0注");

                    AppMain.p3p5_2Start_Settings.p2CombineP5Bottom9 = "";

                    AppMain.p3p5_2Start_Settings.saveResults();

                }

                break;

            case 4:

                if (s.length() != 0) {

                    TextRenderer.setCountText(

                            P2_Combine_P5_Activity.extractTwoDigitCodes(s), "注",

                            activity.group10CountView);

                    AppMain.p3p5_2Start_Settings.p2CombineP5Bottom10 = s;

                    AppMain.p3p5_2Start_Settings.saveResults();

                } else {

                    activity.group10CountView.setText("0注");

                    AppMain.p3p5_2Start_Settings.p2CombineP5Bottom10 = "";

                    AppMain.p3p5_2Start_Settings.saveResults();

                }

                break;

            // The result case stores and saves the text before rendering, has no empty check, and
            // counts five-digit codes instead of two-digit ones. An empty result therefore goes
            // through extractFiveDigitCodes as well.
            case 5:

                AppMain.p3p5_2Start_Settings.p2CombineP5Result = s;

                AppMain.p3p5_2Start_Settings.saveResults();

                TextRenderer.setCountText(

                        P2_Combine_P5_Activity.extractFiveDigitCodes(s), "注",

                        activity.remarkTextView);

                break;

            // Here saveResults is called once after the if/else rather than inside each branch.
            // The effect is the same, because both branches assign the setting first.
            case 7:

                if (s.length() != 0) {

                    TextRenderer.setCountText(

                            P2_Combine_P5_Activity.extractTwoDigitCodes(s), "注",

                            activity.group1CountView);

                    AppMain.p3p5_2Start_Settings.p2CombineP5Bottom1 = s;

                } else {

                    activity.group1CountView.setText("0注");

                    AppMain.p3p5_2Start_Settings.p2CombineP5Bottom1 = "";

                }

                AppMain.p3p5_2Start_Settings.saveResults();

                break;

            case 8:

                if (s.length() != 0) {

                    TextRenderer.setCountText(

                            P2_Combine_P5_Activity.extractTwoDigitCodes(s), "注",

                            activity.group2CountView);

                    AppMain.p3p5_2Start_Settings.p2CombineP5Bottom2 = s;

                    AppMain.p3p5_2Start_Settings.saveResults();

                } else {

                    activity.group2CountView.setText("0注");

                    AppMain.p3p5_2Start_Settings.p2CombineP5Bottom2 = "";

                    AppMain.p3p5_2Start_Settings.saveResults();

                }

                break;

            case 9:

                if (s.length() != 0) {

                    TextRenderer.setCountText(

                            P2_Combine_P5_Activity.extractTwoDigitCodes(s), "注",

                            activity.group3CountView);

                    AppMain.p3p5_2Start_Settings.p2CombineP5Bottom3 = s;

                    AppMain.p3p5_2Start_Settings.saveResults();

                } else {

                    activity.group3CountView.setText("0注");

                    AppMain.p3p5_2Start_Settings.p2CombineP5Bottom3 = "";

                    AppMain.p3p5_2Start_Settings.saveResults();

                }

                break;

            case 10:

                if (s.length() != 0) {

                    TextRenderer.setCountText(

                            P2_Combine_P5_Activity.extractTwoDigitCodes(s), "注",

                            activity.group4CountView);

                    AppMain.p3p5_2Start_Settings.p2CombineP5Bottom4 = s;

                    AppMain.p3p5_2Start_Settings.saveResults();

                } else {

                    activity.group4CountView.setText("0注");

                    AppMain.p3p5_2Start_Settings.p2CombineP5Bottom4 = "";

                    AppMain.p3p5_2Start_Settings.saveResults();

                }

                break;

            // Default updates group 5 and also catches mode 6 and any value outside the listed
            // cases.
            default:

                if (s.length() != 0) {

                    TextRenderer.setCountText(

                            P2_Combine_P5_Activity.extractTwoDigitCodes(s), "注",

                            activity.group5CountView);

                    AppMain.p3p5_2Start_Settings.p2CombineP5Bottom5 = s;

                    AppMain.p3p5_2Start_Settings.saveResults();

                } else {

                    activity.group5CountView.setText("0注");

                    AppMain.p3p5_2Start_Settings.p2CombineP5Bottom5 = "";

                    AppMain.p3p5_2Start_Settings.saveResults();

                }

                break;

        }

    }

}
