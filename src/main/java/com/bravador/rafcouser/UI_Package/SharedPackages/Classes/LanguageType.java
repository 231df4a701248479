/*
 * Holds one language code in a public mutable field.
 */
package com.bravador.rafcouser.UI_Package.SharedPackages.Classes;

public class LanguageType {
    public String languageType;
}
