/*
 * Stand-in for the Huawei location kit's ProductId (not served by any registry): the kit lists its
 * plug-in product ids as fields of this class; the stand-in has no plug-ins, so it has none.
 */
package com.huawei.location.lite.common.plug;

public final class ProductId {
    private ProductId() {
    }
}
