/*
 * Immutable holder of a parsed TeXFormula and of the start and end offsets where it was found in
 * its source text.
 */
package unnamed;

import org.scilab.forge.jlatexmath.core.TeXFormula;

/** A formula found in a text, with where it starts and ends there. */
public class FormulaMatch {
    private final TeXFormula formula;
    /**
     * Offsets into the text the formula was taken from; the class does not check that start is
     * before end.
     */
    private final int start;
    private final int end;

    public FormulaMatch(TeXFormula formula, int start, int end, String text) {
        this.formula = formula;
        this.start = start;
        this.end = end;
    }

    public TeXFormula getFormula() {
        return formula;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
