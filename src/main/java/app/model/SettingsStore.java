/*
 * Holds session, device and feature settings as public mutable fields, persists them to the
 * private SharedPreferences file "LOGIN_SETTINGS", tracks a set of readiness flags, and fills
 * digit-code lists on demand. The context field has to be assigned before loadSettings or
 * saveSettings runs. loadSettings uses each field's current value as the fallback, so fields
 * missing from the file keep whatever they already held. saveSettings writes the same keys that
 * loadSettings reads and commits them synchronously. The four static maps are shared by every
 * instance, and the list fields are not created in this class, so the lists used by the fill
 * methods must be assigned before those methods run.
 */
package app.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SettingsStore {

    /**
     * Used only to open the preferences file. loadSettings and saveSettings both dereference it,
     * so it must be non-null before either is called.
     */
    public Context context;

    public ArrayList<String> twoDigitCodesU;
    public ArrayList<String> twoDigitCodesV;

    /**
     * Working list of four-digit codes. fillFourDigitCodes decides whether to fill based only on
     * this list being empty, and it needs both this list and the backup to be assigned already.
     */
    public ArrayList<String> fourDigitCodes;
    /**
     * Filled in step with fourDigitCodes, entry for entry, but its own emptiness is never checked.
     * Any content it holds is cleared whenever the working list is found empty.
     */
    public ArrayList<String> fourDigitCodesBackup;

    /**
     * Same pairing as the four-digit lists, used by fillFiveDigitCodes with five-digit codes.
     */
    public ArrayList<String> fiveDigitCodes;
    public ArrayList<String> fiveDigitCodesBackup;

    public ArrayList<String> codeListX;
    public ArrayList<String> codeListY;
    public List<String> codeListC;
    public List<String> codeListF;
    public ArrayList<String> codeListM0;
    public ArrayList<String> codeListN0;
    public ArrayList<String> codeListO0;
    public ArrayList<String> codeListP0;
    public ArrayList<String> codeListQ0;
    public ArrayList<String> codeListR0;
    public List<Integer> codeListS0;
    public List<Integer> codeListT0;
    public List<Integer> codeListU0;
    public List<Integer> codeListV0;
    public List<Integer> codeListW0;

    /**
     * Static, so every SettingsStore instance sees the same four maps. Each maps a String to a
     * list of PreferenceEntry values, which carry a key, an enabled flag and string items. They
     * are created once at class load, and nothing here clears them.
     */
    public static Map<String, List<PreferenceEntry>> codeMapX = new HashMap<>();
    public static Map<String, List<PreferenceEntry>> codeMapY = new HashMap<>();
    public static Map<String, List<PreferenceEntry>> codeMapZ = new HashMap<>();
    public static Map<String, List<PreferenceEntry>> codeMapA = new HashMap<>();

    static {
        new ArrayList();
    }

    public List codeListW;
    public List<String> codeListZ;


    /**
     * From here through systemData, and in the boolean groups after the ready flags, every field
     * is read by loadSettings and written by saveSettings under a fixed key. The key strings in
     * the two methods must stay identical, or a saved value will not be read back.
     */
    public String loginSession;
    public int servicePort;
    public int deviceType;
    public String userCode;
    public String username;

    /**
     * One string setting per start variant, stored under p3p5_2start_setting through
     * p3p5_5start_setting.
     */
    public String p3p5TwoStartSetting;
    public String p3p5ThreeStartSetting;
    public String p3p5FourStartSetting;
    public String p3p5FiveStartSetting;

    /**
     * Eleven/twelve string pairs for the two- to five-start variants, stored under keys of the
     * form eleven_str_<n>_start and twelve_str_<n>_start.
     */
    public String elevenStrThree;
    public String twelveStrThree;
    public String elevenStrTwo;
    public String twelveStrTwo;
    public String elevenStrFour;
    public String twelveStrFour;
    public String elevenStrFive;
    public String twelveStrFive;

    public String systemData;

    /**
     * Thirteen readiness flags that are not persisted. isAllReady reports true only when every one
     * of them is true.
     */
    public boolean readyV;
    public boolean readyW;
    public boolean readyX;
    public boolean readyY;
    public boolean readyZ;
    public boolean readyA0;
    public boolean readyB0;

    public boolean readyC0;
    public boolean readyD0;
    public boolean readyE0;
    public boolean readyF0;
    public boolean readyG0;
    public boolean readyH0;

    public int deviceModelType;

    /**
     * Persisted under the key "fistCheckUpdateComplete", spelled that way in both loadSettings and
     * saveSettings. Changing the spelling in only one place would stop the stored value from being
     * read back.
     */
    public boolean firstCheckUpdateComplete;

    /**
     * Ten flags for the unprefixed group. The Three, Four and Five groups below repeat the same
     * ten names, and their keys insert Three_, Four_ or Five_ after "p3P5_", for example
     * p3P5_kua_du becomes p3P5_Three_kua_du.
     */
    public boolean p3p5KuaDu;
    public boolean p3p5HeWei;
    public boolean p3p5CodeDistance;
    public boolean p3p5CodeTotal;
    public boolean p3p5CodeGroupTotal;
    public boolean p3p5CodeShape;
    public boolean p3p5SpecialCode;
    public boolean p3p5ReTest;
    public boolean p3p5Position;
    public boolean p3p5TotalValue;

    public boolean p3p5ThreeKuaDu;
    public boolean p3p5ThreeHeWei;
    public boolean p3p5ThreeCodeDistance;
    public boolean p3p5ThreeCodeTotal;
    public boolean p3p5ThreeCodeGroupTotal;
    public boolean p3p5ThreeCodeShape;
    public boolean p3p5ThreeSpecialCode;
    public boolean p3p5ThreeReTest;
    public boolean p3p5ThreePosition;
    public boolean p3p5ThreeTotalValue;

    public boolean p3p5FourKuaDu;
    public boolean p3p5FourHeWei;
    public boolean p3p5FourCodeDistance;
    public boolean p3p5FourCodeTotal;
    public boolean p3p5FourCodeGroupTotal;
    public boolean p3p5FourCodeShape;
    public boolean p3p5FourSpecialCode;
    public boolean p3p5FourReTest;
    public boolean p3p5FourPosition;
    public boolean p3p5FourTotalValue;

    public boolean p3p5FiveKuaDu;
    public boolean p3p5FiveHeWei;
    public boolean p3p5FiveCodeDistance;
    public boolean p3p5FiveCodeTotal;
    public boolean p3p5FiveCodeGroupTotal;
    public boolean p3p5FiveCodeShape;
    public boolean p3p5FiveSpecialCode;
    public boolean p3p5FiveReTest;
    public boolean p3p5FivePosition;
    public boolean p3p5FiveTotalValue;

    /**
     * Persisted as ji_cong. The three variants below use ji_Three_cong, ji_Four_cong and
     * ji_Five_cong.
     */
    public boolean jiCong;

    public boolean jiThreeCong;
    public boolean jiFourCong;
    public boolean jiFiveCong;

    // Reads every setting from "LOGIN_SETTINGS", keeping the current value as the default.
    public final void loadSettings() {
        // MODE_PRIVATE makes the file accessible only to this app. Each getter passes the field's
        // own value as its default, so a key absent from the file, as on a first run, leaves the
        // field unchanged instead of resetting it to null, zero or false.
        SharedPreferences prefs = this.context.getSharedPreferences("LOGIN_SETTINGS", Context.MODE_PRIVATE);
        this.loginSession = prefs.getString("loginSession", this.loginSession);
        this.servicePort = prefs.getInt("servicePort", this.servicePort);
        this.deviceType = prefs.getInt("deviceType", this.deviceType);
        this.userCode = prefs.getString("userCode", this.userCode);
        this.username = prefs.getString("username", this.username);

        this.p3p5TwoStartSetting = prefs.getString("p3p5_2start_setting", this.p3p5TwoStartSetting);
        this.p3p5ThreeStartSetting = prefs.getString("p3p5_3start_setting", this.p3p5ThreeStartSetting);
        this.p3p5FourStartSetting = prefs.getString("p3p5_4start_setting", this.p3p5FourStartSetting);
        this.p3p5FiveStartSetting = prefs.getString("p3p5_5start_setting", this.p3p5FiveStartSetting);

        this.elevenStrThree = prefs.getString("eleven_str_three_start", this.elevenStrThree);
        this.twelveStrThree = prefs.getString("twelve_str_three_start", this.twelveStrThree);
        this.elevenStrTwo = prefs.getString("eleven_str_two_start", this.elevenStrTwo);
        this.twelveStrTwo = prefs.getString("twelve_str_two_start", this.twelveStrTwo);

        this.elevenStrFour = prefs.getString("eleven_str_four_start", this.elevenStrFour);
        this.twelveStrFour = prefs.getString("twelve_str_four_start", this.twelveStrFour);

        this.elevenStrFive = prefs.getString("eleven_str_five_start", this.elevenStrFive);
        this.twelveStrFive = prefs.getString("twelve_str_five_start", this.twelveStrFive);

        this.systemData = prefs.getString("system_data", this.systemData);

        // getBoolean throws ClassCastException if the key was stored with another type, so each
        // key must keep the type it was first written with.
        this.p3p5KuaDu = prefs.getBoolean("p3P5_kua_du", this.p3p5KuaDu);
        this.p3p5HeWei = prefs.getBoolean("p3P5_he_wei", this.p3p5HeWei);
        this.p3p5CodeDistance = prefs.getBoolean("p3P5_code_distance", this.p3p5CodeDistance);
        this.p3p5CodeTotal = prefs.getBoolean("p3P5_code_total", this.p3p5CodeTotal);
        this.p3p5CodeGroupTotal = prefs.getBoolean("p3P5_code_group_total", this.p3p5CodeGroupTotal);
        this.p3p5CodeShape = prefs.getBoolean("p3P5_code_shape", this.p3p5CodeShape);
        this.p3p5SpecialCode = prefs.getBoolean("p3P5_special_code", this.p3p5SpecialCode);
        this.p3p5ReTest = prefs.getBoolean("p3P5_re_test", this.p3p5ReTest);
        this.p3p5Position = prefs.getBoolean("p3P5_position", this.p3p5Position);
        this.p3p5TotalValue = prefs.getBoolean("p3P5_total_value", this.p3p5TotalValue);

        this.p3p5ThreeKuaDu = prefs.getBoolean("p3P5_Three_kua_du", this.p3p5ThreeKuaDu);
        this.p3p5ThreeHeWei = prefs.getBoolean("p3P5_Three_he_wei", this.p3p5ThreeHeWei);
        this.p3p5ThreeCodeDistance = prefs.getBoolean("p3P5_Three_code_distance", this.p3p5ThreeCodeDistance);
        this.p3p5ThreeCodeTotal = prefs.getBoolean("p3P5_Three_code_total", this.p3p5ThreeCodeTotal);
        this.p3p5ThreeCodeGroupTotal = prefs.getBoolean("p3P5_Three_code_group_total", this.p3p5ThreeCodeGroupTotal);
        this.p3p5ThreeCodeShape = prefs.getBoolean("p3P5_Three_code_shape", this.p3p5ThreeCodeShape);
        this.p3p5ThreeSpecialCode = prefs.getBoolean("p3P5_Three_special_code", this.p3p5ThreeSpecialCode);
        this.p3p5ThreeReTest = prefs.getBoolean("p3P5_Three_re_test", this.p3p5ThreeReTest);
        this.p3p5ThreePosition = prefs.getBoolean("p3P5_Three_position", this.p3p5ThreePosition);
        this.p3p5ThreeTotalValue = prefs.getBoolean("p3P5_Three_total_value", this.p3p5ThreeTotalValue);

        this.p3p5FourKuaDu = prefs.getBoolean("p3P5_Four_kua_du", this.p3p5FourKuaDu);
        this.p3p5FourHeWei = prefs.getBoolean("p3P5_Four_he_wei", this.p3p5FourHeWei);
        this.p3p5FourCodeDistance = prefs.getBoolean("p3P5_Four_code_distance", this.p3p5FourCodeDistance);
        this.p3p5FourCodeTotal = prefs.getBoolean("p3P5_Four_code_total", this.p3p5FourCodeTotal);
        this.p3p5FourCodeGroupTotal = prefs.getBoolean("p3P5_Four_code_group_total", this.p3p5FourCodeGroupTotal);
        this.p3p5FourCodeShape = prefs.getBoolean("p3P5_Four_code_shape", this.p3p5FourCodeShape);
        this.p3p5FourSpecialCode = prefs.getBoolean("p3P5_Four_special_code", this.p3p5FourSpecialCode);
        this.p3p5FourReTest = prefs.getBoolean("p3P5_Four_re_test", this.p3p5FourReTest);
        this.p3p5FourPosition = prefs.getBoolean("p3P5_Four_position", this.p3p5FourPosition);
        this.p3p5FourTotalValue = prefs.getBoolean("p3P5_Four_total_value", this.p3p5FourTotalValue);

        this.p3p5FiveKuaDu = prefs.getBoolean("p3P5_Five_kua_du", this.p3p5FiveKuaDu);
        this.p3p5FiveHeWei = prefs.getBoolean("p3P5_Five_he_wei", this.p3p5FiveHeWei);
        this.p3p5FiveCodeDistance = prefs.getBoolean("p3P5_Five_code_distance", this.p3p5FiveCodeDistance);
        this.p3p5FiveCodeTotal = prefs.getBoolean("p3P5_Five_code_total", this.p3p5FiveCodeTotal);
        this.p3p5FiveCodeGroupTotal = prefs.getBoolean("p3P5_Five_code_group_total", this.p3p5FiveCodeGroupTotal);
        this.p3p5FiveCodeShape = prefs.getBoolean("p3P5_Five_code_shape", this.p3p5FiveCodeShape);
        this.p3p5FiveSpecialCode = prefs.getBoolean("p3P5_Five_special_code", this.p3p5FiveSpecialCode);
        this.p3p5FiveReTest = prefs.getBoolean("p3P5_Five_re_test", this.p3p5FiveReTest);
        this.p3p5FivePosition = prefs.getBoolean("p3P5_Five_position", this.p3p5FivePosition);
        this.p3p5FiveTotalValue = prefs.getBoolean("p3P5_Five_total_value", this.p3p5FiveTotalValue);

        // Read with getInt to match the putInt in saveSettings.
        this.deviceModelType = prefs.getInt("deviceModelType", this.deviceModelType);
        this.firstCheckUpdateComplete = prefs.getBoolean("fistCheckUpdateComplete", this.firstCheckUpdateComplete);

        this.jiCong = prefs.getBoolean("ji_cong", this.jiCong);

        this.jiThreeCong = prefs.getBoolean("ji_Three_cong", this.jiThreeCong);
        this.jiFourCong = prefs.getBoolean("ji_Four_cong", this.jiFourCong);
        this.jiFiveCong = prefs.getBoolean("ji_Five_cong", this.jiFiveCong);
    }


    // Writes every setting to "LOGIN_SETTINGS" synchronously.
    public final void saveSettings() {
        // All puts go into one editor and reach the file together at commit. If the method stops
        // before commit, none of these values are stored.
        SharedPreferences.Editor prefs = this.context.getSharedPreferences("LOGIN_SETTINGS", Context.MODE_PRIVATE).edit();
        // putString with a null value removes the key. A null field is therefore saved as an
        // absent key, and the next loadSettings keeps whatever value the field holds at that time.
        prefs.putString("loginSession", this.loginSession);
        prefs.putInt("servicePort", this.servicePort);
        prefs.putInt("deviceType", this.deviceType);
        prefs.putString("userCode", this.userCode);
        prefs.putString("username", this.username);
        prefs.putString("p3p5_2start_setting", this.p3p5TwoStartSetting);
        prefs.putString("p3p5_3start_setting", this.p3p5ThreeStartSetting);
        prefs.putString("p3p5_4start_setting", this.p3p5FourStartSetting);
        prefs.putString("p3p5_5start_setting", this.p3p5FiveStartSetting);

        prefs.putString("eleven_str_three_start", this.elevenStrThree);
        prefs.putString("twelve_str_three_start", this.twelveStrThree);
        prefs.putString("eleven_str_two_start", this.elevenStrTwo);
        prefs.putString("twelve_str_two_start", this.twelveStrTwo);

        prefs.putString("eleven_str_four_start", this.elevenStrFour);
        prefs.putString("twelve_str_four_start", this.twelveStrFour);

        prefs.putString("eleven_str_five_start", this.elevenStrFive);
        prefs.putString("twelve_str_five_start", this.twelveStrFive);

        prefs.putString("system_data", this.systemData);

        // Saving happens in a different order than loading. That is harmless, because every value
        // is addressed by key.
        prefs.putInt("deviceModelType", this.deviceModelType);
        prefs.putBoolean("fistCheckUpdateComplete", this.firstCheckUpdateComplete);

        prefs.putBoolean("p3P5_kua_du", this.p3p5KuaDu);
        prefs.putBoolean("p3P5_he_wei", this.p3p5HeWei);
        prefs.putBoolean("p3P5_code_distance", this.p3p5CodeDistance);
        prefs.putBoolean("p3P5_code_total", this.p3p5CodeTotal);
        prefs.putBoolean("p3P5_code_group_total", this.p3p5CodeGroupTotal);
        prefs.putBoolean("p3P5_code_shape", this.p3p5CodeShape);
        prefs.putBoolean("p3P5_special_code", this.p3p5SpecialCode);
        prefs.putBoolean("p3P5_re_test", this.p3p5ReTest);
        prefs.putBoolean("p3P5_position", this.p3p5Position);
        prefs.putBoolean("p3P5_total_value", this.p3p5TotalValue);

        prefs.putBoolean("p3P5_Three_kua_du", this.p3p5ThreeKuaDu);
        prefs.putBoolean("p3P5_Three_he_wei", this.p3p5ThreeHeWei);
        prefs.putBoolean("p3P5_Three_code_distance", this.p3p5ThreeCodeDistance);
        prefs.putBoolean("p3P5_Three_code_total", this.p3p5ThreeCodeTotal);
        prefs.putBoolean("p3P5_Three_code_group_total", this.p3p5ThreeCodeGroupTotal);
        prefs.putBoolean("p3P5_Three_code_shape", this.p3p5ThreeCodeShape);
        prefs.putBoolean("p3P5_Three_special_code", this.p3p5ThreeSpecialCode);
        prefs.putBoolean("p3P5_Three_re_test", this.p3p5ThreeReTest);
        prefs.putBoolean("p3P5_Three_position", this.p3p5ThreePosition);
        prefs.putBoolean("p3P5_Three_total_value", this.p3p5ThreeTotalValue);

        prefs.putBoolean("p3P5_Four_kua_du", this.p3p5FourKuaDu);
        prefs.putBoolean("p3P5_Four_he_wei", this.p3p5FourHeWei);
        prefs.putBoolean("p3P5_Four_code_distance", this.p3p5FourCodeDistance);
        prefs.putBoolean("p3P5_Four_code_total", this.p3p5FourCodeTotal);
        prefs.putBoolean("p3P5_Four_code_group_total", this.p3p5FourCodeGroupTotal);
        prefs.putBoolean("p3P5_Four_code_shape", this.p3p5FourCodeShape);
        prefs.putBoolean("p3P5_Four_special_code", this.p3p5FourSpecialCode);
        prefs.putBoolean("p3P5_Four_re_test", this.p3p5FourReTest);
        prefs.putBoolean("p3P5_Four_position", this.p3p5FourPosition);
        prefs.putBoolean("p3P5_Four_total_value", this.p3p5FourTotalValue);

        prefs.putBoolean("p3P5_Five_kua_du", this.p3p5FiveKuaDu);
        prefs.putBoolean("p3P5_Five_he_wei", this.p3p5FiveHeWei);
        prefs.putBoolean("p3P5_Five_code_distance", this.p3p5FiveCodeDistance);
        prefs.putBoolean("p3P5_Five_code_total", this.p3p5FiveCodeTotal);
        prefs.putBoolean("p3P5_Five_code_group_total", this.p3p5FiveCodeGroupTotal);
        prefs.putBoolean("p3P5_Five_code_shape", this.p3p5FiveCodeShape);
        prefs.putBoolean("p3P5_Five_special_code", this.p3p5FiveSpecialCode);
        prefs.putBoolean("p3P5_Five_re_test", this.p3p5FiveReTest);
        prefs.putBoolean("p3P5_Five_position", this.p3p5FivePosition);
        prefs.putBoolean("p3P5_Five_total_value", this.p3p5FiveTotalValue);

        prefs.putBoolean("ji_cong", this.jiCong);

        prefs.putBoolean("ji_Three_cong", this.jiThreeCong);
        prefs.putBoolean("ji_Four_cong", this.jiFourCong);
        prefs.putBoolean("ji_Five_cong", this.jiFiveCong);

        // commit writes on the calling thread and returns only when the write is done; its boolean
        // result says whether the write succeeded. apply, by contrast, would write in the
        // background.
        prefs.commit();
    }

    /**
     * Short-circuit AND that stops at the first false flag. For example, readyV true and readyW
     * false returns false without reading the other eleven flags.
     */
    public final boolean isAllReady() {
        return this.readyV && this.readyW && this.readyX && this.readyY && this.readyZ && this.readyA0 && this.readyB0 && this.readyC0 && this.readyD0 && this.readyE0 && this.readyF0 && this.readyG0 && this.readyH0;
    }


    // Fills both lists with "0000".."9999" if they are still empty.
    public final void fillFourDigitCodes() {
        // The fill runs only when the working list is empty, so a second call after filling does
        // nothing. A list that has been narrowed but still has entries is left alone.
        if (this.fourDigitCodes.isEmpty()) {
            this.fourDigitCodes.clear();
            // The backup is cleared even if it still holds entries, so after the loop both lists
            // contain exactly 10000 codes in the same order.
            this.fourDigitCodesBackup.clear();
            for (int i = 0; i < 10000; i++) {
                // %04d pads with leading zeros to four digits: i = 7 gives "0007", i = 42 gives
                // "0042", and i = 9999 gives "9999".
                final String rep = String.format("%04d", i);
                this.fourDigitCodes.add(rep);
                this.fourDigitCodesBackup.add(rep);
            }
        }

    }

    // Fills both lists with "00000".."99999" if they are still empty.
    public final void fillFiveDigitCodes() {
        // Same rule as fillFourDigitCodes, but with 100000 codes per list. A call that finds the
        // list empty therefore adds 200000 strings across both lists.
        if (this.fiveDigitCodes.isEmpty()) {
            this.fiveDigitCodes.clear();
            this.fiveDigitCodesBackup.clear();
            for (int i = 0; i < 100000; i++) {
                // %05d pads to five digits: i = 7 gives "00007", and i = 99999 gives "99999".
                final String rep = String.format("%05d", i);
                this.fiveDigitCodes.add(rep);
                this.fiveDigitCodesBackup.add(rep);
            }
        }

    }
}
