package o693.b760;

/**
 * SDK初始化回调，由游戏传入
 */
public interface InitListener {
}
