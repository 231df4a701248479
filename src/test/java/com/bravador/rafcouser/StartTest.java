/*
 * Launches the app through AppHost and checks that the launched activity is HomeActivity. It then
 * idles until the decor view's texts include both "Juices" and "Still water 330 ml", and only then
 * asserts that "Water" is among them too. AppHost.reset runs after each test.
 */
package com.bravador.rafcouser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.bravador.rafcouser.UI_Package.HomePackages.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher opens HomeActivity, whose home tab shows the shop's categories and products. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() throws Exception {
        AppHost.reset();
    }

    @Test
    public void launcherShowsHomeWithCategoriesAndProducts() throws Exception {
        Activity app = AppHost.launch().get();
        assertEquals(HomeActivity.class, app.getClass());
        View root = app.getWindow().getDecorView();
        // Idling stops only once both texts are present, so the assertion below runs on a screen
        // that has already shown them.
        AppHost.idleUntil(() -> AppHost.texts(root).contains("Juices") && AppHost.texts(root).contains("Still water 330 ml"));
        assertTrue(AppHost.texts(root).contains("Water"));
    }
}
