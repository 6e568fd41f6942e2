/*
 * Stand-in for convenientbanner's CBViewHolderCreator (com.bigkoo.convenientbanner.holder), which
 * no registry serves: makes a Holder for each banner page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H extends Holder> {
    H createHolder();
}
