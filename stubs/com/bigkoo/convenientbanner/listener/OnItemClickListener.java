/*
 * Stand-in for convenientbanner's OnItemClickListener (com.bigkoo.convenientbanner.listener), which
 * no registry serves: told the data index of a tapped banner page.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
