package picker;

import com.ixrirel.elvshi.pojo.DiQu;

/**
 * Result of the address and area pickers. The array holds one entry per level (province, city,
 * district); levels left unchosen are null when the picker allows a partial choice.
 */
public interface AreaPickerCallback {
    void onAreaSelected(DiQu[] areas);

    /** The user cleared the choice. */
    void onClear();
}
