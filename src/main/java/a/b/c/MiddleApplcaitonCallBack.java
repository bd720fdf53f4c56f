package a.b.c;

/**
 * Implemented by the game and handed to init(Application, ...); nothing is called on it.
 */
public interface MiddleApplcaitonCallBack {
}
