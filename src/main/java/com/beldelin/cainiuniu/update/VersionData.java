package com.beldelin.cainiuniu.update;

import com.beldelin.cainiuniu.models.Banner;

import java.util.List;

/**
 * The decrypted app info: the newest version code, the share link, the home banners and, for the
 * update check, where the new APK is downloaded and whether the update is forced.
 */
public class VersionData {
    private String versionCode;
    private String share_url;
    private List<Banner> banner;
    private String download_url;
    private boolean isMust;

    public String getVersionCode() {return versionCode;}
    public String getShare_url() {return share_url;}
    public List<Banner> getBanner() {return banner;}
    public String getDownload_url() {return download_url;}
    public boolean isMust() {return isMust;}
}
