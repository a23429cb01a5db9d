package com.beldelin.cainiuniu.update;

/**
 * The update server's answer to UpdateManagernew.app_info_url: {"code":"1","data":"..."}. Code "1"
 * carries in data the Base64 of IV + AES-CBC ciphertext of a VersionData JSON (AesUtil); "-1" has
 * no data.
 */
public class Version_Response {
    private String code;
    private String data;

    public String getCode() {return code;}
    public String getData() {return data;}
}
