package com.beldelin.cainiuniu.models;

/**
 * One condition row of the filter settings: a code, icon id, title, checked flag and sort value.
 * It is stored as JSON (Gson) in the login settings.
 */
public class Setting_Item {
    private int code;
    private int icon_id;
    private String title;
    private boolean checked;
    private int sort;

    public Setting_Item(int code, int icon_id, String title, boolean checked, int sort) {
        this.code = code;
        this.icon_id = icon_id;
        this.title = title;
        this.checked = checked;
        this.sort = sort;
    }

    public int getCode() {
        return code;
    }

    /**
     * The same value as getCode.
     */
    public int getId() {
        return code;
    }

    public int getIcon_id() {
        return icon_id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
