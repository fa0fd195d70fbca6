package consts;

/**
 * The charge modes (收费方式) of cases, as titles in server order. Loaded once per login from
 * Case/GetSFFFList; a failed load keeps what was there. Index 4 is the mode that needs its extra
 * field filled in on the case forms.
 */
public final class CaseColsHolder {

    public static String[] titles = new String[0];

    private CaseColsHolder() {
    }
}
