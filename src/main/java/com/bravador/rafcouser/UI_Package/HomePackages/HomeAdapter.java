package com.bravador.rafcouser.UI_Package.HomePackages;

/**
 * Placeholder for the home screen's per-category adapter. HomeFragment only declares a field of
 * this type and checks it for null; nothing creates one.
 */
public class HomeAdapter {
}
