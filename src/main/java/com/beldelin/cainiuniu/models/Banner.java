/*
 * Plain data holder for one banner entry: image address, jump address, sort order, state and
 * title. Each field is read and written through a matching getter and setter with no checks, so
 * any value, including null, is stored as given.
 */
package com.beldelin.cainiuniu.models;

public class Banner {
    private String imag_url;//图片地址
    private String link_url;//跳转地址
    /**
     * Being an int, sort reads as 0 until setSort is called.
     */
    private int sort;//排序
    private String state;//状态
    private String title;//标题

    public String getImag_url() {return imag_url;}
    public String getLink_url() {return link_url;}
    public int getSort() {return sort;}
    public String getState() {return state;}
    public String getTitle() {return title;}

    public void setImag_url(String imag_url) {this.imag_url = imag_url;}
    public void setLink_url(String link_url) {this.link_url = link_url;}
    public void setSort(int sort) {this.sort = sort;}
    public void setState(String state) {this.state = state;}
    public void setTitle(String title) {this.title = title;}
}
