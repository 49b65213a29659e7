/*
 * Caches typefaces loaded from assets, one per EFontType, in a static map shared across the
 * process. A null type falls back to NEWJUNE_BOOK but skips the cache lookup. As a result, that
 * path reloads the asset and replaces its map entry on every call.
 */
package com.zaldetor.vendr.ui.Utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontLoader
 {

     private static HashMap<EFontType, Typeface> mFontMaps = new HashMap<EFontType, Typeface>();

     /**
      * Only static use; the class cannot be instantiated.
      */
     private FontLoader()
     {
     }

     public final static Typeface getTypeFace(EFontType fontType, final Context context)
     {
         Typeface typeFace = null;
         if (null == fontType)
             fontType = EFontType.NEWJUNE_BOOK;
         else
             typeFace = mFontMaps.get(fontType);
        
         if ( null == typeFace )
         {            
             typeFace = Typeface.createFromAsset(context.getAssets(), fontType.getFontPath());
             mFontMaps.put(fontType, typeFace);
         }
        
         return typeFace;
     }


 }
