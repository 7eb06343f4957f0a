/*
 * Immutable answer-and-question pair of strings fixed by the constructor; note that the
 * constructor takes the answer first.
 */
package com.solterix.three.bar.bean;

public class SingleSelectBean {

    private String answer;
    private String question;

    public SingleSelectBean(String answer, String question) {
        this.answer = answer;
        this.question = question;
    }

    public String getAnswer() { return answer; }

    public String getQuestion() { return question; }
}
