package share;

/** Told which channel was picked in ShareDialog: 0 WeChat friends, 1 WeChat moments. */
public interface ShareChannelListener {
    void onShareChannelSelected(int channel);
}
