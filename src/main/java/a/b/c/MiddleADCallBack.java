package a.b.c;

/**
 * Implemented by the game: whether a video ad earned its reward.
 */
public interface MiddleADCallBack {
    void ADreward(boolean success);
}
