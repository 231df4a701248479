/*
 * Declares the single request method of the media presenter, implemented by PresenterMedia.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.MediaPackage;

public interface PresenterMediaView
{
    void getMediaData();
}
