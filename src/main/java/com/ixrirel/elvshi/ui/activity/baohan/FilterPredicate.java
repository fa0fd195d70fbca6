/*
 * One Predicate serving two lookups chosen by mode. Mode 0 matches an Address whose ID equals the
 * AdressID of the order in the RequestFormActivity held by a ResponseCallback. Any other mode
 * matches a DiQu whose text equals the customer's Province in an Office_addCustomActivity. The
 * stored object is cast according to mode, so a mismatched pair throws ClassCastException.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.baohan.Address;
import com.ixrirel.elvshi.ui.activity.office.Office_addCustomActivity;

import java.util.Objects;
import java.util.function.Predicate;

import app.glide.ResponseCallback;

public final class FilterPredicate implements Predicate {
    public final int mode;
    public final Object theModifiedObjectOrCallBack;

    public FilterPredicate(Object c, int resId) {
        mode = resId;
        theModifiedObjectOrCallBack = c;
    }

    @Override
    public final boolean test(Object o) {
        int type = mode;
        Object cb = theModifiedObjectOrCallBack;

        switch (type) {
            default: {
                Office_addCustomActivity activity = (Office_addCustomActivity) cb;
                String provence = activity.customer.Province;
                DiQu diQu = (DiQu) o;
                // Objects.equals makes a null province match only a DiQu whose text is also null.
                return Objects.equals(provence, diQu.text);
            }
            case 0: {
                ResponseCallback callback = (ResponseCallback) cb;
                Address address = (Address) o;
                return address.ID == ((RequestFormActivity) callback.target).orderInfo.AdressID;
            }
        }
    }
}
