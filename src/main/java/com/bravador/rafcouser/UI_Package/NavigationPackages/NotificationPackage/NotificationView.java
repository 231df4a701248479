/*
 * Callbacks through which PresenterNotification hands the fragment either one page of
 * notifications with its paging data, or an error message.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.NotificationPackage;

import com.bravador.rafcouser.Models.NotificationPackage.Notification;
import com.bravador.rafcouser.Models.PaginatePackage.Paginate;

import java.util.List;

public interface NotificationView {

    void onSuccessfulGetNotification(List<Notification> notificationList, Paginate paginate);

    void onFailureNotification(String msg);
}
