/*
 * Lists the three display states of a search field: focused, or unfocused and either empty or
 * holding text.
 */
package unnamed;

public enum SearchFieldState {
   Focused,
   UnfocusedEmpty,
   UnfocusedNotEmpty;
}
