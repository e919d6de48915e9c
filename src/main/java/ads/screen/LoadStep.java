/*
 * One load step that TogetherLoader starts and that signals it has finished through the callback
 * it receives.
 */
package ads.screen;

public interface LoadStep {
    void start(AdCallback adCallback);
}
