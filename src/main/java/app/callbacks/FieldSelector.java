/*
 * Function whose kind picks the field it reads: kind 0 casts the input to CaseCols and returns its
 * Title, and any other kind casts it to DiQu and returns its children.
 */
package app.callbacks;

import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.pojo.DiQu;

import java.util.function.Function;

public final class FieldSelector implements Function {
    public final int kind;

    public FieldSelector(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((CaseCols) obj).Title;
            default:
                return ((DiQu) obj).children;
        }
    }
}
