/*
 * Stand-in for weigan loopview's OnItemSelectedListener (com.weigan.loopview), which no registry
 * serves: told the index of the item the wheel stops on.
 */
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
