/*
 * Sets a toolbar as the activity's support action bar and inflates a custom layout into it. It
 * returns the inflated view so that callers can look up its child views.
 */
package com.bravador.rafcouser.UI_Package.SharedPackages.Classes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class HelperUtils {
    public static View CustomActionBar(AppCompatActivity activity, int resource, Toolbar tb) {
        LayoutInflater inflater;

            activity.setSupportActionBar(tb);
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = null;
            // With a null parent the layout's root layout parameters are not applied, so the
            // toolbar gives the view its own defaults.
            if (inflater != null)
                view = inflater.inflate(resource, null);
            tb.addView(view);
            return view;

    }
}
