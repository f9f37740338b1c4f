/*
 * Joins the ExtendedMenu and Android SubMenu interfaces into one type and adds no members.
 */
package app.ui;

import android.view.SubMenu;

public interface SubMenuView extends ExtendedMenu, SubMenu {

}
