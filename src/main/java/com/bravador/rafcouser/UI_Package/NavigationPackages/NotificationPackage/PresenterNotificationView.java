package com.bravador.rafcouser.UI_Package.NavigationPackages.NotificationPackage;

/**
 * Contract for loading notifications: key is the bare token, and page starts at 1.
 */
public interface PresenterNotificationView {

    public void getCallNotification(String key, int page);
}
