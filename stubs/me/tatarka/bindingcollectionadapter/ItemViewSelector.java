/*
 * Stand-in for bindingcollectionadapter 1.x's ItemViewSelector (me.tatarka.bindingcollectionadapter),
 * which no registry serves: picks each item's ItemView by position, and says how many distinct
 * view types it can pick.
 */
package me.tatarka.bindingcollectionadapter;

public interface ItemViewSelector<T> {
    void select(ItemView itemView, int position, T item);

    int viewTypeCount();
}
