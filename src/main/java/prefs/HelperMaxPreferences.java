package prefs;

import android.content.SharedPreferences;

/** Holds the "beldelin.helpermax" preferences that AppComm.init opens once per process. */
public class HelperMaxPreferences {
    public static SharedPreferences preferences;
}
