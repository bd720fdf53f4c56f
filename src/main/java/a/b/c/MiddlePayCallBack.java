package a.b.c;

/**
 * Implemented by the game: whether a payment went through.
 */
public interface MiddlePayCallBack {
    void PayResult(boolean success);
}
