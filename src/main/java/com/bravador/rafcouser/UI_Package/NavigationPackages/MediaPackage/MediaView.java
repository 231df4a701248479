/*
 * Contract between PresenterMedia and the screen: the presenter reports through
 * onSuccessfulResponse or onFailureResponse, and the tab methods switch what the shared list
 * shows.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.MediaPackage;

import com.bravador.rafcouser.Models.MediaResponsePackage.Image;
import com.bravador.rafcouser.Models.MediaResponsePackage.Video;

import java.util.List;

public interface MediaView
{
    void getMediaData();
    void onSuccessfulResponse(List<Image> imageList, List<Video> videoList);
    void onFailureResponse(String message);

    void onPhotoSelected();
    void onVideoSelected();
}
