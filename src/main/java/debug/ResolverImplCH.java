package debug;

/**
 * Debug switch of the push receiver (MyPushMessageReceiver.onBind): while logEnabled is set, each
 * successful channel binding is reported with one GET to ServerConfig.logUrl. Off in the app;
 * a debug run or a test sets it.
 */
public final class ResolverImplCH {

    public static boolean logEnabled;

    private ResolverImplCH() {
    }
}
