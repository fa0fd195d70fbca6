/*
 * Pairs a text with an HTML copy in which the first match of a prefix is wrapped in a red font
 * tag.
 */
package app.ui;

//高亮搜索关键字
public final class HighlightedText {

    public final String original;
    public String highlighted;

    public HighlightedText(String text) {
        this.original = text;
    }

    /**
     * replaceFirst treats the prefix as a regular expression. Example: text "北京" with prefix "北"
     * gives <font color='#FF0000'>北</font>京, while an empty prefix puts an empty font tag in front
     * of the text.
     */
    public HighlightedText(String text, String prefix) {
        this.original = text;
        //将匹配字符颜色设置为红色
        highlighted = text.replaceFirst(prefix, "<font color='#FF0000'>" + prefix + "</font>");
    }

    @Override
    public final String toString() {
        // Returns the markup rather than the plain text, and null for objects built with the
        // one-argument constructor.
        return this.highlighted;
    }

}
