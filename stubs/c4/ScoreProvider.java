// Stand-in for the second media library copy's codec ScoreProvider (c4.ScoreProvider).
package c4;

public interface ScoreProvider {
    int getScore(Object value);
}
