/*
 * Menu item model pairing an int code, an int icon_id, a title and an Intent, plus an optional
 * action string. Every field has a getter and setter.
 */
package com.beldelin.cainiuniu.models;

import android.content.Intent;

public class Menu {
    private int code;
    private int icon_id;
    private String title;
    /**
     * The Intent is stored by reference, so later changes to that object show up through
     * getIntent.
     */
    private Intent intent;
    private String action;


    /**
     * Sets every field except action, which stays null until setAction is called.
     */
    public Menu(int code, int icon_id, String title, Intent intent) {
        this.code = code;
        this.icon_id = icon_id;
        this.title = title;
        this.intent = intent;
    }

    public String getAction() {
        return action;
    }

    public int getCode() {
        return code;
    }

    public int getIcon_id() {
        return icon_id;
    }

    public Intent getIntent() {
        return intent;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIcon_id(int icon_id) {
        this.icon_id = icon_id;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
