package com.bravador.rafcouser.UI_Package.NavigationPackages.NotificationPackage;

/**
 * Contract for loading notifications: token is bare (no Bearer prefix), and page starts at 1.
 */
public interface PresenterNotificationView {

    public void getCallNotification(String token, int page);
}
