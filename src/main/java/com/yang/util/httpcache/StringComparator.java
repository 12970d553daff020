/*
 * Orders objects as Strings by natural lexicographic order; non-String arguments throw
 * ClassCastException and a null left argument throws NullPointerException.
 */
package com.yang.util.httpcache;

import java.util.Comparator;

final class StringComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareStrings((String) lhs, (String) rhs);
    }

    public int compareStrings(String lhs, String rhs) {
        return lhs.compareTo(rhs);
    }
}
