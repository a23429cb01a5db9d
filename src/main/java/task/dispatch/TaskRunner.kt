package task.dispatch

import android.content.SharedPreferences
import android.database.sqlite.SQLiteException
import android.os.Build
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.F_2
import androidx.fragment.app.v_2
import app.listeners.Combine3ClickListener
import app.main.AppMain
import app.stats.VersionReport
import app.support.ConfigTask
import app.support.EventTracker
import app.support.LaunchFlags
import app.support.ResultRenderer
import app.support.StorageCheck
import app.task.DelayedExecutor
import app.task.DownloadConfig
import app.task.DownloadStats
import app.task.EventReporter
import app.task.ProcessInfo
import app.task.SettingsQuery
import app.task.SystemWebViewClient
import app.task.TbsInstaller
import app.task.TbsLoader
import app.task.TbsSettings
import app.task.WebViewHolder
import cache.ResourceReference
import com.beldelin.combine.Decomposed_Combine_P5_Activity
import com.beldelin.combine.P3_Combine_P5_Activity
import com.beldelin.combine.P5_Intersection_P4_Activity
import com.beldelin.parent.view.progressview.LoadClassicView
import compat.RefreshableView
import concurrent.TaskScheduler
import dbframework.OpenHelper
import drag.DragHelper
import drawer.DrawerDragCallback
import drawer.DrawerLayoutParams
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.HashMap
import java.util.Properties
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import java.util.regex.Matcher
import java.util.regex.Pattern
import worker.MessageTask

/**
 * Runs one of several unrelated jobs, chosen by kind. The target must be the type that branch
 * casts it to, or the cast throws ClassCastException when the job runs. Any kind outside 0..20
 * falls through to the frame-animation branch at the end.
 */
class TaskRunner(
    val kind: Int,
    val target: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 is one auto-scroll step. It reposts itself on every animation frame until
                // animating is cleared.
                val s = target as AutoScroller
                if (!s.animating) return

                // This is the first frame after a start. stopTime -1 means no stop has been
                // requested. deltaTime is seeded with startTime so the first delta is measured
                // from the start and not from 0.
                if (s.needsReset) {
                    s.needsReset = false
                    s.scroller.startTime = AnimationUtils.currentAnimationTimeMillis()
                    s.scroller.stopTime = -1L
                    s.scroller.deltaTime = s.scroller.startTime
                    s.scroller.stopValue = 0.5f
                }

                // Scrolling ends once the ramp-down after stopTime has fully passed, or when
                // shouldAnimate() says there is nothing left to scroll. Clearing animating ends
                // the repost chain, because the early return skips postOnAnimation.
                if (s.scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > s.scroller.stopTime + s.scroller.rampDownDuration || !s.shouldAnimate()) {
                    s.animating = false
                    return
                }
                // A single ACTION_CANCEL makes the target view drop any press or drag it is
                // tracking before it is scrolled by code. The flag is cleared first, so the cancel
                // is sent at most once per start.
                if (s.needsCancel) {
                    s.needsCancel = false
                    val now = SystemClock.uptimeMillis()
                    val ev = MotionEvent.obtain(
                        now,
                        now,
                        MotionEvent.ACTION_CANCEL,
                        0f,
                        0f,
                        0
                    )
                    s.targetView.onTouchEvent(ev)
                    ev.recycle()
                }
                // deltaTime is only seeded by the reset step above. A value of 0 means that step
                // never ran.
                if (s.scroller.deltaTime == 0L) {
                    throw RuntimeException("Cannot compute scroll delta before calling start()")
                }
                val x = AnimationUtils.currentAnimationTimeMillis()
                val j = s.scroller.valueAt(x)
                // f2 is the milliseconds elapsed since the previous frame. deltaTime then moves
                // forward so the next frame measures only its own interval.
                val f2 = x - s.scroller.deltaTime
                s.scroller.deltaTime = x
                // The factor 4j - 4j² peaks at 1.0 when j = 0.5 and is 0 at j = 0 and j = 1. For
                // example, 16 ms elapsed at j = 0.5 with targetVelocity 2 scrolls 16 × 1.0 × 2 =
                // 32 px. The result is truncated toward zero.
                s.listView.scrollListBy((f2 * (j * 4.0f + -4.0f * j * j) * s.scroller.targetVelocity).toInt())
                s.targetView.postOnAnimation(this)
            }

            1 -> {
                // When a_2.q reports a positive version for this package name, the core-share
                // directory path is handed to a_2.y and the whole download check below is skipped.
                // needDownload stays false, so startDownload is not called.
                val clientContext = (target as SystemWebViewClient).webView.context
                if (clientContext != null) {
                    TbsInstaller.getInstance()
                    val version =
                        com.tencent.smtt.sdk.a_2.q(clientContext, "com.tencent.tbs")
                    if (version > 0) {
                        val hostContext = com.tencent.smtt.sdk.a_2.p(
                            clientContext,
                            "com.tencent.tbs", true
                        )
                        TbsInstaller.getInstance()
                        val absolutePath: String = TbsInstaller.coreShareDir(null, hostContext)
                            .absolutePath

                        com.tencent.smtt.sdk.a_2.y(
                            clientContext,
                            version.toString(), "com.tencent.tbs",
                            absolutePath,
                            "1"
                        )

                        return
                    }
                }

                val mContext = (target as SystemWebViewClient).webView.context
                var needDownload = false
                // appContext is set before the singletons below are created, since they are
                // fetched through it.
                TbsLoader.appContext =
                    mContext!!.applicationContext // 设置初始context

                LaunchFlags.setMode("1")
                EventTracker.setup(mContext)
                EventTracker.info(
                    "TbsDownload",
                    "needDownload,process=" + ProcessInfo.processName()
                            + "stack=" + Log.getStackTraceString(Throwable())
                )
                // The cached instance is dropped under the class lock before getInstance is
                // called, so two threads do not clear and recreate it at the same time.
                synchronized(DownloadStats::class.java) {
                    DownloadStats.instance = null
                }
                val stats = DownloadStats.getInstance(mContext)
                // tbs_needdownload_code records how far this check got. It is 140 on entry and is
                // overwritten with 141, 142 or 143 on the exits below.
                stats.values.put("tbs_needdownload_code", 140)
                stats.save()
                TbsInstaller.getInstance().prepare(
                    mContext,
                    TbsSettings.mode == 0
                )
                TbsInstaller.getInstance()
                val renameRet = TbsInstaller.renameFiles(mContext)
                EventTracker.info(
                    "TbsDownload",
                    "[TbsDownloader.needDownload],renameRet=$renameRet"
                )
                // Any nonzero rename result is reported, with the result appended after "2". For
                // example, renameRet = -1 gives "code=2-1". Only a negative result stops the
                // check.
                if (renameRet != 0) {
                    EventReporter.getInstance(mContext)
                    val oEvent = EventReporter.newEvent()
                    oEvent.eventCode = 129
                    oEvent.setMessage("code=2$renameRet")
                    EventReporter.getInstance(mContext).report(7, oEvent)
                }

                // Every early exit jumps to the final check with needDownload still false. Only
                // the path that runs to the end can set it to true.
                run needDownloadCheck@{
                    if (renameRet < 0) {
                        EventTracker.info(
                            "TbsDownload",
                            "[TbsDownloader.needDownload],needReNameFile=$renameRet"
                        )
                        return@needDownloadCheck
                    }

                    EventTracker.info("TbsDownload", "[TbsDownloader.needDownload] oversea=false,isDownloadForeground=false")

                    EventTracker.attach(
                        mContext, "TbsDownload"
                    )

                    TbsLoader.appContext = mContext.applicationContext
                    val tbsDownload = DownloadConfig.getInstance(TbsLoader.appContext)
                    tbsDownload.setStatusCode(-100)

                    val context = TbsLoader.appContext
                    val overseaConfig =
                        DownloadConfig.getInstance(context)
                    val sdkInt = Build.VERSION.SDK_INT
                    // On the first run only, is_oversea is stored as false. Once the key exists,
                    // later runs leave the stored value alone.
                    if (!((overseaConfig.store as SharedPreferences)
                            .contains("is_oversea"))
                    ) {
                        (overseaConfig.pending as HashMap<String?, Any?>).put(
                            "is_oversea",
                            false
                        )
                        overseaConfig.commit()
                        TbsLoader.isOversea = false

                        EventTracker.info(
                            "TbsDownload",
                            "needDownload-first-called--isoversea = false"
                        )
                    }

                    // The value of decision is written as tbs_needdownload_return. It is 173 when
                    // the core is disabled and 172 when a device check rejects. The path that runs
                    // to the end writes 170 or 174 itself and leaves through needDownloadCheck, so
                    // the write after decision is skipped.
                    val returnCode = run decision@{
                        // blocked yields a reject status code only when a device check fails. That
                        // code is stored through setStatusCode below.
                        val rejectCode = run blocked@{
                            if (TbsLoader.isBlocked(context)) {
                                EventTracker.info(
                                    "TbsDownload",
                                    "needDownload- return false,  because of  version is $sdkInt, and overea"
                                )
                                return@blocked -103
                            }
                            TbsLoader.cpuAbi =
                                ((overseaConfig.store as SharedPreferences)
                                    .getString("device_cpuabi", null))

                            // A stored ABI that contains i686, mips or x86_64 is rejected. A
                            // missing or empty ABI skips this check.
                            if (!TextUtils.isEmpty(TbsLoader.cpuAbi)) {
                                var m: Matcher? = null
                                // If the pattern fails to compile, m stays null and the ABI check
                                // passes.
                                try {
                                    m =
                                        Pattern.compile("i686|mips|x86_64").matcher(
                                            TbsLoader.cpuAbi
                                        )
                                } catch (e1: Exception) {
                                }

                                if (m != null && m.find()) {
                                    // can not support x86 device
                                    EventTracker.warn("TbsDownload", "can not support x86 devices!!")
                                    return@blocked -104
                                }
                            }

                            TbsLoader.loadDisabledFlag()
                            if (TbsLoader.disabled) //禁用了tbs
                            {
                                tbsDownload.setStatusCode(-105)
                                EventTracker.info(
                                    "TbsDownload",
                                    "[TbsDownloader.needDownload]#3,return false"
                                )
                                stats.values.put("tbs_needdownload_code", 142)
                                stats.save()
                                return@decision 173
                            }

                            val appContext =
                                TbsLoader.appContext
                            val versionConfig = DownloadConfig.getInstance(appContext)
                            DelayedExecutor.getInstance().schedule(
                                appContext,
                                1000,
                                ConfigTask(
                                    10,
                                    versionConfig
                                )
                            )

                            val appVersionName =
                                ((versionConfig.store as SharedPreferences)
                                    .getString("app_versionname", null))
                            val oldVC = ((versionConfig.store as SharedPreferences)
                                .getInt("app_versioncode", 0))

                            val appMetadata =
                                ((versionConfig.store as SharedPreferences)
                                    .getString("app_metadata", null))

                            val appVersionName2 =
                                ResultRenderer.appVersionName(TbsLoader.appContext)
                            val appVersionCode =
                                ResultRenderer.appVersionCode(TbsLoader.appContext)
                            val appMetadata2 =
                                ResultRenderer.appMetadata(TbsLoader.appContext)
                            EventTracker.info(
                                "TbsDownload",
                                "[TbsDownloader.needSendQueryRequest] appVersionName=" + appVersionName2 + " oldAppVersionName=" + appVersionName + " appVersionCode=" + appVersionCode + " oldAppVersionCode=" + oldVC + " appMetadata=" + appMetadata2 + " oldAppVersionMetadata=" + appMetadata
                            )

                            val timeNow =
                                System.currentTimeMillis()
                            val timeLastCheck =
                                ((versionConfig.store as SharedPreferences)
                                    .getLong("last_check", 0))
                            EventTracker.info(
                                "TbsDownload",
                                "[TbsDownloader.needSendQueryRequest] timeLastCheck=" + timeLastCheck + " timeNow=" + timeNow
                            )

                            val lastRequestSuccess =
                                ((versionConfig.store as SharedPreferences)
                                    .getLong("last_request_success", 0))

                            val requestFailTimes = ((versionConfig.store as SharedPreferences)
                                .getLong("count_request_fail_in_24hours", 0))

                            val retryInterval = versionConfig.retryInterval()
                            EventTracker.info("TbsDownload", "retryInterval = $retryInterval s")

                            SettingsQuery.reload()
                            val settingsQuery = SettingsQuery.getInstance(TbsLoader.appContext)
                            // A missing, empty or non-numeric emergent_core_version reads as 0.
                            // Rule #2 below then can only fire if the installed or response
                            // version is negative.
                            val emergentCoreVersion = synchronized(settingsQuery) {
                                try {
                                    val value =
                                        (settingsQuery.values as HashMap<*, *>)["emergent_core_version"] as String?
                                    if (!TextUtils.isEmpty(value)) {
                                        Integer.parseInt(value)
                                    } else {
                                        0
                                    }
                                } catch (e1: Exception) {
                                    e1.printStackTrace()
                                    0
                                }
                            }
                            val responseCoreVersion =
                                ((DownloadConfig.getInstance(
                                    TbsLoader.appContext
                                ).store as SharedPreferences)
                                    .getInt("tbs_download_version", 0))

                            // A request is needed on the first of these rules that holds. #1: more
                            // than retryInterval seconds have passed since last_check; for
                            // example, 86400 s becomes 86,400,000 ms. #2: the emergent version is
                            // above both the installed version and the last response version. #3:
                            // a_2.v is true, a request has succeeded before, more than the
                            // interval has passed since that success, and there were fewer than 11
                            // failures in 24 hours. #4: a_2.v is true, a_2.j returns 0, and no
                            // request is sent with the same host core version. #5: the app's
                            // version name, code or metadata differs from the stored values.
                            val sinceLastCheck = timeNow - timeLastCheck
                            val retryMillis = retryInterval * 1000L
                            var msg: String? = null
                            val needSendRequest = if (sinceLastCheck > retryMillis) {
                                EventTracker.info("TbsDownload", "needSendRequest  true  #1")
                                true
                            } else if ((emergentCoreVersion > TbsInstaller.installedCoreVersion(
                                    TbsLoader.appContext
                                ) && emergentCoreVersion > responseCoreVersion)
                            ) {
                                EventTracker.info(
                                    "TbsDownload",
                                    "emergentCoreVersion is " + emergentCoreVersion + " getTbsCoreInstalledVerInNolock is " + TbsInstaller.installedCoreVersion(
                                        TbsLoader.appContext
                                    ) + " responseCoreVersion is " + responseCoreVersion
                                )
                                true
                            } else if ((com.tencent.smtt.sdk.a_2.v(
                                    TbsLoader.appContext
                                ) && lastRequestSuccess > 0 && timeNow - lastRequestSuccess > retryMillis && requestFailTimes < 11)
                            ) {
                                EventTracker.info("TbsDownload", "needSendRequest  true  #3")
                                true
                            } else if ((com.tencent.smtt.sdk.a_2.v(
                                    TbsLoader.appContext
                                ) && com.tencent.smtt.sdk.a_2.j(
                                    TbsLoader.appContext
                                ) == 0 && !TbsLoader.sendRequestWithSameHostCoreVersion())
                            ) {
                                EventTracker.info("TbsDownload", "needSendRequest  true  #4")

                                // Rule #4 also sets tbs_local_installation=false in tbs.conf. A
                                // missing or unreadable file is ignored, and the request is still
                                // needed.
                                TbsInstaller.getInstance()
                                // Clear the local-installation flag in tbs.conf; any failure is ignored
                                try {
                                    val confFile = File(
                                        TbsInstaller.coreShareDir(null, TbsLoader.appContext),
                                        "tbs.conf"
                                    )
                                    val properties = Properties()
                                    var input: BufferedInputStream? = null
                                    var output: OutputStream? = null
                                    try {
                                        input = BufferedInputStream(FileInputStream(confFile))
                                        properties.load(input)
                                        // The output stream is opened only after load() has
                                        // finished, because FileOutputStream truncates the file.
                                        // Opening it earlier would make load() read an empty file
                                        // and wipe the other properties.
                                        output = BufferedOutputStream(FileOutputStream(confFile))
                                        properties.setProperty("tbs_local_installation", "false")
                                        properties.store(output, null)
                                    } catch (e: Throwable) {
                                    } finally {
                                        // Each close has its own try, so a failure closing one
                                        // stream does not skip closing the other.
                                        try {
                                            output?.close()
                                        } catch (e: IOException) {
                                        }
                                        try {
                                            input?.close()
                                        } catch (e: IOException) {
                                        }
                                    }
                                } catch (e: Throwable) {
                                }

                                true
                            } else {
                                // Rule #5 compares only when all three current values are present.
                                // A null name, a zero code or null metadata skips the comparison
                                // and falls through to the a_2.v branch.
                                if (appVersionName2 != null && appVersionCode != 0 && appMetadata2 != null) {
                                    if (appVersionName2 != appVersionName || appVersionCode != oldVC || appMetadata2 != appMetadata) {
                                        EventTracker.info("TbsDownload", "needSendRequest  true  #5")
                                        true
                                    } else {
                                        false
                                    }
                                } else if (com.tencent.smtt.sdk.a_2.v(
                                        TbsLoader.appContext
                                    )
                                ) {
                                    // msg is only built on this path. Otherwise the -119 event
                                    // below is sent with a null message.
                                    msg = ("timeNow - timeLastCheck is " + sinceLastCheck
                                            + " TbsShareManager.findCoreForThirdPartyApp(sAppContext) is "
                                            + com.tencent.smtt.sdk.a_2.j(
                                        TbsLoader.appContext
                                    )
                                            + " sendRequestWithSameHostCoreVersion() is "
                                            + TbsLoader.sendRequestWithSameHostCoreVersion()
                                            + " appVersionName is " + appVersionName2
                                            + " appVersionCode is " + appVersionCode
                                            + " appMetadata is " + appMetadata2
                                            + " oldAppVersionName is " + appVersionName
                                            + " oldAppVersionCode is " + oldVC
                                            + " oldAppVersionMetadata is "
                                            + appMetadata)
                                    false
                                } else {
                                    false
                                }
                            }
                            // When no request is needed, a -119 event is reported, but only if
                            // a_2.v is true.
                            if (!(needSendRequest)) {
                                if (com.tencent.smtt.sdk.a_2.v(
                                        TbsLoader.appContext
                                    )
                                ) {
                                    EventReporter.getInstance(
                                        TbsLoader.appContext
                                    )
                                    val stat = EventReporter.newEvent()
                                    stat.setErrorCode(-119)
                                    stat.setMessage(msg)
                                    EventReporter.getInstance(
                                        TbsLoader.appContext
                                    )
                                        .report(1, stat)
                                }
                            }

                            EventTracker.info(
                                "TbsDownload",
                                "[TbsDownloader.needDownload],needSendRequest=$needSendRequest"
                            )
                            if (needSendRequest) {
                                EventTracker
                                    .info("TbsDownload", "[TbsDownloader.queryConfig]")
                                // Pending 100 messages are removed first, so at most one is queued
                                // however often this runs. The same applies to 102 and 103 below.
                                TbsLoader.handler.removeMessages(100)
                                val msg1 = Message.obtain(TbsLoader.handler, 100)
                                msg1.arg1 = 0
                                msg1.arg2 = 1
                                msg1.sendToTarget()
                                tbsDownload.setStatusCode(-114)
                            } else {
                                stats.values.put("tbs_needdownload_code", 143)
                                stats.save()
                            }
                            // Message 102 is sent whether or not a request was needed.
                            TbsLoader.handler.removeMessages(102)
                            Message.obtain(TbsLoader.handler, 102).sendToTarget()

                            val hasNeedDownloadKey = (tbsDownload.store as SharedPreferences)
                                .contains("tbs_needdownload")
                            EventTracker.info(
                                "TbsDownload",
                                "[TbsDownloader.needDownload] hasNeedDownloadKey=$hasNeedDownloadKey"
                            )

                            // A stored tbs_needdownload is used when the key exists or a_2.v is
                            // true; a missing key then reads as false. Otherwise, before the key
                            // has ever been written, a download is assumed to be needed.
                            needDownload = if ((hasNeedDownloadKey
                                        || com.tencent.smtt.sdk.a_2.v(
                                    mContext
                                ))
                            ) {
                                ((tbsDownload.store as SharedPreferences)
                                    .getBoolean("tbs_needdownload", false))
                            } else {
                                true
                            }
                            EventTracker.info(
                                "TbsDownload",
                                ("[TbsDownloader.needDownload]#4,needDownload="
                                        + needDownload + ",hasNeedDownloadKey=" + hasNeedDownloadKey)
                            )
                            if (needDownload) {
                                val tbsDownloadFile = DownloadConfig.getInstance(TbsLoader.appContext)
                                var retryTimes: Int

                                retryTimes = ((tbsDownloadFile.store as SharedPreferences)
                                    .getInt("tbs_download_success_retrytimes", 0))

                                // A stored maximum of 0 means unset and becomes 3. For example, 3
                                // earlier successes against max 3 stops the download.
                                val max = synchronized(tbsDownloadFile) {
                                    ((tbsDownloadFile.store as SharedPreferences)
                                        .getInt("tbs_download_success_max_retrytimes", 0)
                                            ).let { if (it == 0) 3 else it }
                                }
                                if (retryTimes >= max) {
                                    EventTracker.info(
                                        "TbsDownload",
                                        "[TbsDownloader.needStartDownload] out of success retrytimes"
                                    )
                                    tbsDownloadFile.setStatusCode(-115)
                                    EventTracker.info(
                                        "TbsDownload",
                                        "[TbsDownloader.needDownload]#5,set needDownload = false"
                                    )
                                    needDownload = false
                                } else {
                                    retryTimes =
                                        ((tbsDownloadFile.store as SharedPreferences)
                                            .getInt("tbs_download_failed_retrytimes", 0))
                                    // An unset failure maximum becomes 100, so up to 99 earlier
                                    // failures still allow a download.
                                    val failedMax = synchronized(tbsDownloadFile) {
                                        val max1 = ((tbsDownloadFile.store as SharedPreferences)
                                            .getInt("tbs_download_failed_max_retrytimes", 0))
                                        if (max1 != 0) max1 else 100
                                    }
                                    if (retryTimes >= failedMax) {
                                        EventTracker.info(
                                            "TbsDownload",
                                            "[TbsDownloader.needStartDownload] out of failed retrytimes"
                                        )
                                        tbsDownloadFile.setStatusCode(-116)
                                        EventTracker.info(
                                            "TbsDownload",
                                            "[TbsDownloader.needDownload]#5,set needDownload = false"
                                        )
                                        needDownload = false
                                    } else {
                                        if (StorageCheck.hasEnoughFreeSpace(TbsLoader.appContext)) {
                                            // The flow cap applies only within 24 hours
                                            // (86,400,000 ms) of tbs_downloadstarttime. A start
                                            // time of 0, or one older than a day, skips the cap
                                            // and allows the download.
                                            if (System.currentTimeMillis() - ((tbsDownloadFile.store as SharedPreferences)
                                                    .getLong("tbs_downloadstarttime", 0)) <= 86400000L
                                            ) {
                                                val downloadFlow = ((tbsDownloadFile.store as SharedPreferences)
                                                    .getLong("tbs_downloadflow", 0))

                                                EventTracker.info(
                                                    "TbsDownload",
                                                    "[TbsDownloader.needStartDownload] downloadFlow=$downloadFlow"
                                                )
                                                // Once the accumulated flow reaches
                                                // maxDownloadFlow(), no more downloads start until
                                                // the 24-hour window has passed.
                                                if (downloadFlow >= tbsDownloadFile.maxDownloadFlow()) {
                                                    EventTracker.info(
                                                        "TbsDownload", (
                                                                "[TbsDownloader.needStartDownload] failed because you exceeded max flow!"
                                                                )
                                                    )
                                                    tbsDownloadFile.setStatusCode(-120)
                                                    EventTracker.info(
                                                        "TbsDownload",
                                                        "[TbsDownloader.needDownload]#5,set needDownload = false"
                                                    )
                                                    needDownload = false
                                                } else {
                                                    tbsDownload.setStatusCode(-118)
                                                    EventTracker.info(
                                                        "TbsDownload",
                                                        "[TbsDownloader.needDownload]#6"
                                                    )
                                                }
                                            } else {
                                                tbsDownload.setStatusCode(-118)
                                                EventTracker.info(
                                                    "TbsDownload",
                                                    "[TbsDownloader.needDownload]#6"
                                                )
                                            }
                                        } else {
                                            EventTracker.info(
                                                "TbsDownload",
                                                "[TbsDownloader.needStartDownload] local rom freespace limit"
                                            )
                                            tbsDownloadFile.setStatusCode(-117)
                                            EventTracker.info(
                                                "TbsDownload",
                                                "[TbsDownloader.needDownload]#5,set needDownload = false"
                                            )
                                            needDownload = false
                                        }
                                    }
                                }
                            } else {
                                val tbsLocalVersion =
                                    TbsInstaller.getInstance()
                                        .localCoreVersion(
                                            TbsLoader.appContext
                                        )

                                EventTracker.info(
                                    "TbsDownload",
                                    "[TbsDownloader.needDownload]#7,tbsLocalVersion=$tbsLocalVersion,needSendRequest=$needSendRequest"
                                )
                                // Message 103 has arg1 = 0 when the only reason is that no local
                                // core exists, and arg1 = 1 whenever a request was sent.
                                if ((needSendRequest || tbsLocalVersion <= 0)) {
                                    TbsLoader.handler.removeMessages(103)
                                    val msg2: Message = if (tbsLocalVersion <= 0 && !needSendRequest) {
                                        Message.obtain(
                                            TbsLoader.handler, 103, 0,
                                            0, TbsLoader.appContext
                                        )
                                    } else {
                                        Message.obtain(
                                            TbsLoader.handler, 103, 1,
                                            0, TbsLoader.appContext
                                        )
                                    }
                                    msg2.sendToTarget()
                                    tbsDownload.setStatusCode(-121)
                                } else {
                                    tbsDownload.setStatusCode(-119)
                                }
                            }

                            EventTracker.info(
                                "TbsDownload",
                                "[TbsDownloader.needDownload] needDownload=$needDownload"
                            )

                            // Only the path that runs to the end records 170 or 174. The early
                            // exits record 172 or 173 through decision instead.
                            stats.values.put(
                                "tbs_needdownload_return", if (needDownload) 170
                                else 174
                            )
                            stats.save()
                            return@needDownloadCheck
                        }

                        // The reject code from blocked is stored as the status, and decision
                        // yields 172.
                        overseaConfig.setStatusCode(rejectCode)
                        EventTracker.info(
                            "TbsDownload",
                            "[TbsDownloader.needDownload]#2,return false"
                        )
                        stats.values.put("tbs_needdownload_code", 141)
                        stats.save()
                        172
                    }
                    stats.values.put("tbs_needdownload_return", returnCode)
                    stats.save()
                }

                // Only the path that runs to the end can set needDownload, so every early exit
                // skips startDownload.
                if (needDownload) {
                    TbsLoader.startDownload(
                        (target as SystemWebViewClient).webView.context
                    )
                }
            }

            2 -> initOnce()

            3 -> {
                val helper = target as DragHelper
                helper.setDragState(0)
            }

            // Kind 4 slides a closed drawer on this callback's edge so that edgeSize pixels show.
            // For a left drawer, childLeft = edgeSize - width; for example, 20 - 300 = -280. For a
            // right drawer, childLeft = parent width - edgeSize; for example, 1080 - 20 = 1060.
            4 -> {
                val f = target as DrawerDragCallback
                val vh = f.dragHelper
                val peekDistance = vh.edgeSize

                val sToLeft = f.gravity == Gravity.LEFT

                val mDrawerLayout = f.drawerLayout

                val toCapture: View?
                val childLeft: Int
                if (sToLeft) {
                    toCapture = mDrawerLayout.d(Gravity.LEFT)
                    childLeft =
                        peekDistance + (if (toCapture != null) -toCapture.getWidth() else 0)
                } else {
                    toCapture = mDrawerLayout.d(Gravity.RIGHT)
                    childLeft = mDrawerLayout.width - peekDistance
                }

                if (toCapture != null) {
                    // The slide happens only when the drawer is more hidden than the peek position
                    // and g(toCapture) returns 0. A drawer that is already peeking or further out
                    // is left where it is.
                    if ((sToLeft && toCapture.getLeft() < childLeft ||
                                !sToLeft && toCapture.getLeft() > childLeft) &&
                        mDrawerLayout.g(toCapture) == 0
                    ) {
                        val lp = toCapture.getLayoutParams() as DrawerLayoutParams

                        vh.smoothSlideViewTo(toCapture, childLeft, toCapture.getTop())
                        lp.isPeeking = true

                        mDrawerLayout.invalidate()

                        val otherview: View? = mDrawerLayout.d(if (sToLeft) Gravity.RIGHT else Gravity.LEFT)
                        if (otherview != null) {
                            mDrawerLayout.b(otherview)
                        }
                        // The cancel is sent to every child so that touches they are tracking end
                        // before the drawer takes over. Setting r stops it being sent again by
                        // later runs.
                        if (!mDrawerLayout.r) {
                            // Cancel child touches
                            val now = SystemClock.uptimeMillis()
                            val cancelEvent = MotionEvent.obtain(
                                now,
                                now,
                                MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0
                            )

                            val childCount = mDrawerLayout.childCount
                            for (i in 0..<childCount) {
                                mDrawerLayout.getChildAt(i).dispatchTouchEvent(cancelEvent)
                            }
                            cancelEvent.recycle()
                            mDrawerLayout.r = true
                        }
                    }
                }
            }

            5 -> {
                val l = target as androidx.fragment.app.j_2
                androidx.activity.c_2.`access$001`(l)
            }

            6 -> {
                val iv = target as v_2
                iv.H()
            }

            7 -> {
                val p = target as androidx.fragment.app.p_2
                // The work happens only if animatingAway is still set. It is cleared before U is
                // called, so a second run does nothing.
                if (p.c.animatingAway != null) {
                    p.c.animatingAway = null
                    p.d.U(
                        p.c, p.c.stateAfterAnimating, 0, 0,
                        false
                    )
                }
            }

            8 -> {
                val list = target as ArrayList<Any?>
                F_2.i(list, 4)
            }

            9 -> {
                val ki = target as androidx.room.k_2

                var invalidatedTableIds: Set<Int>
                // The close lock is held for the whole check, so the database cannot be closed
                // partway through. The check goes on only if a() is true and the flag in e flips
                // from true to false, so one pending flag is consumed by at most one run.
                val closeLock = ki.a.`getCloseLock$room_runtime_release`()
                closeLock.lock()
                try {
                    if (!ki.a() || !ki.e.compareAndSet(true, false)) {
                        invalidatedTableIds = emptySet()
                    } else if (ki.a.inTransaction()) {
                        invalidatedTableIds = emptySet()
                    } else {
                        val db = (ki.a.openHelper as OpenHelper).writableDatabase()
                        // The read of the log and its reset run in one transaction, so they are
                        // applied together.
                        db.beginTransaction()
                        try {
                            invalidatedTableIds =
                                queryInvalidatedTables()
                            db.setTransactionSuccessful()
                        } finally {
                            db.endTransaction()
                        }
                    }
                } catch (e: IllegalStateException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    invalidatedTableIds = emptySet()
                } catch (e: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    invalidatedTableIds = emptySet()
                } finally {
                    closeLock.unlock()
                }
                // Observers are notified after the close lock is released, while holding the lock
                // on i.
                if (!invalidatedTableIds.isEmpty()) {
                    synchronized(ki.i) {
                        val obs = ki.i.iterator()
                        while (obs.hasNext()) {
                            ((obs.next() as Map.Entry<*, *>).value as androidx.room.j_2).a(invalidatedTableIds)
                        }
                    }
                }
            }

            10 -> {
                val dS = target as com.bumptech.glide.i_2
                dS.d.c(dS)
            }

            11 -> {
                val bVar = target as RefreshableView
                bVar.pendingRefresh = null
                bVar.drawableStateChanged()
            }

            12 -> {
                val tx: ActionMenuView? = (target as Toolbar).b
                if (tx != null) {
                    val actionMenuPresenter = tx.u
                    actionMenuPresenter?.showOverflowMenu()
                }
            }

            13 -> {
                // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND, so the wrapped runnable runs
                // at background priority on the calling thread.
                android.os.Process
                    .setThreadPriority(10)
                (target as Runnable).run()
            }

            14 -> {

                val config = target as DownloadConfig

                // remove() blocks until a reference is enqueued. Each cleared ResourceReference is
                // handed to onReferenceCleared, and the loop never returns.
                while (true) {
                    try {
                        while (true) {
                            val ref =
                                (config.store as ReferenceQueue<*>).remove() as ResourceReference
                            config.onReferenceCleared(ref)
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }

            15 -> {
                val combine3ClickListener = target as Combine3ClickListener
                combine3ClickListener.activity.firstCombineView.reset()
                combine3ClickListener.activity.secondCombineView.reset()
                combine3ClickListener.activity.thirdCombineView.reset()
                combine3ClickListener.activity.fourthCombineView.reset()
                combine3ClickListener.activity.fifthCombineView.reset()
                combine3ClickListener.activity.sixthCombineView.reset()
                combine3ClickListener.activity.seventhCombineView.reset()
                combine3ClickListener.activity.eighthCombineView.reset()
                combine3ClickListener.activity.ninthCombineView.reset()
                combine3ClickListener.activity.tenthCombineView.reset()
                combine3ClickListener.activity.eleventhCombineView.reset()
            }

            16 -> {
                val activity = target as P3_Combine_P5_Activity
                activity.firstCombineView.setTextToWebView(AppMain.p3p5_2Start_Settings.firstCombineText)
                activity.secondCombineView.setTextToWebView(AppMain.p3p5_2Start_Settings.secondCombineText)
                activity.thirdCombineView.setTextToWebView(AppMain.p3p5_2Start_Settings.thirdCombineText)
                activity.fourthCombineView.setTextToWebView(AppMain.p3p5_2Start_Settings.fourthCombineText)
                activity.fifthCombineView.setTextToWebView(AppMain.p3p5_2Start_Settings.fifthCombineText)
                activity.sixthCombineView.setTextToWebView(AppMain.p3p5_2Start_Settings.sixthCombineText)
                activity.seventhCombineView.setTextToWebView(AppMain.p3p5_2Start_Settings.seventhCombineText)
                activity.eighthCombineView.setTextToWebView(AppMain.p3p5_2Start_Settings.eighthCombineText)
                activity.ninthCombineView.setTextToWebView(AppMain.p3p5_2Start_Settings.ninthCombineText)
                activity.tenthCombineView.setTextToWebView(AppMain.p3p5_2Start_Settings.tenthCombineText)
                activity.eleventhCombineView.setTextToWebView(AppMain.p3p5_2Start_Settings.eleventhCombineText)
            }

            17 -> applyIntersectionStrings()

            18 -> {
                val decomposedActivity = target as Decomposed_Combine_P5_Activity
                decomposedActivity.firstDecomposedView.setTextToWebView(AppMain.p3p5_2Start_Settings.firstDecomposedText)
                decomposedActivity.secondDecomposedView.setTextToWebView(AppMain.p3p5_2Start_Settings.secondDecomposedText)
            }

            19 -> sendActivityMessage()


            20 -> drainQueue()


            else -> {
                val lvc = target as LoadClassicView
                lvc.postInvalidate()
                lvc.removeCallbacks(lvc.frameRunnable)
                // The frame wraps around the frame count. For example, frameIndex 25 with 12
                // frames shows frame 1.
                LoadClassicView.setFrame(lvc, (lvc.frameIndex % lvc.frameCount))
                lvc.frameIndex++
                lvc.postDelayed(lvc.frameRunnable, 65)
            }
        }
    }

    /**
     * This is a double-checked guard. The first test avoids taking the lock, and the second stops
     * two threads that passed it from both reporting. A coreVersion of 0 means there is nothing to
     * report.
     */
    private fun initOnce() {
        val holder = target as WebViewHolder
        if (holder.reporting || holder.coreVersion == 0) return

        synchronized(WebViewHolder::class.java) {
            if (holder.reporting || holder.coreVersion == 0) return

            holder.reporting = true
            if ((holder.forced)) {
                throw NullPointerException()
            } else {
                // For this one package name, a stored version overrides coreVersion unless it is
                // -1. The stored value is cleared so it is applied only once.
                if ("com.qzone" == holder.context.getApplicationInfo().packageName) {
                    val va = WebViewHolder.readStoredVersion(holder.context)
                    holder.coreVersion = if (va == -1) holder.coreVersion else va
                    WebViewHolder.clearStoredVersion(holder.context)
                }

                try {
                    // There is no version probe here, so the fallback report below always runs
                    throw NullPointerException()
                } catch (e: Throwable) {
                    EventTracker.error("onVisibilityChanged", "exception: $e")
                    val context = holder.context
                    val version = holder.coreVersion
                    val forced = holder.forced
                    synchronized(ProcessInfo.lock) {
                        System.currentTimeMillis()
                    }
                    VersionReport.send(
                        context,
                        version,
                        forced,
                        0L
                    )
                    // After the report, coreVersion is reset to 0, so later calls return at the
                    // first check until a new version is set.
                    holder.coreVersion = 0
                    holder.reporting = false
                }
            }
        }
    }


    private fun applyIntersectionStrings() {
        val pull_activity = target as P5_Intersection_P4_Activity
        pull_activity.firstIntersectionView.setTextToWebView(AppMain.p3p5_2Start_Settings.firstIntersectionText)
        pull_activity.secondIntersectionView.setTextToWebView(AppMain.p3p5_2Start_Settings.secondIntersectionText)
        pull_activity.thirdIntersectionView.setTextToWebView(AppMain.p3p5_2Start_Settings.thirdIntersectionText)
        pull_activity.fourthIntersectionView.setTextToWebView(AppMain.p3p5_2Start_Settings.fourthIntersectionText)
        pull_activity.fifthIntersectionView.setTextToWebView(AppMain.p3p5_2Start_Settings.fifthIntersectionText)
        pull_activity.sixthIntersectionView.setTextToWebView(AppMain.p3p5_2Start_Settings.sixthIntersectionText)
        pull_activity.seventhIntersectionView.setTextToWebView(AppMain.p3p5_2Start_Settings.seventhIntersectionText)
        pull_activity.eighthIntersectionView.setTextToWebView(AppMain.p3p5_2Start_Settings.eighthIntersectionText)
        pull_activity.ninthIntersectionView.setTextToWebView(AppMain.p3p5_2Start_Settings.ninthIntersectionText)
        pull_activity.tenthIntersectionView.setTextToWebView(AppMain.p3p5_2Start_Settings.tenthIntersectionText)
        pull_activity.intersectionResultView.setTextToWebView(AppMain.p3p5_2Start_Settings.intersectionResult)

        // The split result is appended after the "交集结果:" label.
        val intersection_result_content =
            P5_Intersection_P4_Activity.splitResults(
                AppMain.p3p5_2Start_Settings.intersectionResult
            )
        ResultRenderer.appendResults(
            intersection_result_content,
            StringBuilder("交集结果:"),
            "注",
            pull_activity.resultLabel
        )

    }

    /**
     * The callback message always goes out. obj is null on success and holds the exception if the
     * handler could not be reached.
     */
    private fun sendActivityMessage() {
        val r = target as MessageTask
        val msg = Message.obtain()
        try {
            val handler = P5_Intersection_P4_Activity.getHandler(r.owner.activity)
            handler.sendEmptyMessage(1)
            msg.obj = null
        } catch (e: Exception) {
            msg.obj = e
        }
        r.callbackHandler.sendMessage(msg)
    }


    /**
     * Kind 20 takes tasks under the scheduler's lock until nextTask() returns null.
     */
    private fun drainQueue() {

        while (true) {
            val dd = target as TaskScheduler
            val task = synchronized(dd) {
                dd.nextTask()
            } ?: return

            val queue = task.queue!!

            val owner = target as TaskScheduler
            val loggingAtFineLevel = TaskScheduler.logger.isLoggable(Level.FINE)
            // startTime is only read when fine logging is enabled, so -1 never appears in a
            // duration.
            var startTime = -1L
            if (loggingAtFineLevel) {
                startTime = System.nanoTime()
                ResultRenderer.logTask(task, queue, "starting")
            }

            try {
                TaskScheduler.runTask(owner, task)
            } catch (e: Throwable) {
                try {
                    (owner.backend.executor as ThreadPoolExecutor).execute(this)
                    throw e
                } finally {
                    if (loggingAtFineLevel) {
                        ResultRenderer.logTask(
                            task, queue, ("failed a run in " + ResultRenderer.formatDuration(
                                System.nanoTime() - startTime
                            ))
                        )
                    }
                }
            }

            if (loggingAtFineLevel) {
                ResultRenderer.logTask(
                    task, queue, ("finished run in " + ResultRenderer.formatDuration(
                        System.nanoTime() - startTime
                    ))
                )
            }
        }
    }


    /**
     * Must run inside the transaction opened by kind 9. It collects the table ids from column 0 of
     * the rows flagged invalidated = 1.
     */
    fun queryInvalidatedTables(): Set<Int> {
        val tracker = (target as androidx.room.k_2)
        val invalidatedTableIds = buildSet {
            tracker.a.query(
                SettingsQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;")
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val tableId = cursor.getInt(0)
                    add(tableId)
                }
            }
        }

        // The reset statement g runs only when at least one table was found, and it must be set by
        // then.
        if (!invalidatedTableIds.isEmpty()) {
            if (tracker.g == null) {
                throw IllegalStateException("Required value was null.")
            }
            val statement = requireNotNull(tracker.g)
            statement.executeUpdateDelete()
        }
        return invalidatedTableIds
    }
}
