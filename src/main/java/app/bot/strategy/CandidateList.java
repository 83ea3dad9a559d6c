/*
 * Holds scored move candidates and picks one card from them. bestMaxCard and bestMinCard first
 * find the extreme priority value, then choose by score among the candidates that have exactly
 * that value. sortByScore reorders the list in place for callers that scan it in order.
 */
package app.bot.strategy;

import app.cards.Card;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CandidateList extends ArrayList<Candidate> {

    /**
     * Starts at 0, so an empty list yields 0.
     */
    private int maxPriority() {
        int maxPriority = 0;

        for (Candidate candidate : this) {
            if (candidate.getPriority().getValue() > maxPriority) {
                maxPriority = candidate.getPriority().getValue();
            }
        }

        return maxPriority;
    }

    /**
     * Starts at 100, so an empty list yields 100.
     */
    private int minPriority() {
        int minPriority = 100;

        for (Candidate candidate : this) {
            if (candidate.getPriority().getValue() < minPriority) {
                minPriority = candidate.getPriority().getValue();
            }
        }

        return minPriority;
    }

    /**
     * Within the top priority the lowest score wins, and the strict less-than keeps the earliest
     * candidate on ties. Null comes back when no candidate matches, as with an empty list.
     */
    public Card bestMaxCard() {
        int p = maxPriority();

        Candidate bestCandidate = null;

        for (Candidate candidate : this) {
            if (candidate.getPriority().getValue() == p) {
                if (bestCandidate == null || candidate.getScore() < bestCandidate.getScore()) {
                    bestCandidate = candidate;
                }
            }
        }

        if (bestCandidate != null) {
            return bestCandidate.getCard();
        }

        return null;
    }

    /**
     * Mirror of bestMaxCard: the highest score wins within the lowest priority, and the earliest
     * candidate is kept on ties.
     */
    public Card bestMinCard() {
        int p = minPriority();

        Candidate bestCandidate = null;

        for (Candidate candidate : this) {
            if (candidate.getPriority().getValue() == p) {
                if (bestCandidate == null || candidate.getScore() > bestCandidate.getScore()) {
                    bestCandidate = candidate;
                }
            }
        }

        if (bestCandidate != null) {
            return bestCandidate.getCard();
        }

        return null;
    }

    public void setAllFlags(boolean a_value) {
        for (Candidate candidate : this) {
            candidate.setFlag(a_value);
        }
    }

    /**
     * Orders by descending score, e.g. 7, 3, 3, 1. Collections.sort is stable, so candidates with
     * equal scores keep their relative order.
     */
    public void sortByScore() {
        Collections.sort(this, new Comparator<Candidate>() {
            @Override
            public int compare(Candidate o1, Candidate o2) {
                if (o1.getScore() > o2.getScore()) {
                    return -1;
                }
                if (o1.getScore() < o2.getScore()) {
                    return 1;
                }

                return 0;
            }
        });
    }
}
