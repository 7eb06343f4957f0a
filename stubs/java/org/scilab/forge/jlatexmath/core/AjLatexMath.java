// Stand-in for the Android port of JLaTeXMath (AjLatexMath): its start-up and shared settings.
// Formulas are laid out by the desktop JLaTeXMath on the JVM's headless AWT.
package org.scilab.forge.jlatexmath.core;

import android.content.Context;
import android.graphics.Paint;

public final class AjLatexMath {
    static int color = 0xFF000000;

    private AjLatexMath() {
    }

    /** Loads the desktop library's fonts and symbol tables once, before the first formula. */
    public static void init(Context context) {
        System.setProperty("java.awt.headless", "true");
        org.scilab.forge.jlatexmath.TeXFormula.getPartialTeXFormula("x");
    }

    /** Colour (ARGB) of the formulas built from now on. */
    public static void setColor(int argb) {
        color = argb;
    }

    /** Line spacing of text of the given size. */
    public static float getLeading(float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        return paint.getFontSpacing();
    }
}
