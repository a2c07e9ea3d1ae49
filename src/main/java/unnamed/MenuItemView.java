/*
 * Declares a view that holds a menu item's data, with a setter and a getter for it.
 */
package unnamed;

public abstract interface MenuItemView {
   public abstract void setItemData(MenuItemData itemData);

   public abstract MenuItemData getItemData();
}
