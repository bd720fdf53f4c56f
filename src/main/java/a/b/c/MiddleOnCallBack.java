package a.b.c;

/**
 * Implemented by the game: the exit answer, and each lifecycle call passed on.
 */
public interface MiddleOnCallBack {
    void ExitGame(boolean exit);

    void FiveOnSet(String name, boolean success);
}
