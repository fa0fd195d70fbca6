package app.order.tabs;

/**
 * Tab指示器接口.
 */
public interface IndicatorNavigator {
	/**
     * 设置子View是否可以点击.
     *
     * @param clickable 是否可以点击
     */
    public void setItemClickable(boolean clickable);

    /**
     * 设置指示器选中监听.
     *
     * @param listener 监听器
     */
    public void setOnItemSelectListener(IndicatorSelectListener listener);

	/**
	 * 设置Tab的Adapter
	 */
	public void setAdapter(TabAdapter tabAdapter);
}
