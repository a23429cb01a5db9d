/*
 * Sets up process-wide state when the application starts and offers static helpers for screen,
 * power, audio, video frame and socket work. onCreate resets a SettingsStore to defaults, attaches
 * the app context, lets it load saved values, then rebuilds its digit code lists and fills the
 * four- and five-digit codes before publishing it in loginSettings. A ResultStore takes the same
 * reset, attach and load path into p3p5_2Start_Settings, and the shared BroadcastHelper is created
 * at most once under its lock. Other code reads these static fields, so they are null until
 * onCreate has finished.
 */
package app.main;

import app.model.SettingsStore;
import app.model.ResultStore;

import app.util.ToastUtil;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.PowerManager;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;

import app.util.TextRenderer;
import app.broadcast.BroadcastHelper;

/**
 * Being abstract, this class is only instantiated through a concrete subclass; onCreate runs once
 * per process, before any activity or service starts.
 */
public abstract class AppMain extends Application {
    /**
     * Set at the start of onCreate and handed out by getAppContext; it stays null before that, so
     * the volume helpers below cannot work earlier.
     */
    private static Context mAppContext;

    /**
     * Starts at -1 and is not written anywhere in this class.
     */
    public static int audioSessionId = -1;
    public static boolean m_AppUpdateIsOpen;
    /**
     * Holds the last answer from isCharging(Context) and changes only when setIsCharging runs;
     * Java keeps this field and the method of the same name apart.
     */
    public static boolean isCharging = false;
    public static boolean isOnline;

    /**
     * Assigned only after the store is loaded and its lists are rebuilt, and set back to null by
     * releaseApp.
     */
    public static SettingsStore loginSettings;
    /**
     * Assigned in onCreate once loadResults has run on the store.
     */
    public static ResultStore p3p5_2Start_Settings;
    public static BroadcastHelper broadcastManager;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppContext = getApplicationContext();

        Object localObject2 = SettingsStore.codeMapX;

        Context appContext = getApplicationContext();

        // Defaults are written straight into the fields while context is still null, so whatever
        // loadSettings writes later lands on top of them.
        SettingsStore localSettingsStore = new SettingsStore();
        localSettingsStore.context = null;
        localSettingsStore.servicePort = 1011;
        localSettingsStore.deviceType = -1;
        localSettingsStore.userCode = "";
        localSettingsStore.username = "";
        localSettingsStore.elevenStrThree = "";
        localSettingsStore.twelveStrThree = "";
        localSettingsStore.elevenStrTwo = "";
        localSettingsStore.twelveStrTwo = "";
        localSettingsStore.elevenStrFour = "";
        localSettingsStore.twelveStrFour = "";
        localSettingsStore.elevenStrFive = "";
        localSettingsStore.twelveStrFive = "";
        localSettingsStore.deviceModelType = -1;
        localSettingsStore.p3p5TwoStartSetting = "";
        localSettingsStore.p3p5ThreeStartSetting = "";
        localSettingsStore.p3p5FourStartSetting = "";
        localSettingsStore.p3p5FiveStartSetting = "";
        localSettingsStore.systemData = "";
        //
        ArrayList twoDigitList = new ArrayList<>();
        localSettingsStore.twoDigitCodesU = twoDigitList;
        //
        ArrayList localArrayList1 = new ArrayList<>();
        localSettingsStore.twoDigitCodesV = localArrayList1;
        //
        ArrayList localArrayList2 = new ArrayList<>();
        localSettingsStore.codeListW = localArrayList2;
        //
        ArrayList threeDigitList = new ArrayList<>();
        localSettingsStore.codeListX = threeDigitList;
        //
        ArrayList threeDigitListBackup = new ArrayList<>();
        localSettingsStore.codeListY = threeDigitListBackup;
        //
        localArrayList2 = new ArrayList<>();
        localSettingsStore.codeListZ = localArrayList2;
        //
        localArrayList2 = new ArrayList<>();
        localSettingsStore.fourDigitCodes = localArrayList2;
        //
        localArrayList2 = new ArrayList<>();
        localSettingsStore.fourDigitCodesBackup = localArrayList2;
        //
        localArrayList2 = new ArrayList<>();
        localSettingsStore.codeListC = localArrayList2;
        //
        localArrayList2 = new ArrayList<>();
        localSettingsStore.fiveDigitCodes = localArrayList2;
        //
        localArrayList2 = new ArrayList<>();
        localSettingsStore.fiveDigitCodesBackup = localArrayList2;
        //
        localArrayList2 = new ArrayList<>();
        localSettingsStore.codeListF = localArrayList2;
        //
        localSettingsStore.firstCheckUpdateComplete = false;
        localSettingsStore.jiCong = false;
        localSettingsStore.jiThreeCong = false;
        localSettingsStore.jiFourCong = false;
        localSettingsStore.jiFiveCong = false;
        //
        localSettingsStore.p3p5KuaDu = false;
        localSettingsStore.p3p5HeWei = false;
        localSettingsStore.p3p5CodeDistance = false;
        localSettingsStore.p3p5CodeTotal = false;
        localSettingsStore.p3p5CodeGroupTotal = false;
        localSettingsStore.p3p5CodeShape = false;
        localSettingsStore.p3p5SpecialCode = false;
        localSettingsStore.p3p5ReTest = false;
        localSettingsStore.p3p5Position = false;
        localSettingsStore.p3p5TotalValue = false;

        // By the steps below Arr0 ends as {1, 3, 5, 7, 9} and Arr1 as {1, 4, 7}; the writes are
        // interleaved with other setup but finish before each array is wrapped.
        Integer[] Arr0 = new Integer[5];
        Integer[] Arr1 = new Integer[3];
        Arr1[0] = 1;

        localSettingsStore.readyV = true;
        localSettingsStore.readyW = true;
        localSettingsStore.readyX = true;
        localSettingsStore.readyY = true;
        localSettingsStore.readyZ = true;
        localSettingsStore.readyA0 = true;
        localSettingsStore.readyB0 = true;
        localSettingsStore.readyC0 = true;
        localSettingsStore.readyD0 = true;
        localSettingsStore.readyE0 = true;
        localSettingsStore.readyF0 = true;
        localSettingsStore.readyG0 = true;
        localSettingsStore.readyH0 = true;
        localSettingsStore.p3p5ThreeKuaDu = false;
        localSettingsStore.p3p5ThreeHeWei = false;
        localSettingsStore.p3p5ThreeCodeDistance = false;
        localSettingsStore.p3p5ThreeCodeTotal = false;
        localSettingsStore.p3p5ThreeCodeGroupTotal = false;
        localSettingsStore.p3p5ThreeCodeShape = false;
        localSettingsStore.p3p5ThreeSpecialCode = false;
        localSettingsStore.p3p5ThreeReTest = false;
        localSettingsStore.p3p5ThreePosition = false;
        localSettingsStore.p3p5ThreeTotalValue = false;
        //
        localSettingsStore.p3p5FourKuaDu = false;
        localSettingsStore.p3p5FourHeWei = false;
        localSettingsStore.p3p5FourCodeDistance = false;
        localSettingsStore.p3p5FourCodeTotal = false;
        localSettingsStore.p3p5FourCodeGroupTotal = false;
        localSettingsStore.p3p5FourCodeShape = false;
        localSettingsStore.p3p5FourSpecialCode = false;
        localSettingsStore.p3p5FourReTest = false;
        localSettingsStore.p3p5FourPosition = false;
        localSettingsStore.p3p5FourTotalValue = false;
        //
        localSettingsStore.p3p5FiveKuaDu = false;
        localSettingsStore.p3p5FiveHeWei = false;
        localSettingsStore.p3p5FiveCodeDistance = false;
        localSettingsStore.p3p5FiveCodeTotal = false;
        localSettingsStore.p3p5FiveCodeGroupTotal = false;
        localSettingsStore.p3p5FiveCodeShape = false;
        localSettingsStore.p3p5FiveSpecialCode = false;
        localSettingsStore.p3p5FiveReTest = false;
        localSettingsStore.p3p5FivePosition = false;
        localSettingsStore.p3p5FiveTotalValue = false;

        ArrayList localArrayList3 = new ArrayList<>();
        localSettingsStore.codeListM0 = localArrayList3;
        //
        ArrayList smallDigitList = new ArrayList<>();
        localSettingsStore.codeListN0 = smallDigitList;
        //
        ArrayList oddDigitList = new ArrayList<>();
        localSettingsStore.codeListO0 = oddDigitList;
        //
        ArrayList evenDigitList = new ArrayList<>();
        localSettingsStore.codeListP0 = evenDigitList;
        //
        ArrayList primeDigitList = new ArrayList<>();
        localSettingsStore.codeListQ0 = primeDigitList;
        //
        ArrayList compositeDigitList = new ArrayList<>();
        localSettingsStore.codeListR0 = compositeDigitList;

        // Digits 0, 3, 6 and 9 leave remainder 0 when divided by 3; the next two lists hold
        // remainder 1 (1, 4, 7) and remainder 2 (2, 5, 8).
        Integer[] localObject = new Integer[4];
        localObject[0] = 0;
        localObject[1] = 3;
        localObject[2] = 6;
        localObject[3] = 9;
        // Arrays.asList returns a fixed-size list backed by the array, so add or remove on these
        // lists throws UnsupportedOperationException.
        localSettingsStore.codeListS0 = Arrays.asList(localObject);

        Arr1[1] = 4;
        Arr1[2] = 7;
        Arr0[0] = 1;
        Arr0[1] = 3;
        // Arr1 is complete here: its first slot was set at creation and the other two just above.
        localSettingsStore.codeListT0 = Arrays.asList(Arr1);

        Integer[] Arr2 = new Integer[3];
        Arr2[0] = 2;
        Arr2[1] = 5;
        Arr2[2] = 8;
        localSettingsStore.codeListU0 = Arrays.asList(Arr2);

        Integer[] Arr3 = {5, 6, 7, 8, 9};
        Arr0[2] = 5;
        Arr0[3] = 7;
        Arr0[4] = 9;
        // These are the digits 5 to 9 as Integers; codeListM0 gets the same digits as Strings
        // further down.
        localSettingsStore.codeListV0 = Arrays.asList(Arr3);

        // Arr0 now holds the odd digits {1, 3, 5, 7, 9}.
        localSettingsStore.codeListW0 = Arrays.asList(Arr0);

        // The context is attached only now, directly before loadSettings, which runs after every
        // default above is in place.
        localSettingsStore.context = appContext;
        localSettingsStore.loadSettings();

        // Clearing through the locals drops anything these list objects gained during
        // loadSettings, so each ends with exactly the entries added below.
        twoDigitList.clear();
        localArrayList1.clear();
        threeDigitList.clear();
        threeDigitListBackup.clear();
        localArrayList3.clear();
        smallDigitList.clear();
        oddDigitList.clear();
        evenDigitList.clear();
        primeDigitList.clear();
        compositeDigitList.clear();
        // Zero-padded to two places, so i = 7 gives "07"; both lists end with 100 entries, "00" to
        // "99".
        for (int i = 0; i < 100; i++) {
            String str = String.format("%02d", i);
            twoDigitList.add(str);
            localArrayList1.add(str);
        }
        // Same pattern with three places: i = 42 gives "042", and both lists end with 1000
        // entries, "000" to "999".
        for (int i = 0; i < 1000; i++) {
            String s = String.format("%03d", i);
            threeDigitList.add(s);
            threeDigitListBackup.add(s);
        }
        localArrayList3.add("5");
        localArrayList3.add("6");
        localArrayList3.add("7");
        localArrayList3.add("8");
        localArrayList3.add("9");
        //
        smallDigitList.add("0");
        smallDigitList.add("1");
        TextRenderer.addItems(smallDigitList, "2", "3", "4");
        //
        oddDigitList.add("1");
        oddDigitList.add("3");
        oddDigitList.add("5");
        oddDigitList.add("7");
        oddDigitList.add("9");
        //
        evenDigitList.add("0");
        evenDigitList.add("2");
        TextRenderer.addItems(evenDigitList, "4", "6", "8");
        //
        primeDigitList.add("1");
        primeDigitList.add("2");
        primeDigitList.add("3");
        primeDigitList.add("5");
        primeDigitList.add("7");
        //
        compositeDigitList.add("0");
        compositeDigitList.add("4");
        compositeDigitList.add("6");
        compositeDigitList.add("8");
        compositeDigitList.add("9");
        //
        localSettingsStore.fillFourDigitCodes();
        localSettingsStore.fillFiveDigitCodes();
        // Published only once fully set up; code reading loginSettings before this sees null.
        loginSettings = localSettingsStore;

        //
        Context appContext1 = getApplicationContext();
        // Fields are reset to empty strings and goldChecked to 0 before the context is set and
        // loadResults runs, mirroring the SettingsStore setup.
        ResultStore resultStore = new ResultStore();
        resultStore.start2Result = "";
        resultStore.start2ResultCont = "";
        resultStore.start3Result = "";
        resultStore.start3ResultCont = "";
        resultStore.start4Result = "";
        resultStore.start4ResultCont = "";
        resultStore.start5Result = "";
        resultStore.start5ResultCont = "";
        resultStore.goldBottom = "";
        resultStore.goldChecked = 0;
        resultStore.p2CombineP3Bottom1 = "";
        resultStore.p2CombineP3Bottom2 = "";
        resultStore.p2CombineP3Bottom3 = "";
        resultStore.p2CombineP3Result = "";
        resultStore.p2CombineP4Bottom1 = "";
        resultStore.p2CombineP4Bottom2 = "";
        resultStore.p2CombineP4Bottom3 = "";
        resultStore.p2CombineP4Bottom4 = "";
        resultStore.p2CombineP4Bottom5 = "";
        resultStore.p2CombineP4Bottom6 = "";
        resultStore.p2CombineP4Result = "";
        resultStore.p2CombineP5Bottom1 = "";
        resultStore.p2CombineP5Bottom2 = "";
        resultStore.p2CombineP5Bottom3 = "";
        resultStore.p2CombineP5Bottom4 = "";
        resultStore.p2CombineP5Bottom5 = "";
        resultStore.p2CombineP5Bottom6 = "";
        resultStore.p2CombineP5Bottom7 = "";
        resultStore.p2CombineP5Bottom8 = "";
        resultStore.p2CombineP5Bottom9 = "";
        resultStore.p2CombineP5Bottom10 = "";
        resultStore.p2CombineP5Result = "";
        resultStore.p3CombineP4Bottom1 = "";
        resultStore.p3CombineP4Bottom2 = "";
        resultStore.p3CombineP4Bottom3 = "";
        resultStore.p3CombineP4Bottom4 = "";
        resultStore.p3CombineP4Result = "";
        resultStore.p3CombineP5Bottom1 = "";
        resultStore.p3CombineP5Bottom2 = "";
        resultStore.p3CombineP5Bottom3 = "";
        resultStore.p3CombineP5Bottom4 = "";
        resultStore.p3CombineP5Bottom5 = "";
        resultStore.p3CombineP5Bottom6 = "";
        resultStore.p3CombineP5Bottom7 = "";
        resultStore.p3CombineP5Bottom8 = "";
        resultStore.p3CombineP5Bottom9 = "";
        resultStore.p3CombineP5Bottom10 = "";
        resultStore.p3CombineP5Result = "";
        resultStore.p4CombineP5Bottom1 = "";
        resultStore.p4CombineP5Bottom2 = "";
        resultStore.p4CombineP5Bottom3 = "";
        resultStore.p4CombineP5Bottom4 = "";
        resultStore.p4CombineP5Bottom5 = "";
        resultStore.p4CombineP5Result = "";
        resultStore.p2IntersectionP4_1 = "";
        resultStore.p2IntersectionP4_2 = "";
        resultStore.p2IntersectionP4_3 = "";
        resultStore.p2IntersectionP4_4 = "";
        resultStore.p2IntersectionP4_5 = "";
        resultStore.p2IntersectionP4_6 = "";
        resultStore.p2IntersectionP4_7 = "";
        resultStore.p2IntersectionP4_8 = "";
        resultStore.p2IntersectionP4_9 = "";
        resultStore.p2IntersectionP4_10 = "";
        resultStore.p2IntersectionP4_Result = "";
        resultStore.p3IntersectionP4_1 = "";
        resultStore.p3IntersectionP4_2 = "";
        resultStore.p3IntersectionP4_3 = "";
        resultStore.p3IntersectionP4_4 = "";
        resultStore.p3IntersectionP4_5 = "";
        resultStore.p3IntersectionP4_6 = "";
        resultStore.p3IntersectionP4_7 = "";
        resultStore.p3IntersectionP4_8 = "";
        resultStore.p3IntersectionP4_9 = "";
        resultStore.p3IntersectionP4_10 = "";
        resultStore.p3IntersectionP4_Result = "";
        resultStore.p4IntersectionP4_1 = "";
        resultStore.p4IntersectionP4_2 = "";
        resultStore.p4IntersectionP4_3 = "";
        resultStore.p4IntersectionP4_4 = "";
        resultStore.p4IntersectionP4_5 = "";
        resultStore.p4IntersectionP4_6 = "";
        resultStore.p4IntersectionP4_7 = "";
        resultStore.p4IntersectionP4_8 = "";
        resultStore.p4IntersectionP4_9 = "";
        resultStore.p4IntersectionP4_10 = "";
        resultStore.p4IntersectionP4_Result = "";
        resultStore.p5IntersectionP5_1 = "";
        resultStore.p5IntersectionP5_2 = "";
        resultStore.p5IntersectionP5_3 = "";
        resultStore.p5IntersectionP5_4 = "";
        resultStore.p5IntersectionP5_5 = "";
        resultStore.p5IntersectionP5_6 = "";
        resultStore.p5IntersectionP5_7 = "";
        resultStore.p5IntersectionP5_8 = "";
        resultStore.p5IntersectionP5_9 = "";
        resultStore.p5IntersectionP5_10 = "";
        resultStore.p5IntersectionP5_Result = "";
        resultStore.decomposedCombineE1 = "";
        resultStore.decomposedCombineResult = "";

        resultStore.context = appContext1;
        // loadResults runs after the context is attached and before the store is published.
        resultStore.loadResults();
        p3p5_2Start_Settings = resultStore;

        // 单例：首次使用时创建
        BroadcastHelper helper;
        // The null check and the creation both happen while holding BroadcastHelper.lock, so two
        // threads cannot each build an instance; the helper is given the application context, not
        // a shorter-lived one.
        synchronized (BroadcastHelper.lock) {
            if (BroadcastHelper.instance == null) {
                BroadcastHelper.instance = new BroadcastHelper(mAppContext.getApplicationContext());
            }
            helper = BroadcastHelper.instance;
        }
        broadcastManager = helper;
    }

    public static Context getAppContext() {
        return mAppContext;
    }

    public static boolean chkNewDev() {
        return true;
    }

    /**
     * Only these two fields are cleared; p3p5_2Start_Settings and the stored context keep their
     * values, and later readers of the cleared fields get null.
     */
    public static void releaseApp() {
        broadcastManager = null;
        loginSettings = null;
    }

    /**
     * 唤醒屏幕
     */
    public static void wakeUp(Context paramContext) {
        // Nothing is done when the screen is already on, so no wake lock is taken in that case.
        if (isScreenOn(paramContext)) {
            return;
        }
        // "power" and "keyguard" are the string values of Context.POWER_SERVICE and
        // Context.KEYGUARD_SERVICE.
        PowerManager powerManager = (PowerManager) paramContext.getSystemService("power");
        // The wake lock is held only across the keyguard calls below and released at the end of
        // the method.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(0x10000006, "bright");
        wakeLock.acquire();
        KeyguardManager keyguardManager = (KeyguardManager) paramContext.getSystemService("keyguard");
        KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("unLock");
        // The keyguard is disabled and at once re-enabled through the same lock object before the
        // wake lock is let go.
        keyguardLock.disableKeyguard();
        keyguardLock.reenableKeyguard();
        wakeLock.release();
    }

    /**
     * 屏幕是否亮着
     */
    public static boolean isScreenOn(Context context) {
        // Returns PowerManager.isScreenOn directly; the if and else only pass that boolean
        // through.
        PowerManager pm = (PowerManager) context
                .getSystemService(Context.POWER_SERVICE);
        if (pm.isScreenOn()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检查是否接通电源
     */
    public static boolean isCharging(Context context) {
        // Registering a null receiver registers nothing and just returns the sticky battery
        // broadcast.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // A missing extra reads as -1, and since the test is plugged != 0, -1 counts as charging
        // just like any plugged-in value.
        int plugged = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        // 如果上述数值为0，则证明没有接电源
        return plugged != 0;
    }

    /**
     * 设置变量，记录是否在充电
     */
    public static void setIsCharging(Context context) {
        // Refreshes the cached flag; the field stays at its last value until this is called again.
        isCharging = isCharging(context);
    }

    /**
     * Reads byte 4, the first header byte after a four-byte start code; null input or fewer than
     * five bytes returns false.
     */
    public static boolean isH265SpsOrPps(byte[] paramArrayOfByte) {
        boolean bool = false;
        if (paramArrayOfByte != null) {
            if (paramArrayOfByte.length < 5) {
                return bool;
            }
            // The mask keeps bits 1 to 6 and the shift drops bit 0, leaving the six-bit unit type;
            // 0x40 gives 32 and 0x42 gives (0x42 & 0x7E) >> 1 = 33, both true.
            int i = (0x7E & paramArrayOfByte[4]) >> 1;
            if (i == 32) {
                return true;
            }
            if (i == 33) {
                return true;
            }
            if (i == 34) {
                return true;
            }
        }
        return bool;
    }

    public static boolean isH264SpsOrPps(byte[] paramArrayOfByte) {
        boolean bool = false;
        if (paramArrayOfByte != null) {
            if (paramArrayOfByte.length < 5) {
                return bool;
            }
            // The low five bits of byte 4 give the unit type: 0x67 & 0x1F = 7 and 0x68 & 0x1F = 8
            // return true, while 0x65 gives 5 and returns false.
            int i = 0x1F & paramArrayOfByte[4];
            if (i == 7) {
                return true;
            }
            if (i == 8) {
                return true;
            }
        }
        return bool;
    }

    /**
     * The passed context is not used; the AudioManager comes from getAppContext, so this needs
     * onCreate to have run.
     */
    public static void setMusicVolumeIfToLow(Context paramContext) {
        AudioManager audioManager = (AudioManager) getAppContext().getSystemService(Context.AUDIO_SERVICE);
        int i = audioManager.getStreamMaxVolume(3);
        int j = audioManager.getStreamVolume(3);
        // The threshold is one third of the maximum as a float: with max 15 and volume 4, 4 < 5.0
        // sets the volume to 5; with max 7 and volume 2, 2 < 2.33 but (int) 2.33 is 2, so the
        // volume stays the same.
        if (j < i / 3.0f) {
            audioManager.setStreamVolume(3, (int) (i / 3.0f), 1);
        }
    }

    /**
     * Uses the same one-third threshold on stream 0 but only shows a toast on the passed context;
     * the volume is never changed here.
     */
    public static void checkVolumeValue(Context paramContext) {
        AudioManager audioManager = (AudioManager) getAppContext().getSystemService(Context.AUDIO_SERVICE);
        int i = audioManager.getStreamMaxVolume(0);
        int j = audioManager.getStreamVolume(0);
        if (j < i / 3.0f) {
            ToastUtil.show(paramContext, "音量过低,请调高");
        }
    }

    /**
     * TCP_NODELAY and keep-alive are set before connecting; reads time out after 20 s, and connect
     * gives up after 5 s with an IOException.
     */
    public static Socket createSocketConnWithParam(String paramString, int paramInt)
            throws IOException {
        Socket socket = new Socket();
        socket.setTcpNoDelay(true);
        socket.setKeepAlive(true);
        socket.setSoTimeout(20000);
        InetSocketAddress inetSocketAddress = new InetSocketAddress(paramString, paramInt);
        socket.connect(inetSocketAddress, 5000);
        // After connecting, the thread pauses 10 ms; an interrupt is caught and printed and the
        // connected socket is still returned.
        try {
            Thread.sleep(10L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return socket;
    }

    /**
     * Null-safe: a null socket is ignored, anything else is closed.
     */
    public static void destoryUdpSocket(DatagramSocket paramDatagramSocket) {
        if (paramDatagramSocket != null) {
            paramDatagramSocket.close();
        }
    }
}
