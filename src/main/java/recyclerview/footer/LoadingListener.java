/*
 * Declares the two no-argument callbacks, onRefresh and onLoadMore.
 */
package recyclerview.footer;

public interface LoadingListener {
    void onRefresh();
    void onLoadMore();
}
