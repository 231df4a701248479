/*
 * One page of notifications: the list from "notifications" and the Paginate from "paginate". Its
 * current and total page numbers let a caller tell whether more pages remain.
 */
package com.bravador.rafcouser.Models.NotificationPackage;

import com.bravador.rafcouser.Models.PaginatePackage.Paginate;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("notifications")
    private List<Notification> notification;
    @SerializedName("paginate")
    private Paginate paginate;

    public List<Notification> getNotification() {
        return notification;
    }

    public Paginate getPaginate() {
        return paginate;
    }
}
