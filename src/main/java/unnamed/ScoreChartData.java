/*
 * Two parallel lists that add fills together, so index i of scores and index i of days describe
 * the same exam.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The scores of a course's exams in stored order, each with the day it was taken. */
public class ScoreChartData {
    private final List<Float> scores = new ArrayList<>();
    private final List<String> days = new ArrayList<>();

    /**
     * Package-private, so only code in this package fills it.
     */
    void add(float score, String day) {
        scores.add(score);
        days.add(day);
    }

    /**
     * Returns the list itself, so whatever changes it also changes this object.
     */
    public List<Float> getScores() {
        return scores;
    }

    public List<String> getDays() {
        return days;
    }
}
