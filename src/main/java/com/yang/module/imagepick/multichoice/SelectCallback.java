/*
 * Single-method callback that hands one value of type T to its receiver.
 */
package com.yang.module.imagepick.multichoice;

public interface SelectCallback<T> {
    void accept(T object);
}
