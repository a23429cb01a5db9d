/*
 * Sends cookie writes either to a loaded core proxy or to the platform CookieManager. When the
 * core is unavailable, each write is also kept in a copy-on-write list so that flushPending can
 * replay it later. The two shared fields play other roles too: pending is a direction algorithm in
 * isRtlText, a Handler in dispatch and a download config in onHttpResponse, so an instance built
 * for one role throws ClassCastException in the others. syncing is the replay-done flag, the
 * fallback direction answer, a re-entry guard and a failure-code selector.
 */
package app.task;

import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.engine.RecyclableResource;
import app.tbs.EventTracker;
import app.tbs.HttpResponseListener;
import app.text.DirectionAlgorithm;
import app.text.TextDirections;
import app.util.NumberConverter;

public final class CookieSyncer implements HttpResponseListener {
    /**
     * Set once by getInstance and left public, so other code can read or replace it.
     */
    public static CookieSyncer instance;
    /**
     * Holds different state per role: null or a CopyOnWriteArrayList of CookieEntry for cookies, a
     * DirectionAlgorithm, a Handler or a DownloadConfig.
     */
    public Object pending;
    public boolean syncing;

    /**
     * Builds the text-direction role; syncing becomes the answer when no strong character decides
     * the direction.
     */
    public CookieSyncer(DirectionAlgorithm algorithm, boolean syncing) {
        this.pending = algorithm;
        this.syncing = syncing;
    }

    /**
     * Uses double-checked locking so only the first caller builds the instance. pending starts
     * null, and the first queued cookie creates the list.
     */
    public static CookieSyncer getInstance() {
        if (instance == null) {
            synchronized (CookieSyncer.class) {
                if (instance == null) {
                    CookieSyncer cookieSyncer = new CookieSyncer();
                    // With syncing false, setCookie2 only queues, and setCookieSynced writes
                    // through only when forced.
                    cookieSyncer.syncing = false;
                    instance = cookieSyncer;
                }
            }
        }
        return instance;
    }

    /**
     * Sets syncing first, so that later cookie calls write through at once. It then replays the
     * queue by entry type: 1 uses the three-argument setCookie with a callback, and 2 uses the
     * two-argument form. Entries of any other type are dropped by the clear.
     */
    public void flushPending() {
        synchronized (this) {
            this.syncing = true;
            CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) this.pending;
            if (copyOnWriteArrayList != null && copyOnWriteArrayList.size() != 0) {
                TbsCore tbsCore = TbsCore.getInstance();
                // Without a usable core, entries go straight to the platform manager. Otherwise
                // they go back through setCookie2 and setCookieSynced, which take their proxy
                // branch and do not queue again.
                if (tbsCore == null || !tbsCore.isAvailable()) {
                    Iterator it = ((CopyOnWriteArrayList) this.pending).iterator();
                    while (it.hasNext()) {
                        CookieEntry cookieEntry = (CookieEntry) it.next();
                        int type = cookieEntry.type;
                        if (type != 1) {
                            if (type == 2) {
                                CookieManager.getInstance().setCookie(cookieEntry.url, cookieEntry.cookie);
                            }
                        } else {
                            // The callback variant is called by name through
                            // NumberConverter.invoke with a null ValueCallback.
                            NumberConverter.invoke(CookieManager.getInstance(), "setCookie", new Class[]{String.class, String.class, ValueCallback.class}, cookieEntry.url, cookieEntry.cookie, null);
                        }
                    }
                    ((CopyOnWriteArrayList) this.pending).clear();
                } else {
                    Iterator it2 = ((CopyOnWriteArrayList) this.pending).iterator();
                    while (it2.hasNext()) {
                        CookieEntry cookieEntry2 = (CookieEntry) it2.next();
                        int type = cookieEntry2.type;
                        if (type != 1) {
                            if (type == 2) {
                                String url = cookieEntry2.url;
                                String cookie = cookieEntry2.cookie;
                                // This re-locks the monitor already held, which Java allows for
                                // the same thread.
                                synchronized (this) {
                                    setCookieSynced(url, cookie, false);
                                }
                            }
                        } else {
                            setCookie2(cookieEntry2.url, cookieEntry2.cookie);
                        }
                    }
                    ((CopyOnWriteArrayList) this.pending).clear();
                }
            }
        }
    }

    public boolean isSyncing() {
        return this.syncing;
    }

    /**
     * Scans the first count characters and stops at the first strong directional one. L, LRE and
     * LRO give false; R, AL, RLE and RLO give true. If none is found, the answer is syncing.
     * Example: "12 ab" with count 5 skips the digits (3), the space (12), then sees 'a' (0) and
     * returns false.
     */
    public boolean isRtlText(CharSequence charSequence, int count) {
        // Requires non-null text and 0 <= count <= length; anything else throws
        // IllegalArgumentException.
        if (charSequence != null && count >= 0 && charSequence.length() - count >= 0) {
            // Only the presence of an algorithm is checked. Without one, no scan happens.
            if (((DirectionAlgorithm) this.pending) == null) {
                return isSyncing();
            }
            // 0 = RTL, 1 = LTR, 2 = not yet decided by a strong character
            int result = 2;
            int index = 0;
            while (true) {
                if (index >= count || result != 2) {
                    break;
                }
                byte directionality = Character.getDirectionality(charSequence.charAt(index));
                CookieSyncer heuristic = TextDirections.defaultHeuristic;
                if (directionality != 0) {
                    if (directionality == 1 || directionality == 2) {
                        result = 0;
                    } else {
                        switch (directionality) {
                            case 14:
                            case 15:
                                result = 1;
                                break;
                            case 16:
                            case 17:
                                result = 0;
                                break;
                            default:
                                result = 2;
                                break;
                        }
                    }
                } else {
                    result = 1;
                }
                index++;
            }
            if (result != 0) {
                // result 2 means no strong character was seen, so the fallback applies.
                return result != 1 ? isSyncing() : false;
            }
            return true;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Recycles inline unless a recycle is already in progress or the caller forces deferral. A
     * nested call made from inside recycle on the same thread finds syncing true and posts message
     * 1 with the resource to the Handler instead.
     */
    public synchronized void dispatch(RecyclableResource resource, boolean forceNextFrame) {
        if (!this.syncing && !forceNextFrame) {
            this.syncing = true;
            resource.recycle();
            this.syncing = false;
        } else {
            ((Handler) this.pending).obtainMessage(1, resource).sendToTarget();
        }
    }

    /**
     * With a usable core, the write goes to the proxy with a null callback. Otherwise it is queued
     * as type 1 unless the core is blocked, and it is written through only after flushPending has
     * set syncing.
     */
    public synchronized void setCookie2(String url, String cookie) {
        TbsCore tbsCore = TbsCore.getInstance();
        if (tbsCore == null || !tbsCore.isAvailable()) {
            if (!TbsCore.getInstance().blocked) {
                CookieEntry cookieEntry = new CookieEntry();
                cookieEntry.type = 1;
                cookieEntry.url = url;
                cookieEntry.cookie = cookie;
                if (((CopyOnWriteArrayList) this.pending) == null) {
                    this.pending = new CopyOnWriteArrayList();
                }
                ((CopyOnWriteArrayList) this.pending).add(cookieEntry);
            }
            if (this.syncing) {
                NumberConverter.invoke(CookieManager.getInstance(), "setCookie", new Class[]{String.class, String.class, ValueCallback.class}, url, cookie, null);
            }
        } else {
            tbsCore.getProxy().invoker.invoke("com.tencent.tbs.tbsshell.WebCoreProxy", "cookieManager_setCookie", new Class[]{String.class, String.class, ValueCallback.class}, url, cookie, null);
        }
    }

    /**
     * Writes first when syncing or force is set, then queues a type 2 copy unless blocked. The
     * proxy branch uses the two-argument variant.
     */
    public synchronized void setCookieSynced(String url, String cookie, boolean force) {
        TbsCore tbsCore = TbsCore.getInstance();
        if (tbsCore == null || !tbsCore.isAvailable()) {
            if (this.syncing || force) {
                CookieManager.getInstance().setCookie(url, cookie);
            }
            if (!TbsCore.getInstance().blocked) {
                CookieEntry cookieEntry = new CookieEntry();
                cookieEntry.type = 2;
                cookieEntry.url = url;
                cookieEntry.cookie = cookie;
                if (((CopyOnWriteArrayList) this.pending) == null) {
                    this.pending = new CopyOnWriteArrayList();
                }
                ((CopyOnWriteArrayList) this.pending).add(cookieEntry);
            }
        } else {
            tbsCore.getProxy().invoker.invoke("com.tencent.tbs.tbsshell.WebCoreProxy", "cookieManager_setCookie", new Class[]{String.class, String.class}, url, cookie);
        }
    }

    public CookieSyncer() {
    }

    /**
     * Always stores and saves last_check. A 200 reply resets both failure counters and records
     * last_request_success only when the context check also passes. Codes 201 to 299 change
     * nothing more.
     */
    @Override
    public final void onHttpResponse(int responseCode) {
        long currentTimeMillis = System.currentTimeMillis();
        DownloadConfig downloadConfig = (DownloadConfig) this.pending;
        ((HashMap) downloadConfig.values).put("last_check", currentTimeMillis);
        downloadConfig.save();
        EventTracker.log("TbsDownload", "[TbsDownloader.sendRequest] httpResponseCode=" + responseCode);
        if (com.tencent.smtt.sdk.a_2.v(AppContextHolder.context) && responseCode == 200) {
            ((HashMap) downloadConfig.values).put("last_request_success", System.currentTimeMillis());
            ((HashMap) downloadConfig.values).put("request_fail", 0L);
            ((HashMap) downloadConfig.values).put("count_request_fail_in_24hours", 0L);
            downloadConfig.save();
        }
        // Example: a 404 with syncing false reports -207; with syncing true it reports -107.
        if (responseCode >= 300) {
            if (this.syncing) {
                downloadConfig.reportFailure(-107);
            } else {
                downloadConfig.reportFailure(-207);
            }
        }
    }
}
