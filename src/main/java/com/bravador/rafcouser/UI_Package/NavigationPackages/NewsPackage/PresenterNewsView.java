/*
 * Single call the news screen uses to ask for a numbered page, starting from 1.
 */
package com.bravador.rafcouser.UI_Package.NavigationPackages.NewsPackage;

public interface PresenterNewsView {
    void callNewsAPI(int page);
}
