package com.huawei.hms.locationSdk;

import java.util.Comparator;

/**
 * String comparator used to order request parameter names before they are signed: alphabetical,
 * ignoring case (AppRequest.generateSign uses kind 5, the only kind there is).
 */
public final class ParamNameComparator implements Comparator<String> {
    public final int kind;

    public ParamNameComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(String lhs, String rhs) {
        return lhs.compareToIgnoreCase(rhs);
    }
}
