package com.zaldetor.vendr.ui.Utils;

/**
 * The app's custom fonts, each with its file under assets.
 */
public enum EFontType {
    NEWJUNE_BOOK("fonts/NewJune-Book.ttf");

    private final String fontPath;

    EFontType(String fontPath) {
        this.fontPath = fontPath;
    }

    public String getFontPath() {
        return fontPath;
    }

    /**
     * The font a layout names, or null for an unknown or missing name.
     */
    public static EFontType getFontByName(String name) {
        for (EFontType fontType : values()) {
            // Case is ignored, so "newjune_book" matches; a null name matches no font.
            if (fontType.name().equalsIgnoreCase(name)) return fontType;
        }
        return null;
    }
}
