/*
 * Tracks paging for a list view: page size is fixed at construction, while the current page and a
 * loading-more flag are updated by callers as pages load.
 */
package com.melremex.mvm.bean;

public class BeanXListViewPage {
    /**
     * Starts at 0 because nothing sets it during construction.
     */
    private int currentPage;
    private int pageSize;
    private boolean loadingMore;

    public BeanXListViewPage() {
        // Uses 15 items per page when no size is given.
        this(15);
    }

    /**
     * pageSize has no setter, so the size chosen here stays for the life of the object.
     */
    public BeanXListViewPage(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }
}
