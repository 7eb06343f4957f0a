// Stand-in for the Android port of JLaTeXMath (TeXFormula): parses and lays out with the desktop
// JLaTeXMath (org.scilab.forge:jlatexmath) and paints on an Android Canvas through TeXIcon.
package org.scilab.forge.jlatexmath.core;

public class TeXFormula {
    private final org.scilab.forge.jlatexmath.TeXFormula formula;

    private TeXFormula(org.scilab.forge.jlatexmath.TeXFormula formula) {
        this.formula = formula;
    }

    /** Parses what it can of the text; a part that does not parse is shown as an error box. */
    public static TeXFormula getPartialTeXFormula(String text) {
        return new TeXFormula(org.scilab.forge.jlatexmath.TeXFormula.getPartialTeXFormula(text));
    }

    /** Styles, sizes and units are the desktop TeXConstants values. */
    public class TeXIconBuilder {
        private final org.scilab.forge.jlatexmath.TeXFormula.TeXIconBuilder builder = formula.new TeXIconBuilder();

        public TeXIconBuilder setStyle(int style) {
            builder.setStyle(style);
            return this;
        }

        public TeXIconBuilder setSize(float size) {
            builder.setSize(size);
            return this;
        }

        public TeXIconBuilder setWidth(int unit, float width, int align) {
            builder.setWidth(unit, width, align);
            return this;
        }

        public TeXIconBuilder setIsMaxWidth(boolean isMaxWidth) {
            builder.setIsMaxWidth(isMaxWidth);
            return this;
        }

        public TeXIconBuilder setInterLineSpacing(int unit, float spacing) {
            builder.setInterLineSpacing(unit, spacing);
            return this;
        }

        /** The icon, painted in AjLatexMath's colour. */
        public TeXIcon build() {
            org.scilab.forge.jlatexmath.TeXIcon icon = builder.build();
            icon.setForeground(new java.awt.Color(AjLatexMath.color, true));
            return new TeXIcon(icon);
        }
    }
}
