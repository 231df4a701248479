package com.bravador.rafcouser.Models.PaginatePackage;

import com.google.gson.annotations.SerializedName;

/**
 * Paging info of a list reply; the screens also use it to count the pages they asked for.
 */
public class Paginate {
    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("total_pages")
    private int totalPages;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void increasePage() {
        currentPage++;
    }
}
