/*
 * Runs one job per instance, picked by an integer kind, and casts the shared target field to
 * whatever that kind needs. Four kinds fill or clear an activity's web views with strings held in
 * AppMain.p3p5_2Start_Settings. Kind 2 reports a web view holder's core version, guarded by a
 * check, lock and recheck on the holder's flags, so that only one report is in progress at a time.
 * Kind 19 asks an activity's handler for message 1 and tells a callback handler whether that
 * worked. Each run stands alone and shares no state with other runs.
 */
package task.dispatch

import android.os.Message
import app.listeners.P3CombineP5ClickListener
import app.main.AppMain
import app.stats.VersionReport
import app.tbs.EventTracker
import app.task.ProcessInfo
import app.task.WebViewHolder
import com.beldelin.combine.Decomposed_Combine_P5_Activity
import com.beldelin.combine.P3_Combine_P5_Activity
import com.beldelin.combine.P5_Intersection_P4_Activity
import worker.MessageTask

/**
 * Runs one of several unrelated jobs, chosen by kind. The target must be the type that branch
 * casts it to, or the cast throws ClassCastException when the job runs. Only the kinds that app
 * code builds are kept (2, 15-19); any other kind does nothing.
 */
class TaskRunner(
    val kind: Int,
    val target: Any
) : Runnable {
    override fun run() {
        when (kind) {
            2 -> reportCoreVersionOnce()

            15 -> {
                // The ten group views and then the result view are cleared in order, so an
                // exception in one stops the clears after it.
                val p3CombineP5ClickListener = target as P3CombineP5ClickListener
                p3CombineP5ClickListener.activity.group1WebView.clearContent()
                p3CombineP5ClickListener.activity.group2WebView.clearContent()
                p3CombineP5ClickListener.activity.group3WebView.clearContent()
                p3CombineP5ClickListener.activity.group4WebView.clearContent()
                p3CombineP5ClickListener.activity.group5WebView.clearContent()
                p3CombineP5ClickListener.activity.group6WebView.clearContent()
                p3CombineP5ClickListener.activity.group7WebView.clearContent()
                p3CombineP5ClickListener.activity.group8WebView.clearContent()
                p3CombineP5ClickListener.activity.group9WebView.clearContent()
                p3CombineP5ClickListener.activity.group10WebView.clearContent()
                p3CombineP5ClickListener.activity.resultWebView.clearContent()
            }

            16 -> {
                // Group N gets the string p3CombineP5BottomN for N from 1 to 10, and the result
                // view gets p3CombineP5Result.
                val activity = target as P3_Combine_P5_Activity
                activity.group1WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p3CombineP5Bottom1)
                activity.group2WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p3CombineP5Bottom2)
                activity.group3WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p3CombineP5Bottom3)
                activity.group4WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p3CombineP5Bottom4)
                activity.group5WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p3CombineP5Bottom5)
                activity.group6WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p3CombineP5Bottom6)
                activity.group7WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p3CombineP5Bottom7)
                activity.group8WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p3CombineP5Bottom8)
                activity.group9WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p3CombineP5Bottom9)
                activity.group10WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p3CombineP5Bottom10)
                activity.resultWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p3CombineP5Result)
            }

            17 -> applyIntersectionStrings()

            18 -> {
                val decomposedActivity = target as Decomposed_Combine_P5_Activity
                decomposedActivity.inputWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.decomposedCombineE1)
                decomposedActivity.resultWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.decomposedCombineResult)
            }

            19 -> sendActivityMessage()
        }
    }

    private fun reportCoreVersionOnce() {
        val holder = target as WebViewHolder
        // This check runs without the lock and returns early when a report is already in progress
        // or when the version is 0, which means there is nothing to report.
        if (holder.reporting || holder.coreVersion == 0) return

        synchronized(WebViewHolder::class.java) {
            // The same check is repeated under the lock because another thread may have changed
            // the flags in the meantime. Since the lock is the class object, this serialises
            // reports across all holders.
            if (holder.reporting || holder.coreVersion == 0) return

            // The flag is set before any other work so that the unlocked check in a concurrent
            // runner returns early.
            holder.reporting = true
            // A forced holder clears the flag and reports nothing, but it keeps its coreVersion,
            // so a later run checks it again.
            if ((holder.forced)) {
                holder.reporting = false
                return
            } else {
                if ("com.qzone" == holder.context.getApplicationInfo().packageName) {
                    val storedVersion = WebViewHolder.readStoredVersion(holder.context)
                    // -1 means no stored value. With a current version of 40, a stored 45 replaces
                    // it, while a stored -1 keeps 40.
                    holder.coreVersion = if (storedVersion == -1) holder.coreVersion else storedVersion
                    // The stored value is cleared so that a later run does not reuse it.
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
                    // The report is sent with the holder's context, its version, its forced flag
                    // and 0L.
                    VersionReport.send(
                        context,
                        version,
                        forced,
                        0L
                    )
                    // With the version at 0, both guards return early on later runs until
                    // something sets a nonzero version again. Clearing reporting ends the
                    // in-progress mark.
                    holder.coreVersion = 0
                    holder.reporting = false
                }
            }
        }
    }


    private fun applyIntersectionStrings() {
        val activity = target as P5_Intersection_P4_Activity
        activity.firstWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p5IntersectionP5_1)
        activity.secondWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p5IntersectionP5_2)
        activity.thirdWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p5IntersectionP5_3)
        activity.fourthWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p5IntersectionP5_4)
        activity.fifthWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p5IntersectionP5_5)
        activity.sixthWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p5IntersectionP5_6)
        activity.seventhWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p5IntersectionP5_7)
        activity.eighthWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p5IntersectionP5_8)
        activity.ninthWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p5IntersectionP5_9)
        activity.tenthWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p5IntersectionP5_10)
        activity.resultWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p5IntersectionP5_Result)

        // The result string is parsed with parseCodesStrict. TextRenderer.setCountText then gets
        // the parsed codes, a label builder, a suffix string and activity.resultView to write
        // into.
        val intersection_result_content =
            P5_Intersection_P4_Activity.parseCodesStrict(
                AppMain.p3p5_2Start_Settings.p5IntersectionP5_Result
            )
        app.util.TextRenderer.setCountText(
            intersection_result_content,
            StringBuilder("交集结果:"),
            "注",
            activity.resultView
        )

    }

    private fun sendActivityMessage() {
        val task = target as MessageTask
        // The message is taken from the pool before the try, so a reply is sent whether the
        // handler lookup succeeds or throws an Exception.
        val msg = Message.obtain()
        try {
            val handler = P5_Intersection_P4_Activity.getHandler(task.owner.activity)
            handler.sendEmptyMessage(1)
            // A null obj tells the callback handler that message 1 was sent. On failure, obj
            // carries the caught exception instead.
            msg.obj = null
        } catch (e: Exception) {
            msg.obj = e
        }
        // Only Exception is caught, so an Error thrown above skips this send.
        task.callbackHandler.sendMessage(msg)
    }


}
