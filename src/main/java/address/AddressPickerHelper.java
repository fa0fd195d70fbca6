package address;

import android.content.Context;

import com.google.gson.Gson;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.DiQu;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The region tree (province, city, district) read once from raw/diqu, shared by the address and
 * area pickers.
 */
public final class AddressPickerHelper {
    private static AddressPickerHelper instance;

    public final List<DiQu> provinces;

    private AddressPickerHelper(Context context) {
        DiQu[] roots = null;
        try (InputStream in = context.getResources().openRawResource(R.raw.diqu)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            roots = new Gson().fromJson(new String(out.toByteArray(), StandardCharsets.UTF_8), DiQu[].class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        provinces = roots == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(roots));
    }

    public static synchronized AddressPickerHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AddressPickerHelper(context.getApplicationContext());
        }
        return instance;
    }

    /** The children of a region, or an empty list. */
    public static List<DiQu> childrenOf(DiQu parent) {
        if (parent == null || parent.children == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(parent.children));
    }

    /**
     * Completes entries that carry only an id: levels[0] is looked up among the provinces,
     * levels[1] among that province's cities, levels[2] among that city's districts. Found entries
     * get the text and children of the tree node; an unknown id stops the walk.
     */
    public void fillNames(DiQu[] levels) {
        List<DiQu> candidates = provinces;
        for (DiQu level : levels) {
            if (level == null) {
                return;
            }
            DiQu found = null;
            for (DiQu node : candidates) {
                if (node.id == level.id) {
                    found = node;
                    break;
                }
            }
            if (found == null) {
                return;
            }
            level.text = found.text;
            level.children = found.children;
            candidates = childrenOf(found);
        }
    }
}
