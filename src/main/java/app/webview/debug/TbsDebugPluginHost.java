/*
 * One callback object serves many unrelated interfaces by holding a kind code and an untyped
 * target, which each method casts to the type it expects. kind is fixed at construction and picks
 * the branch in getDate, createInstance and provide; most other methods ignore kind and assume
 * target already has the right type, so a mismatched pair throws ClassCastException.
 * showPluginView treats target as a directory path: it promotes a downloaded .tbs file to an .apk,
 * downloads the file if it is absent, compares its signing certificate, then loads a view class
 * through a shared DexClassLoader and adds that view to the holder.
 */
package app.webview.debug;

import viewsupport.ViewRegistry;
import viewsupport.WindowInsetsWrapper;

import app.task.WebViewHolder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.beldelin.combine.P2_Combine_P3_Activity;
import com.beldelin.combine.P2_Combine_P4_Activity;
import com.beldelin.combine.P3_Combine_P4_Activity;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

import menuimpl.PresenterCallback;
import menuimpl.SubMenuModel;

import widgets.HoverListener;
import widgets.ObjectHolder;

// Shared callback implementation; the behaviour of several methods is selected by kind.
public class TbsDebugPluginHost implements viewsupport.FlingTarget, tbsutil.HttpResponseListener, ViewCommand, profile.DiagnosticsListener, viewsupport.InsetsListener, datepicker.DateCallback, reflect.InstanceFactory, HoverListener, PresenterCallback, menuimpl.MenuCallback, widgets.ItemClickListener, iteration.ItemSource, inject.ValueProvider {

    public static TbsDebugPluginHost instance;

    /**
     * Overwritten with the caller's looper on every showPluginView call, even when the plugin is
     * not yet downloaded, and shared by all instances.
     */
    public static Looper pluginLooper;

    /**
     * Created lazily on the first successful signature check and then reused by every later
     * showPluginView call in the process.
     */
    public static DexClassLoader pluginClassLoader;

    /**
     * Branch selector: 14 for constructor invocation, 24 for DataClient, 26 and 27 for the date
     * activities, 0, 11 and 29 from the dedicated constructors; any other value falls to each
     * switch's default.
     */
    public final int kind;
    /**
     * Untyped payload whose real type depends on the interface method being called; for
     * showPluginView it must be a directory path String.
     */
    public Object target;

    public TbsDebugPluginHost(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean startFling(float velocity) {
        // A zero velocity is rejected before any running fling is stopped, so an in-progress
        // animation keeps going.
        if (velocity == 0.0F) {
            return false;
        }
        // Aborts any animation already running before k receives the new velocity, truncated to
        // int, so two flings never overlap.
        stopFling();
        ((NestedScrollView) this.target).k((int) velocity);
        return true;
    }

    @Override
    public void getDate(String str, int position) {
        // Kind 26 targets P2_Combine_P3_Activity, kind 27 targets P3_Combine_P4_Activity, and
        // every other kind falls to P2_Combine_P4_Activity.
        switch (this.kind) {
            case 26:
                P2_Combine_P3_Activity p2Activity = (P2_Combine_P3_Activity) this.target;
                // A dateTarget of 1 fills the first date field; any other value, including 0,
                // fills the second.
                if (p2Activity.dateTarget == 1) {
                    p2Activity.firstDateText.setText(str);
                } else {
                    p2Activity.secondDateText.setText(str);
                    return;
                }
                return;
            case 27:
                P3_Combine_P4_Activity p3Activity = (P3_Combine_P4_Activity) this.target;
                if (p3Activity.dateTarget == 1) {
                    p3Activity.firstDateText.setText(str);
                } else {
                    p3Activity.secondDateText.setText(str);
                    return;
                }
                return;
            default:
                P2_Combine_P4_Activity p4Activity = (P2_Combine_P4_Activity) this.target;
                if (p4Activity.dateTarget == 1) {
                    p4Activity.firstDateText.setText(str);
                } else {
                    p4Activity.secondDateText.setText(str);
                    return;
                }
                return;
        }
    }

    @Override
    public float getScrollFactor() {
        // Negated so callers get the opposite sign of the scroll view's own vertical scroll
        // factor.
        return -((NestedScrollView) this.target).getVerticalScrollFactorCompat();
    }

    @Override
    public void onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onInstallResult(int resultCode, Serializable serializable) {
        String message;
        // Maps the known codes to names; any unlisted code, such as 9, leaves the message empty
        // but is still logged and recorded.
        if (resultCode == 1) {
            message = "RESULT_INSTALL_SUCCESS";
        } else if (resultCode == 6) {
            message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
        } else if (resultCode == 10) {
            message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
        } else if (resultCode == 11) {
            message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        } else if (resultCode == 2) {
            message = "RESULT_ALREADY_INSTALLED";
        } else if (resultCode == 3) {
            message = "RESULT_UNSUPPORTED_ART_VERSION";
        } else if (resultCode == 4) {
            message = "RESULT_NOT_WRITABLE";
        } else if (resultCode == 5) {
            message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
        } else if (resultCode == 7) {
            message = "RESULT_IO_EXCEPTION";
        } else if (resultCode == 8) {
            message = "RESULT_PARSE_EXCEPTION";
        } else {
            message = "";
        }
        // Only codes 6, 7 and 8 log as errors, and for those the serializable is cast to
        // Throwable, so it must be one or null; code 3 instead logs
        // "RESULT_UNSUPPORTED_ART_VERSION" at debug level.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, (Throwable) serializable);
        } else {
            Log.d("ProfileInstaller", message);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(resultCode);
    }

    @Override
    public void onMenuModeChanged(menuimpl.MenuModel menuModel, boolean closing) {
        // Closing a submenu closes its whole root menu without animation before the presenter's
        // callback is notified.
        if (menuModel instanceof SubMenuModel) {
            ((SubMenuModel) menuModel).parentMenu.getRootMenu().close(false);
        }
        PresenterCallback callback = ((widgets.ActionPresenter) this.target).callback;
        if (callback != null) {
            callback.onMenuModeChanged(menuModel, closing);
        }
    }

    @Override
    public boolean onMenuItemSelected(menuimpl.MenuModel menuModel) {
        widgets.ActionPresenter presenter = (widgets.ActionPresenter) this.target;
        // Returns false for the presenter's own root menu; any other model is assumed to be a
        // SubMenuModel by the cast that follows.
        if (menuModel == presenter.menu) {
            return false;
        }
        ((SubMenuModel) menuModel).item.getClass();
        // The getClass calls throw NullPointerException early if the submenu item or presenter is
        // null.
        presenter.getClass();
        PresenterCallback callback = presenter.callback;
        if (callback != null) {
            return callback.onMenuItemSelected(menuModel);
        }
        return false;
    }

    @Override
    public void onMenuOpened(menuimpl.MenuModel menuModel) {
    }

    @Override
    public void postMenuChange(menuimpl.MenuModel menuModel, menuimpl.MenuItemModel item) {
        menuimpl.MenuInfo nextInfo;
        menuimpl.CascadingPopup popup = (menuimpl.CascadingPopup) this.target;
        // Drops every pending callback on the handler, not just those for this menu, before
        // scheduling a new one.
        popup.handler.removeCallbacksAndMessages(null);
        ArrayList infos = popup.menuInfos;
        int size = infos.size();
        int index = 0;
        // Linear search for the MenuInfo whose menu is this model; when none matches, index ends
        // as -1 and nothing is scheduled.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (menuModel == ((menuimpl.MenuInfo) infos.get(index)).menu) {
                break;
            } else {
                index++;
            }
        }
        if (index == -1) {
            return;
        }
        int nextIndex = index + 1;
        // The next cascade level is the following entry, or null at the end; with three infos and
        // a match at index 2, nextIndex 3 gives null.
        if (nextIndex < infos.size()) {
            nextInfo = (menuimpl.MenuInfo) infos.get(nextIndex);
        } else {
            nextInfo = null;
        }
        menuimpl.HoverRunnable runnable = new menuimpl.HoverRunnable(this, nextInfo, item, menuModel);
        // Posted with menuModel as its token and a 200 ms delay, so removeMenuCallbacks can cancel
        // exactly this model's pending hover action.
        popup.handler.postAtTime(runnable, menuModel, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public void removeMenuCallbacks(menuimpl.MenuModel menuModel, menuimpl.MenuItemModel item) {
        ((menuimpl.CascadingPopup) this.target).handler.removeCallbacksAndMessages(menuModel);
    }

    @Override
    public boolean swipeDismiss(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        if (swipeDismissBehavior.r(view)) {
            WeakHashMap weakHashMap = ViewRegistry.views;
            // Layout direction 1 is right-to-left.
            boolean rtl = view.getLayoutDirection() == 1;
            int direction = swipeDismissBehavior.c;
            // Slides the view out by its full width: leftward when direction 0 meets RTL or
            // direction 1 meets LTR, otherwise rightward; a 300-pixel view with direction 0 in LTR
            // moves by +300.
            view.offsetLeftAndRight((direction == 0 && rtl) || (direction == 1 && !rtl) ? -view.getWidth() : view.getWidth());
            // Fully transparent after the slide; it is returned true only when r accepts the view.
            view.setAlpha(0.0f);
            return true;
        }
        return false;
    }

    @Override
    public void reportHttpResponse(int responseCode) {
        tbsutil.TbsLog.debug("TbsDownload", "[TbsApkDownloadStat.reportDownloadStat] onHttpResponseCode:" + responseCode);
        // Any code below 300, including 1xx and 2xx, clears the stored upload entry; redirects and
        // errors leave it in place.
        if (responseCode < 300) {
            Context context = (Context) ((app.task.DownloadStat) this.target).context;
            // MODE_MULTI_PROCESS opens the same preferences file across processes; commit writes
            // synchronously before the method returns.
            SharedPreferences.Editor edit = context.getSharedPreferences("tbs_download_stat", Context.MODE_MULTI_PROCESS).edit();
            edit.remove("tbs_download_upload");
            edit.commit();
        }
    }

    @Override
    public Object createInstance() {
        switch (this.kind) {
            case 14: {
                Constructor constructor = (Constructor) this.target;
                try {
                    // Passing null as the varargs array invokes the constructor with no arguments.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflection wrapper so the constructor's own exception becomes
                    // the RuntimeException's cause.
                    throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
            default: {
                Type enumSetType = (Type) this.target;
                // For a type such as EnumSet<Color> this yields EnumSet.noneOf(Color.class); a raw
                // EnumSet, or one whose argument is a type variable or wildcard, throws
                // ConstructionException.
                if (!(enumSetType instanceof ParameterizedType)) {
                    throw new errors.ConstructionException("Invalid EnumSet type: " + enumSetType.toString());
                }
                Type elementType = ((ParameterizedType) enumSetType).getActualTypeArguments()[0];
                if (!(elementType instanceof Class)) {
                    throw new errors.ConstructionException("Invalid EnumSet type: " + enumSetType.toString());
                }
                return EnumSet.noneOf((Class) elementType);
            }
        }
    }

    @Override
    public Iterator iterator() {
        // Iterates the target list directly, so removal through the iterator changes that list.
        return ((List) this.target).iterator();
    }

    @Override
    public Object provide() {
        switch (this.kind) {
            // Kind 24 builds a DataClient from the holder's c and d fields; every other kind
            // builds a DataManager from an ObjectHolder.
            case 24: {
                androidx.room.t_2 holder = (androidx.room.t_2) this.target;
                datalayer.DataSource source = (datalayer.DataSource) holder.c;
                app.task.TaskRunner runner = (app.task.TaskRunner) holder.d;
                return new datalayer.DataClient(source, runner);
            }
            default: {
                ObjectHolder holder = (ObjectHolder) this.target;
                components.Component first = (components.Component) holder.first;
                // The fifth and sixth slots hold the stores and are passed after the four
                // components, so the holder's slot order differs from the constructor's argument
                // order.
                datalayer.DataStore firstStore = (datalayer.DataStore) holder.fifth;
                datalayer.DataStore secondStore = (datalayer.DataStore) holder.sixth;
                components.Component second = (components.Component) holder.second;
                components.Component third = (components.Component) holder.third;
                components.Component fourth = (components.Component) holder.fourth;
                app.task.TaskRunner runner = (app.task.TaskRunner) holder.seventh;
                return new datalayer.DataManager(first, second, third, fourth, firstStore, secondStore, runner);
            }
        }
    }

    @Override
    public boolean onMenuItemChosen(menuimpl.MenuModel menuModel, MenuItem item) {
        // Always returns false; a set listener is only required to wrap a Toolbar, and a mismatch
        // fails on the cast.
        widgets.ItemClickListener listener = ((ActionMenuView) this.target).z;
        if (listener != null) {
            ((Toolbar) ((TbsDebugPluginHost) listener).target).getClass();
        }
        return false;
    }

    @Override
    public void stopFling() {
        ((NestedScrollView) this.target).e.abortAnimation();
    }

    @Override
    public WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets) {
        TbsDebugPluginHost host = (TbsDebugPluginHost) this.target;
        // Reads the bottom gesture inset from the wrapped insets and hands the insets back
        // unchanged, so later listeners see them unconsumed.
        int bottom = insets.impl.getGestureInsets().bottom;
        // The target here is another host whose own target is the BottomSheetBehavior; j receives
        // the bottom inset before G is called.
        BottomSheetBehavior behavior = (BottomSheetBehavior) host.target;
        behavior.j = bottom;
        behavior.G();
        return insets;
    }

    public void showPluginView(String pluginPath, WebViewHolder holder, Context context, Looper gameLooper) {
        tbsutil.TbsLog.debug("debugtbs", "showPluginView -- url: " + pluginPath + "; webview: " + holder + "; context: " + context);
        StringBuilder builder = new StringBuilder();
        String str = (String) this.target;
        StringBuilder prefix = builder.append(str);
        String separator = File.separator;
        // Builds the same "<dir>/DebugPlugin.tbs" path that tbsUrl rebuilds below, next to the
        // "<dir>/DebugPlugin.apk" path.
        String tbsPath = textutil.TextUtil.join(prefix, separator, "DebugPlugin.tbs");
        String apkPath = str + separator + "DebugPlugin.apk";
        File tbsFile = new File(tbsPath);
        File apkFile = new File(apkPath);
        pluginLooper = gameLooper;
        // A .tbs file left by a finished download replaces any existing .apk by rename, so the
        // next step finds the newly fetched plugin.
        if (tbsFile.exists()) {
            apkFile.delete();
            tbsFile.renameTo(apkFile);
        }
        // Without an .apk, a centred placeholder text view fills the holder, any stale .tbs is
        // deleted, and a download to the .tbs path starts; the listener is expected to handle
        // completion and retry.
        if (!apkFile.exists()) {
            tbsutil.TbsLog.debug("debugtbs", "showPluginView - going to download plugin...");
            RelativeLayout relativeLayout = new RelativeLayout(context);
            TextView textView = new TextView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            // Rule 13 is RelativeLayout.CENTER_IN_PARENT.
            layoutParams.addRule(13);
            textView.setText("\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e...");
            relativeLayout.addView(textView, layoutParams);
            holder.addView(relativeLayout, new FrameLayout.LayoutParams(-1, -1));
            String tbsUrl = str + separator + "DebugPlugin.tbs";
            tbsutil.FileUtil.deleteFile(new File(tbsUrl), false);
            tbsutil.PluginDownloadListener listener = new tbsutil.PluginDownloadListener(this, holder, context, relativeLayout, pluginPath, textView);
            new download.DownloadTask(tbsUrl, listener).start();
            return;
        }
        try {
            String signInfo = tbsutil.SignatureUtil.getSignature(context, new File(apkPath), true);
            // Expected signing certificate of DebugPlugin.apk
            String expectedSgn = "308203773082025fa003020102020448bb959d300d06092a864886f70d01010b0500306b310b300906035504061302636e31123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e3110300e060355040a130754656e63656e74310c300a060355040b13034d4947311530130603550403130c4d696e676875204875616e673020170d3136303532313039353730335a180f32303731303232323039353730335a306b310b300906035504061302636e31123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e3110300e060355040a130754656e63656e74310c300a060355040b13034d4947311530130603550403130c4d696e676875204875616e6730820122300d06092a864886f70d01010105000382010f003082010a02820101008c58deabefe95f699c6322f9a75620873b490d26520c7267eb8382a91da625a5876b2bd617116eb40b371c4f88c988c1ba73052caaa9964873c94b7755c3429fca47a6677229fb2e72908d3b17df82f1ebe70447b94c1e5b0a763dad8948312180322657325306f01e423e0409ef3a59e5c0e0b9c765a2322699a2dec2d4dbe58ec15f41752516192169d9596169f5bf08eaf8aab9893240ad679e82fc92b97d2ae98b28021dc5a752f0a69437ea603c541e6753cea52dbc8e8043fe21fd5da46066c92e0714905dfad3116f35aca52b13871c57481459aa4ca255a6482ba972bd17af90d0d2c21a57ef65376bbd4ce7078e6047060640669f3867fdc69fbb750203010001a321301f301d0603551d0e0416041450fb9b6362e829797b1b29ca55e6d5e082e93ff3300d06092a864886f70d01010b050003820101004952ffbfba7c00ee9b84f44b05ec62bc2400dc769fb2e83f80395e3fbb54e44d56e16527413d144f42bf8f21fa443bc42a7a732de9d5124df906c6d728e75ca94eefc918080876bd3ce6cb5f7f2d9cc8d8e708033afc1295c7f347fb2d2098be2e4a79220e9552171d5b5f8f59cff4c6478cc41dce24cbe942305757488d37659d3265838ee54ebe44fccbd1bec93d809f950034f5ef292f20179554d22f5856c03b4d44997fcb9b3579e16a49218fce0e2e6bfe1fd4aa0ab39f548344c244c171c203baff1a730883aaf4506b6865a45c3c9aba40c6326d4152b6ce09cc058864bec1d6422e83dad9496b83fb252b4bfb30d3a6badf996099793e11f9af618d";
            // A mismatch, including a null signature, shows a toast and deletes both the .tbs and
            // .apk so the next call downloads again.
            if (!expectedSgn.equals(signInfo)) {
                tbsutil.TbsLog.error("debugtbs", "verifyPlugin apk: " + apkPath + " signature failed - sig: " + signInfo);
                Toast.makeText(context, "\u63d2\u4ef6\u6821\u9a8c\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5", 0).show();
                tbsFile.delete();
                apkFile.delete();
                return;
            }
            String optPath = str + separator + "opt";
            File optDir = new File(optPath);
            // DexClassLoader writes optimized dex into this directory, so it must exist before the
            // loader is built.
            if (!optDir.exists()) {
                optDir.mkdirs();
            }
            if (pluginClassLoader == null) {
                pluginClassLoader = new DexClassLoader(
                        apkPath, optPath, null, context.getClassLoader());
            }
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("url", pluginPath);
            ReentrantLock reentrantLock = WebViewHolder.lock;
            // The plugin receives a fixed "tbs_version" string, the core version from TbsVersion,
            // the url, and the looper when one was given.
            hashMap.put("tbs_version", "44076");
            hashMap.put("tbs_core_version", "" + app.task.TbsVersion.getCoreVersion(context));
            if (pluginLooper != null) {
                hashMap.put("looper", gameLooper);
            }
            Class<?> cls = pluginClassLoader.loadClass("com.tencent.tbs.debug.plugin.DebugView");
            // The plugin class must expose a public (Context, Map) constructor; anything that
            // fails here lands in the catch below, which deletes the .apk.
            Object obj = cls.getConstructor(Context.class, Map.class).newInstance(context, hashMap);
            // Only a FrameLayout result is attached, filling the holder; any other object is
            // logged and discarded.
            if (obj instanceof FrameLayout) {
                FrameLayout frameLayout = (FrameLayout) obj;
                holder.addView(frameLayout, new FrameLayout.LayoutParams(-1, -1));
                tbsutil.TbsLog.debug("debugtbs", "show " + frameLayout + " successful in " + holder);
                return;
            }
            tbsutil.TbsLog.error("debugtbs", "get debugview failure: " + obj);
            return;
        } catch (Exception e) {
            // Any failure after the download check, including signature reading, class loading and
            // construction, deletes the .apk so it is fetched again next time.
            tbsutil.FileUtil.deleteFile(apkFile, false);
            e.printStackTrace();
            return;
        }
    }

    public NodeInfo obtainNodeInfo(int id) {
        // Always null: this host provides no accessibility node info.
        return null;
    }

    public NodeInfo findFocusNode(int focus) {
        // Always null regardless of the focus type asked for.
        return null;
    }

    public boolean performNodeAction(int id, int action, Bundle arguments) {
        // Always false: no node action is handled.
        return false;
    }

    public TbsDebugPluginHost(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 29 wraps the context in a ContextHelper created with mode 0.
     */
    public TbsDebugPluginHost(Context context) {
        this.kind = 29;
        helper.ContextHelper contextHelper = new helper.ContextHelper(context, 0);
        this.target = contextHelper;
    }

    public TbsDebugPluginHost() {
        this.kind = 0;
        // API 26 and above receive ModernNodeProvider, older releases LegacyNodeProvider; either
        // provider is handed this host.
        if (Build.VERSION.SDK_INT >= 26) {
            this.target = new ModernNodeProvider(this);
        } else {
            this.target = new LegacyNodeProvider(this);
        }
    }

    /**
     * Kind 11 keeps the parent host as its target; the options argument is not stored.
     */
    public TbsDebugPluginHost(TbsDebugPluginHost parent, app.task.TaskOptions options) {
        this.kind = 11;
        this.target = parent;
    }
}
